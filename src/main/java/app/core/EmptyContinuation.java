/*
 * A singleton continuation with the empty coroutine context. Its resumeWith ignores every value it
 * receives, so nothing observes the outcome of a coroutine resumed into it.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE;
    private static final CoroutineContext context;

    static {
        EmptyContinuation continuation = new EmptyContinuation();
        INSTANCE = continuation;
        context = EmptyContext.INSTANCE;
    }

    private EmptyContinuation() {
    }

    @Override // app.core.Continuation
    public CoroutineContext getContext() {
        return context;
    }

    @Override // app.core.Continuation
    public void resumeWith(Object obj) {
    }
}
