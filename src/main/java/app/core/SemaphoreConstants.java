/*
 * Holds tuning values and marker symbols for a semaphore. The spin-cycle count and segment size
 * are read once at class load through PropertyReader, under their kotlinx.coroutines.semaphore
 * property names. Four symbols label the states a cell can hold.
 */
package app.core;
import kotlinx.coroutines.internal.Symbol;

public abstract class SemaphoreConstants {
    public static final Symbol broken;
    public static final Symbol cancelled;
    public static final int maxSpinCycles;
    public static final Symbol permit;
    public static final int segmentSize;
    public static final Symbol taken;

    static {
        maxSpinCycles = PropertyReader.readInt(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
        // Each symbol is a separate object, so markers are told apart by identity and not by name.
        permit = new Symbol("PERMIT");
        taken = new Symbol("TAKEN");
        broken = new Symbol("BROKEN");
        cancelled = new Symbol("CANCELLED");
        segmentSize = PropertyReader.readInt(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
    }
}
