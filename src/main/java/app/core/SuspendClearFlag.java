/*
 * One-step suspend lambda that sets its TextFieldSelectionManager's provider-shown toolbar flag to
 * false and never suspends. invoke creates a fresh instance bound to the given continuation and
 * runs invokeSuspend on it with Unit. invokeSuspend first rethrows a failed result through
 * ResultKt.throwOnFailure and then clears the flag, so the flag is cleared only when no failure
 * arrives.
 */
package app.core;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class SuspendClearFlag extends SuspendLambda implements Function1<Object, Object> {
    public final TextFieldSelectionManager state;

    public SuspendClearFlag(TextFieldSelectionManager selectionManager, Continuation continuation3) {
        super(1, continuation3);
        this.state = selectionManager;
    }

    @Override
    public final Continuation create(Continuation continuation3) {
        // Each run gets its own instance that shares the same manager, so one continuation is
        // never reused.
        return new SuspendClearFlag(this.state, continuation3);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SuspendClearFlag) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.state.setTextToolbarShownViaProvider$foundation_release(false);
        return Unit.INSTANCE;
    }
}
