/*
 * An input registered with an InputDispatcher. removeFromQueue dispatches the input first if it
 * has not been dispatched. If it is the queue's pending input at index -1, it then runs the
 * pending item, or the owner's back-pressed action, and sets the queue state to idle.
 */
package app.core;

public abstract class DispatchableInput {
    public InputDispatcher dispatcher;
    public boolean dispatched;

    public void onDispatchedChanged(boolean z) {
    }

    /**
     * Throws IllegalStateException when no dispatcher has been set.
     */
    public final void removeFromQueue() {
        InputDispatcher inputDispatcher = this.dispatcher;
        if (inputDispatcher != null) {
            if (!this.dispatched) {
                inputDispatcher.dispatch(this, null);
            }
            DispatchQueue dispatchQueue = inputDispatcher.queue;
            dispatchQueue.getClass();
            // Acts only when this input is the pending one and the pending index is -1; in any
            // other state the queue is left untouched.
            if (equals(dispatchQueue.pendingInput) && -1 == dispatchQueue.pendingIndex) {
                DispatchItem dispatchItem = dispatchQueue.pendingItem;
                if (dispatchItem == null) {
                    dispatchItem = dispatchQueue.createItem(-1);
                }
                // The pending fields are cleared before the item runs, so the item sees an empty
                // pending slot.
                dispatchQueue.pendingItem = null;
                dispatchQueue.pendingIndex = 0;
                dispatchQueue.pendingInput = null;
                // When there is no item and none could be created, the owner's back-pressed
                // runnable runs instead.
                if (dispatchItem == null) {
                    ((BackInvokedHelper) inputDispatcher.owner.holder).onBackPressed.run();
                } else {
                    dispatchItem.execute();
                }
                dispatchQueue.state.setValue(IdleState.idle);
            }
            // Cleared so that a later removal dispatches the input again first.
            this.dispatched = false;
            return;
        }
        throw new IllegalStateException("This input is not added to any dispatcher.");
    }
}
