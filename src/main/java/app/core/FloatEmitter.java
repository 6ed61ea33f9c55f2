package app.core;

/**
 * Passes each float it receives to the callback at once; the body never suspends.
 */
public final class FloatEmitter extends SuspendLambda implements ComposeFunction3 {

    public final Function1 callback;

    public float value;

    public FloatEmitter(Function1 function1, Continuation continuation) {
        super(3, continuation);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        // Any Number is accepted and narrowed to float.
        float floatValue = ((Number) obj2).floatValue();
        // Each call gets a fresh instance, so overlapping calls never share value.
        FloatEmitter floatEmitter = new FloatEmitter(this.callback, (Continuation) obj3);
        floatEmitter.value = floatValue;
        Unit unit = Unit.INSTANCE;
        floatEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new Float(this.value));
        return Unit.INSTANCE;
    }
}
