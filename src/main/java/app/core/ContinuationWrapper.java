/*
 * Adapts a kotlinx CancellableContinuationImpl so it can wait on a MutexImpl as a Waiter, and
 * passes nearly every member straight to the wrapped continuation. Only the two resume methods
 * that take a Function3 differ. They resume with Unit, attach a cancellation action built from the
 * mutex and this wrapper, and write null into the mutex owner slot through
 * MutexOwners.ownerUpdater. The mutex and the continuation are fixed at construction and are
 * shared with those actions.
 */
package app.core;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.MutexImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Wraps a continuation waiting on a {@link SuspendMutex}; resuming it clears the mutex owner.
 */
public final class ContinuationWrapper implements CancellableContinuation, Waiter {
    /**
     * The mutex whose owner slot the resume paths clear; it is also handed to each cancellation
     * action they build.
     */
    public final MutexImpl mutex;
    /**
     * Every member not tied to the mutex forwards here unchanged.
     */
    public final CancellableContinuationImpl cont;

    public ContinuationWrapper(MutexImpl mutex, CancellableContinuationImpl cont) {
        this.mutex = mutex;
        this.cont = cont;
    }

    @Override
    public boolean cancel(Throwable cause) {
        return cont.cancel(cause);
    }

    @Override
    public CoroutineContext getContext() {
        return cont.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        cont.resumeWith(result);
    }

    @Override
    public void completeResume(Object token) {
        cont.completeResume(token);
    }

    @Override
    public Object tryResume(
      Object v, Object idempotent, Function3 onCancellation) {
        // Any value other than a Unit fails here with ClassCastException. The given idempotent and
        // onCancellation arguments are not forwarded; a null idempotent token and the wrapper's
        // own action go to the continuation instead.
        Unit value = (Unit) v;
        MutexImpl owner = mutex;
        ContentLambda2 action = new ContentLambda2(2, owner, this);
        Object token = cont.tryResume(value, null, action);
        // The owner is cleared only when the continuation accepted the resume and returned a
        // token; a null token means it was already resumed or cancelled, and the owner is left as
        // it was.
        if (token != null) MutexOwners.ownerUpdater.set(owner, null);
        return token;
    }

    @Override
    public void resume(
      Object v, Function3 onCancellation) {
        MutexImpl owner = mutex;
        // Unlike tryResume, the owner is cleared unconditionally, and before the continuation is
        // resumed.
        MutexOwners.ownerUpdater.set(owner, null);
        SwitchLambda2 action = new SwitchLambda2(4, owner, this);
        // The passed value is not used; the continuation always resumes with Unit.INSTANCE.
        cont.resume(Unit.INSTANCE, action);
    }

    @Override
    public void invokeOnCancellation(Segment state, int mode) {
        // Passes the queue segment and the int through unchanged, so cancellation is tied to the
        // continuation's waiting slot.
        cont.invokeOnCancellation(state, mode);
    }

    // The members below pass straight through to the wrapped continuation.

    @Override
    public boolean isActive() {
        return cont.isActive();
    }

    @Override
    public boolean isCompleted() {
        return cont.isCompleted();
    }

    @Override
    public boolean isCancelled() {
        return cont.isCancelled();
    }

    @Override
    public Object tryResume(Object value, Object idempotent) {
        return cont.tryResume(value, idempotent);
    }

    @Override
    public Object tryResumeWithException(Throwable exception) {
        return cont.tryResumeWithException(exception);
    }

    @Override
    public void initCancellability() {
        cont.initCancellability();
    }

    @Override
    public void invokeOnCancellation(Function1 handler) {
        cont.invokeOnCancellation(handler);
    }

    @Override
    public void resumeUndispatched(CoroutineDispatcher dispatcher, Object value) {
        cont.resumeUndispatched(dispatcher, value);
    }

    @Override
    public void resumeUndispatchedWithException(CoroutineDispatcher dispatcher, Throwable exception) {
        cont.resumeUndispatchedWithException(dispatcher, exception);
    }

    @Override
    public void resume(Object value, Function1 onCancellation) {
        cont.resume(value, onCancellation);
    }
}
