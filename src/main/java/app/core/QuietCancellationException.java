package app.core;

import java.util.concurrent.CancellationException;

public abstract class QuietCancellationException extends CancellationException {

    public final int kind;

    public QuietCancellationException(String message, int kind) {
        super(message);
        // The Throwable constructor has run fillInStackTrace already, with kind still 0; both presets are empty traces.
        this.kind = kind;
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
