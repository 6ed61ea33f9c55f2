package app.core;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * Read-only flow: every call goes to delegate, so the wrapper exposes no way to set the value.
 */
public final class ReplayStateFlow implements StateFlow, ValueFlow, ReplayFlow {
    private final StateFlow delegate;
    private final ConfigBase job;

    public ReplayStateFlow(StateFlow delegate, ConfigBase job) {
        this.delegate = delegate;
        this.job = job;
    }

    @Override
    public Object collect(FlowScope collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    public FlowCollector2 fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Fusion runs on this wrapper rather than the delegate.
        return StateFlowKt.fuseStateFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public List<Object> getReplayCache() {
        return delegate.getReplayCache();
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }
}
