package app.core;

/**
 * Receives prefetch requests to schedule.
 */
public interface StateListener2 {
    void schedule(PrefetchRequest prefetchRequest);
}
