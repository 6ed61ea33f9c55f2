package app.core;

public final class AwaitStateContinuation extends ContinuationImpl2 {
    public Object result;
    public int suspendState;
    public final BooleanSource source;

    public AwaitStateContinuation(BooleanSource booleanSource, ContinuationImpl2 completion) {
        super(completion);
        this.source = booleanSource;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        // Sets the sign bit of suspendState, then re-enters awaitState with this continuation as
        // its state holder.
        this.suspendState |= Integer.MIN_VALUE;
        return this.source.awaitState(this);
    }
}
