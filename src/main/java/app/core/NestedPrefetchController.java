/*
 * Holds a parent controller, the list of states, a queue array sized to that list, pending and
 * ready counters starting at zero, and an isPrefetching flag starting false.
 */
package app.core;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import java.util.List;

/**
 * One queue slot per state, each initially null. An empty list of states is rejected.
 */
public final class NestedPrefetchController {
    public final PrefetchParent parentController;
    public final List[] stateQueues;
    public final List states;
    public int pendingCount;
    public int readyCount;
    public boolean isPrefetching;

    public NestedPrefetchController(PrefetchParent parentController, List states) {
        this.parentController = parentController;
        this.states = states;
        // The array is allocated before the emptiness check, so an empty list creates a
        // zero-length array just before the throw.
        this.stateQueues = new List[states.size()];
        if (states.isEmpty()) {
            InlineClassHelperKt.throwIllegalArgumentException("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
