/*
 * Base for Kotlin continuations whose context is fixed to EmptyCoroutineContext; construction
 * fails for any completion that carries another context.
 */
package app.core;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendCoroutine extends BaseContinuationImpl {
    public RestrictedSuspendCoroutine(Continuation continuation) {
        super(continuation);
        // A null completion passes this check, and any non-empty context throws
        // IllegalArgumentException.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
