package app.core;

import androidx.compose.foundation.lazy.layout.PrefetchRequest;

/**
 * Ignores every state update, for places that need a StateListener2 but no reaction.
 */
public final class NoOpListener implements StateListener2 {
    @Override
    public final void schedule(PrefetchRequest prefetchRequest) {
    }
}
