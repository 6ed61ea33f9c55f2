package app.core;

/**
 * Passes each progress update, with its int argument unchanged, straight to the delegate.
 */
public final class ForwardingObserver implements ProgressObserver {
    public final Continuation2 delegate;

    public ForwardingObserver(Continuation2 continuation2) {
        this.delegate = continuation2;
    }

    @Override
    public final void b(ProgressState progressState, int i) {
        this.delegate.b(progressState, i);
    }
}
