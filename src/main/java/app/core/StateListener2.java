/*
 * Single-method callback that receives a lazy-layout prefetch request to schedule.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.PrefetchRequest;

public interface StateListener2 {
    void schedule(PrefetchRequest prefetchRequest);
}
