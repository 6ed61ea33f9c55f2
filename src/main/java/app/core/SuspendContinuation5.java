/*
 * Continuation state for a suspending load call on SuspendOwner. On resume it stores the incoming
 * result, sets the sign bit of resultLabel, and calls load again with this continuation, so load
 * can tell a resumed call apart from a fresh one.
 */
package app.core;

public final class SuspendContinuation5 extends ContinuationImpl2 {
    public int continuationLabel;
    public PendingValue result;
    public int resultLabel;
    public Object lastResult;
    public final SuspendOwner this$0;

    public SuspendContinuation5(SuspendOwner suspendOwner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);

        this.this$0 = suspendOwner;
    }

    @Override // app.core.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        Object value = obj;
        this.lastResult = value;
        this.resultLabel |= Integer.MIN_VALUE;
        Object outcome = this.this$0.load(0, null, this);
        return outcome;
    }
}
