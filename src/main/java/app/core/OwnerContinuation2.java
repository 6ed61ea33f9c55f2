/*
 * Resumes MiniPlayerController.awaitVisibility. It records the resumed value and sets the sign bit
 * of label so the call knows it is resuming. A value returned without suspending is wrapped in
 * Result.
 */
package app.core;
import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerContinuation2 extends ContinuationImpl2 {
    public final MiniPlayerController this$0;
    public int label;
    public Object result;

    public OwnerContinuation2(MiniPlayerController miniPlayerController, ContinuationImpl2 continuation) {
        super(continuation);
        this.this$0 = miniPlayerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object awaitVisibility = MiniPlayerController.awaitVisibility(this.this$0, this);
        return awaitVisibility == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitVisibility : new Result(awaitVisibility);
    }
}
