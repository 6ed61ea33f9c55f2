/*
 * A state flow view that forwards collection, the current value and the replay cache to a delegate
 * StateFlow while also carrying a Job. Because it is marked cancellable and fusible, flow
 * operators can treat it like any other state flow.
 */
package app.core;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class ReplayStateFlow implements StateFlow, CancellableFlow, FusibleFlow {
    private final StateFlow delegate;
    private final Job job;

    public ReplayStateFlow(StateFlow delegate, Job job) {
        this.delegate = delegate;
        this.job = job;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Fusing goes through fuseStateFlow, so buffer and overflow requests get state-flow
        // handling instead of creating a plain buffered flow.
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
