package app.core;

import androidx.compose.material3.SheetState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that expands the bottom sheet of its state, as the sheet's drag handle launches it
 * when its expand action is accepted. It finishes when the expand animation returns.
 */
public final class SheetExpandCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final SheetState sheetState;
    public int label;

    public SheetExpandCoroutine(SheetState sheetState, Continuation completion) {
        super(2, completion);
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SheetExpandCoroutine(this.sheetState, completion);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super kotlin.Unit> completion) {
        // Each invocation runs a fresh instance built through create.
        return ((SheetExpandCoroutine) create(scope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The expand call may suspend; the block resumes in case 1 when it returns.
                if (this.sheetState.expand(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
