package app.core;

public final class ChildCancelJob extends ScopeJob
{
    public ChildCancelJob(Continuation context, Continuation3 continuation)
    {
        super(context, continuation);
    }

    /**
     * A child failing with ChildCancellation counts as handled and leaves this job running. Any
     * other cause cancels this job.
     */
    @Override
    public boolean childCancelled(Throwable cause)
    {
        return (cause instanceof ChildCancellation)
                || cancelImpl$kotlinx_coroutines_core(cause);
    }
}
