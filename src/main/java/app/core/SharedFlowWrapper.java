/*
 * Shared flow view that forwards collect and getReplayCache to a delegate and also holds a job.
 * fuse hands this wrapper, not the delegate, to fuseSharedFlow, so operators fused onto it are
 * built around the wrapper.
 */
package app.core;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

// Shared flow that delegates to another shared flow and keeps a reference to a job.
public final class SharedFlowWrapper implements SharedFlow, CancellableFlow, FusibleFlow {
    private final SharedFlow delegate;
    private final Job job;

    public SharedFlowWrapper(SharedFlow flow, Job job) {
        this.delegate = flow;
        this.job = job;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Subscribers, emitted values and replay all come from the delegate.
        return delegate.collect(collector, continuation);
    }

    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow policy) {
        return SharedFlowKt.fuseSharedFlow(this, context, capacity, policy);
    }

    @Override
    public List<Object> getReplayCache() {
        // Returns whatever replay cache the delegate holds at the time of the call.
        return delegate.getReplayCache();
    }
}
