/*
 * A resumption frame for SuspendingTask.execute. invokeSuspend stores the resumed result, sets the
 * top bit of label, and re-enters execute with null arguments and this frame.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingTaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendingTaskContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendingTask.execute(null, null, this);
    }
}
