/*
 * A continuation frame for a suspending call on TicketOwner. When resumed, it stores the result,
 * marks its label and calls fetchSuspended again with itself as the frame.
 */
package app.core;

public final class SuspendedCall extends ContinuationFrame {
    public Object result;
    public int label;
    public PendingCall pendingCall;
    public final TicketOwner owner;

    /**
     * The owner is kept so that a resume can call back into the same TicketOwner.
     */
    public SuspendedCall(TicketOwner ticketOwner, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = ticketOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as resumed
        this.label |= Integer.MIN_VALUE;
        return TicketOwner.fetchSuspended(this.owner, null, this);
    }
}
