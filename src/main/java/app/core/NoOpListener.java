package app.core;

import androidx.compose.foundation.lazy.layout.PrefetchRequest;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

/**
 * Ignores every state update, for places that need a StateListener2 but no reaction. As a
 * PrefetchScheduler it is the scheduler lazy layouts use under Robolectric (see
 * PrefetchSchedulerHolder), which drops every prefetch request.
 */
public final class NoOpListener implements StateListener2, PrefetchScheduler {
    @Override
    public final void schedule(PrefetchRequest prefetchRequest) {
    }

    @Override
    public final void schedulePrefetch(PrefetchRequest prefetchRequest) {
    }
}
