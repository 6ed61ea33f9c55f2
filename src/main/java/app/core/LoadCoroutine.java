/*
 * Wraps a TooltipState dismiss call as a two-argument suspend lambda that can be launched in a
 * CoroutineScope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.material3.TooltipState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Runs controller.dismiss once when started. It never suspends, so it always completes with Unit.
 */
public final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TooltipState controller;

    public LoadCoroutine(TooltipState lockController, Continuation continuation) {
        super(2, continuation);
        this.controller = lockController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance holding the same TooltipState; the scope argument is
        // not kept.
        return new LoadCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body at once, with Unit as the resume value.
        return ((LoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so dismiss runs only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        this.controller.dismiss();
        return Unit.INSTANCE;
    }
}
