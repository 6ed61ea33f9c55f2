package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Computes a new size for a measurement through its function.
 */
public final class SizeTracker {
    public final Function1 compute;

    public SizeTracker(Function1 compute) {
        this.compute = compute;
    }

    /**
     * Returns what the tracker's function gives for the measurement.
     */
    public static Object resize(SizeTracker tracker, Measurement measurement) {
        return tracker.compute.invoke(measurement);
    }
}
