package app.core;

/**
 * Suspend body that calls handler.flush once and returns without suspending.
 */
public final class FlushSuspendLambda extends SuspendLambda implements Function1 {
    public final SelectionManager handler;

    public FlushSuspendLambda(SelectionManager handler, Continuation3 continuation) {
        super(1, continuation);
        this.handler = handler;
    }

    @Override
    public final Continuation3 create(Continuation3 continuation) {
        return new FlushSuspendLambda(this.handler, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each invoke builds a fresh copy bound to the given continuation.
        return ((FlushSuspendLambda)this.create(((Continuation3)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed result is rethrown before flush runs.
        ResultKt.throwOnFailure(result);
        this.handler.flush();

        return Unit.INSTANCE;
    }
}
