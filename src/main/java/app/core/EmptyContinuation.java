package app.core;

/**
 * Shared continuation with an empty context.
 */
public final class EmptyContinuation implements Continuation3 {
    public static final EmptyContinuation INSTANCE;
    private static final CoroutineContext context;

    static {
        EmptyContinuation continuation = new EmptyContinuation();
        INSTANCE = continuation;
        context = EmptyContext.INSTANCE;
    }

    private EmptyContinuation() {
    }

    @Override // app.core.Continuation3
    public CoroutineContext getContext() {
        return context;
    }

    /**
     * Any result or failure passed in is dropped silently.
     */
    @Override // app.core.Continuation3
    public void resumeWith(Object obj) {
    }
}
