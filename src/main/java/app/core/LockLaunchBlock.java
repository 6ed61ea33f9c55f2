package app.core;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.material3.TooltipState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that shows the tooltip of its state with the default mutate priority, as the
 * tooltip anchor's long-press accessibility action launches it. It finishes when the tooltip
 * call returns.
 */
public final class LockLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TooltipState controller;
    public int label;

    public LockLaunchBlock(TooltipState controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LockLaunchBlock(this.controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs a fresh instance built through create.
        return ((LockLaunchBlock) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The show call may suspend; the block resumes in case 1 when it returns.
                if (this.controller.show(MutatePriority.Default, this) == suspended) {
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
