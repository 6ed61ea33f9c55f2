package app.core;

public final class WrappedException
extends ExceptionWrapper {
    /**
     * Passes both arguments unchanged to ExceptionWrapper.
     */
    public WrappedException(Exception exception, int n) {
        super(exception, n);
    }
}
