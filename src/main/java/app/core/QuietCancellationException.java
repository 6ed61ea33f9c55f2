package app.core;

import java.util.concurrent.CancellationException;

public abstract class QuietCancellationException extends CancellationException {

    public final int kind;

    public QuietCancellationException(String message, int kind) {
        // Set before super() so that fillInStackTrace, run by the Throwable constructor, sees the kind.
        this.kind = kind;
        super(message);
    }

    /**
     * Installs a preset trace instead of walking the stack; kind 0 gets one preset, any other kind
     * the other.
     */
    @Override
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(BodyKt.EMPTY_STACK_TRACE);
                return this;
            default:
                setStackTrace(ColorUtils2.DEFAULT_STACK_TRACE);
                return this;
        }
    }
}
