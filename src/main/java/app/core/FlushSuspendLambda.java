/*
 * Kotlin suspend lambda of one argument whose body calls cut$foundation_release on the captured
 * TextFieldSelectionManager and returns Unit, with no suspension point.
 */
package app.core;
import kotlin.ResultKt;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class FlushSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final TextFieldSelectionManager handler;

    public FlushSuspendLambda(TextFieldSelectionManager handler, Continuation continuation) {
        super(1, continuation);
        this.handler = handler;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FlushSuspendLambda(this.handler, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs the body at
        // once, so the same lambda can be invoked repeatedly.
        return ((FlushSuspendLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the incoming result is a failure, before any cut is attempted.
        ResultKt.throwOnFailure(result);
        this.handler.cut$foundation_release();

        return Unit.INSTANCE;
    }
}
