/*
 * Saves the resume value and a flagged state for SuspendTask.execute, then re-enters that function
 * with this object as its continuation.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class CoroutineState extends ContinuationImpl2 {
    public int state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return SuspendTask.execute(null, null, this);
    }

    public CoroutineState(Continuation continuation) {
        super(continuation);
    }
}
