/*
 * A one-shot suspend lambda that copies the selected text of a TextFieldSelectionManager, passing
 * whether its text toolbar is shown. invoke creates a fresh instance and runs its body
 * synchronously; the body never suspends and returns Unit.
 */
package app.core;
import kotlin.ResultKt;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class DispatchCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final TextFieldSelectionManager $owner;

    public DispatchCoroutine(TextFieldSelectionManager selectionManager, Continuation continuation) {
        super(1, continuation);
        this.$owner = selectionManager;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each run gets its own instance bound to the same selection manager and the given
        // continuation.
        return new DispatchCoroutine(this.$owner, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        DispatchCoroutine dispatchCoroutine = (DispatchCoroutine) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Called directly rather than through a dispatcher, so the copy happens on the caller's
        // thread before invoke returns.
        dispatchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any copying happens.
        ResultKt.throwOnFailure(result);
        TextFieldSelectionManager selectionManager = this.$owner;
        selectionManager.copy$foundation_release(selectionManager.getTextToolbarShown$foundation_release());
        return Unit.INSTANCE;
    }
}
