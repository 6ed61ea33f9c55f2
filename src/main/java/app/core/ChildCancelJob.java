/*
 * Scope coroutine whose handling of a cancelled child differs from the default in one way: a
 * ChildCancelledException is absorbed, and any other cause cancels this job.
 */
package app.core;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class ChildCancelJob extends ScopeCoroutine
{
    public ChildCancelJob(CoroutineContext context, Continuation continuation)
    {
        super(context, continuation);
    }

    @Override
    public boolean childCancelled(Throwable cause)
    {
        // A ChildCancelledException reports true without cancelling anything; for any other cause,
        // the result of cancelImpl is returned.
        return (cause instanceof ChildCancelledException)
                || cancelImpl$kotlinx_coroutines_core(cause);
    }
}
