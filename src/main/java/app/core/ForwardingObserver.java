/*
 * Forwards each cancellation registration, with its segment and index, unchanged to the wrapped
 * CancellableContinuationImpl. The wrapper holds no state besides that delegate.
 */
package app.core;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ForwardingObserver implements Waiter {
    public final CancellableContinuationImpl delegate;

    public ForwardingObserver(CancellableContinuationImpl continuation2) {
        this.delegate = continuation2;
    }

    @Override
    public final void invokeOnCancellation(Segment progressState, int i) {
        this.delegate.invokeOnCancellation(progressState, i);
    }
}
