/*
 * A two-argument coroutine body that, when invoked, builds a fresh copy holding the same two state
 * references and runs it to completion at once. The body only rethrows a failed incoming result
 * and otherwise returns Unit without suspending.
 */
package app.core;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public SuspendActionLambda(MutableState primaryState, MutableState secondaryState,
            Continuation completion) {
        super(2, completion);
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets its own instance sharing the same two state objects; the value
        // argument is not stored.
        return new SuspendActionLambda(this.primaryState, this.secondaryState, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // invoke discards invokeSuspend's return value and always returns Unit, unless
        // invokeSuspend throws.
        SuspendActionLambda lambda = (SuspendActionLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
