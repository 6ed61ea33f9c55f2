package app.core;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * A coroutine job whose block is created up front and only started once the job starts.
 */
public final class CoroutineLauncher extends StandaloneCoroutineBase {

    /**
     * Built once in the constructor; onStart resumes this same continuation, so the block runs
     * only after the job starts.
     */
    public final CoroutineContinuation job;

    public CoroutineLauncher(CoroutineContextBase coroutineContext,
            BinaryFunction block) {
        super(coroutineContext, false);
        // Creates the coroutine for 'block' without running it; it is resumed in onStart.
        job = CoroutineHelpers.createUnintercepted(this, this, block);
    }

    @Override
    public final void onStart() {
        CoroutineContinuation job = this.job;
        try {
            // Now start the 'block' by resuming it through its dispatcher.
            DispatchedContinuationKt.resumeCancellableWith(CoroutineHelpers.intercepted(job), kotlin.Unit.INSTANCE);
        } catch (Throwable e) {
            // Complete the job with the failure before passing it on.
            resumeWith(ResultHelpers.createFailure(e));
            // Rethrown after the job is completed with the failure, so the caller of onStart still
            // sees the error.
            throw e;
        }
    }
}
