package app.core;

import java.util.List;

import app.core.Bs0;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

// Shared flow that delegates to another shared flow and keeps a reference to a job.
public final class SharedFlowWrapper implements Bs0, Fusible, ReplayCacheProvider {
    private final Bs0 delegate;
    private final ConfigBase job;

    public SharedFlowWrapper(Bs0 flow, ConfigBase job) {
        this.delegate = flow;
        this.job = job;
    }

    @Override
    public Object collect(FlowScope collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    public FlowCollector2 fuse(CoroutineContext context, int capacity, BufferPolicy policy) {
        // Fusing passes this wrapper rather than the delegate. Collect and the replay cache go
        // straight to the delegate.
        return SharedFlowUtils.fuseSharedFlow(this, context, capacity, policy);
    }

    @Override
    public List<Object> getReplayCache() {
        return delegate.getReplayCache();
    }
}
