/*
 * Completion callback attached to one deferred taking part in an await-all, sharing the AwaitAll
 * state and the waiting continuation with its siblings. A failure resumes the continuation with
 * the exception and disposes the handlers through the disposer. Each normal completion decrements
 * a shared counter, so only the final one builds the result list and resumes the caller.
 */
package app.core;
import kotlinx.coroutines.AwaitAll;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitAllHandler extends CompletionNode {
    private volatile Object _disposer$volatile;
    public DisposableHandle handle;
    public final AwaitAll state;
    public final CancellableContinuation continuation;
    /**
     * Atomic access to the disposer slot, which is read in onCancelled; while it is null, no
     * handlers are disposed.
     */
    public static final AtomicReferenceFieldUpdater DISPOSER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler.class, Object.class, "_disposer$volatile");

    public AwaitAllHandler(AwaitAll awaitAll, CancellableContinuation continuation) {
        this.state = awaitAll;
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {
        CancellableContinuation continuation = this.continuation;
        if (th != null) {
            continuation.getClass();
            // A non-null token means this handler won the race to resume; null means the
            // continuation was already resumed, so nothing more happens.
            Object token = continuation.tryResumeWithException(th);
            if (token != null) {
                continuation.completeResume(token);
                HandlerDisposer disposer = (HandlerDisposer) DISPOSER_UPDATER.get(this);
                if (disposer != null) {
                    disposer.disposeAll();
                    return;
                }
                return;
            }
            return;
        }
        // The last deferred to complete resumes the caller with every result
        if (AwaitAll.NOT_COMPLETED_COUNT.decrementAndGet(this.state) == 0) {
            DeferredResult[] deferredArr = this.state.deferreds;
            // Results follow the order of the deferreds array, not the order in which the
            // deferreds completed.
            ArrayList arrayList = new ArrayList(deferredArr.length);
            for (DeferredResult deferred : deferredArr) {
                arrayList.add(deferred.getCompleted());
            }
            continuation.resumeWith(arrayList);
        }
    }
}
