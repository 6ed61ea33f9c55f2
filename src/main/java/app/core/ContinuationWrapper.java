package app.core;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Wraps a continuation waiting on a {@link SuspendMutex}; resuming it clears the mutex owner.
 */
public final class ContinuationWrapper implements CancellableContinuation, ProgressObserver {
    public final SuspendMutex mutex;
    public final CancellableContinuationImpl cont;

    public ContinuationWrapper(SuspendMutex mutex, CancellableContinuationImpl cont) {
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
    public ResumeToken tryResume(
      Object v, CancellationCallback onCancellation) {
        // The value must be Unit; anything else throws ClassCastException.
        Unit value = (Unit) v;
        SuspendMutex owner = mutex;
        // The passed onCancellation is not used; a mutex-specific action is installed instead.
        MutexResumeAction action = new MutexResumeAction(2, owner, this);
        ResumeToken token = cont.tryResume(value, null, action);
        // The owner is cleared only when the resume succeeds; on a null token the mutex keeps its
        // owner.
        if (token != null) SuspendMutex.ownerUpdater.set(owner, null);
        return token;
    }

    @Override
    public void resumeOnce(
      Object v, CancellationCallback onCancellation) {
        SuspendMutex owner = mutex;
        // Here the owner is cleared before resuming, with no check on the outcome.
        SuspendMutex.ownerUpdater.set(owner, null);
        MutexCancelAction action = new MutexCancelAction(4, owner, this);
        cont.resume(Unit.INSTANCE, action);
    }

    @Override
    public void resumeWithState(ResumeState state, int mode) {
        cont.invokeOnCancellation(state, mode);
    }
}
