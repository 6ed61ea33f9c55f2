/*
 * Continuation for a suspending call: invokeSuspend stores the resumed value, sets label's sign
 * bit, then calls withTimeoutOrNull, passing itself.
 */
package app.core;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.TimeoutKt;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public Ref.ObjectRef state;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return TimeoutKt.withTimeoutOrNull(0L, null, this);
    }
}
