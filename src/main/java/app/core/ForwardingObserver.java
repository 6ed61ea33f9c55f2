package app.core;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Passes each progress update, with its int argument unchanged, straight to the delegate.
 */
public final class ForwardingObserver implements ProgressObserver {
    public final CancellableContinuationImpl delegate;

    public ForwardingObserver(CancellableContinuationImpl continuation2) {
        this.delegate = continuation2;
    }

    @Override
    public final void b(ProgressState progressState, int i) {
        this.delegate.invokeOnCancellation(progressState, i);
    }
}
