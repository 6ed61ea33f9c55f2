/*
 * Three-argument suspend lambda that forwards the float it receives to a callback. invoke builds a
 * fresh instance for each call, stores the float in it, and runs the body at once. The body has no
 * suspension point: it boxes the value, calls the callback, and returns Unit. The scope argument
 * is ignored.
 */
package app.core;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;

public final class FloatEmitter extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final Function1 callback;

    /**
     * Per-instance argument, set by invoke before invokeSuspend reads it.
     */
    public float value;

    public FloatEmitter(Function1 function1, Continuation continuation) {
        super(3, continuation);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        float floatValue = ((Number) obj2).floatValue();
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
