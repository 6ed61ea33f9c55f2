/*
 * A continuation for a suspending call on Controller. When the suspended call completes,
 * invokeSuspend stores the result, sets the sign bit of label, and enters controller.resume again
 * with this continuation so it can continue from its saved state.
 */
package app.core;

public final class SuspendingCallContinuation extends ContinuationImpl2 {
    public final Controller controller;
    public int label;
    public Object result;

    public SuspendingCallContinuation(Controller controller, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption. Earlier label bits are kept because of the OR.
        this.label |= Integer.MIN_VALUE;
        return this.controller.resume(null, this);
    }
}
