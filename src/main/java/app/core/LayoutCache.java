package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Computes a layout result for a measurement through its function.
 */
public final class LayoutCache {
    public final Function1 compute;

    public LayoutCache(Function1 compute) {
        this.compute = compute;
    }

    /**
     * Returns what the cache's function gives for the measurement.
     */
    public static Object apply(LayoutCache cache, Measurement measurement) {
        return cache.compute.invoke(measurement);
    }
}
