package app.core;

import java.util.List;

/**
 * One queue slot per state, each initially null. An empty list only logs a warning and leaves a
 * zero-length array.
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
        this.stateQueues = new List[states.size()];
        if (states.isEmpty()) {
            Logger2.warn("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
