/*
 * Integer state flow built on a shared flow that replays one value and drops the oldest on
 * overflow. The last replayed item is therefore the current value, seeded by the constructor's
 * emit.
 */
package app.core;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

public final class IntCounter extends SharedFlowImpl implements StateFlow {
    public IntCounter(int initialValue) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(initialValue);
    }

    public final boolean increment(int delta) {
        boolean emitted;
        synchronized (this) {
            // Reading and emitting under one lock keeps two concurrent increments from building on
            // the same base value.
            emitted = tryEmit(((Number) getLastReplayedLocked()).intValue() + delta);
        }
        return emitted;
    }

    @Override 
    public Integer getValue() {
        Integer num;
        synchronized (this) {
            num = ((Number) getLastReplayedLocked()).intValue();
        }
        return num;
    }
}
