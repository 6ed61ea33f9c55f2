/*
 * Coroutine continuation base that keeps a context and caches the continuation produced by the
 * context's interceptor. intercepted() asks the interceptor once and stores the result;
 * releaseIntercepted() hands that result back to the same interceptor and then marks the slot
 * completed. Calls are expected in that order: after release, intercepted() returns the completed
 * marker instead of asking the interceptor again.
 */
package app.core;
import kotlin.coroutines.ContinuationInterceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl2 extends BaseContinuationImpl {
    /**
     * Cached result of intercepted(); null means not yet computed. Transient, so it is left out of
     * Java serialization.
     */
    private transient Continuation intercepted;
    private final CoroutineContext _context;

    public ContinuationImpl2(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        // A null context, which the one-argument constructor produces for a null completion, fails
        // here.
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Continuation intercepted() {
        Continuation intercepted = this.intercepted;
        if (intercepted == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            // Falls back to this continuation when no interceptor is present or it returns null,
            // so the cache is never null after the first call.
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // Skipped when nothing was intercepted or the interceptor returned this continuation
        // itself, since there is then nothing to release.
        if (intercepted != null && intercepted != this) {
            Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }
        // The field is set to CompletedContinuation.INSTANCE, not null. intercepted() recomputes only while the field is
        // null.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    /**
     * Takes the context from the completion; a null completion gives a null context, which
     * getContext() rejects.
     */
    public ContinuationImpl2(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }
}
