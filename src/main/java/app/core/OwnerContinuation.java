/*
 * Continuation for StateOwner.handle. On resumption it stores the result, sets the sign bit of
 * label so handle can tell a resumed call from a fresh one, and calls handle again with itself so
 * its state machine continues.
 */
package app.core;

public final class OwnerContinuation extends ContinuationImpl {
    public int label;
    public final StateOwner owner;
    public Object result;

    public OwnerContinuation(StateOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StateOwner.handle(this.owner, null, null, this);
    }
}
