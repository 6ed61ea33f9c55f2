/*
 * Coroutine body that creates the owner's SharedState lazily. On the first run it builds the
 * state, launches a collector on the owner's scope if a flow source exists, and then stores the
 * state. Later runs find sharedState already set and do nothing. invoke obtains a fresh instance
 * through create and runs its body directly.
 */
package app.core;
import androidx.compose.foundation.interaction.InteractionSource;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class InitCoroutine extends SuspendLambda implements Function2 {
    public final CoroutineOwner owner;

    public InitCoroutine(CoroutineOwner c, Continuation continuation) {
        super(2, continuation);
        this.owner = c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitCoroutine initCoroutine = (InitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineOwner c = this.owner;
        // The null check makes setup happen only once. With no flowSource the state is still
        // created, but nothing collects into it.
        if (c.sharedState == null) {
            SharedState sharedState = new SharedState();
            InteractionSource flowSource = c.flowSource;
            if (flowSource != null) {
                CoroutineBuilders.launch(c.getScope(), null, new CollectCoroutine(flowSource, sharedState, null), 3);
            }
            c.sharedState = sharedState;
        }
        return Unit.INSTANCE;
    }
}
