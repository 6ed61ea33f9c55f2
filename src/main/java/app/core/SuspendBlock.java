package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that runs a suspend action inside a launched coroutine (TaskRunner kind 13):
 * it calls the action once and finishes when the action does, so a suspended action suspends the
 * block and its result or failure becomes the block's.
 */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public int label;

    public SuspendBlock(Function1 action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendBlock(this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The action gets this block as its continuation, so it resumes here when done.
                if (this.action.invoke(this) == suspended) {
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
