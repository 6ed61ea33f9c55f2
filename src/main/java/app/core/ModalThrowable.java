/*
 * Throwable carrying a message and an integer kind that selects a branch in fillInStackTrace.
 */
package app.core;

public final class ModalThrowable extends Throwable {
    public final int kind;

    public ModalThrowable(String str, int i) {
        super(str);
        this.kind = i;
    }

    private final synchronized Throwable skipStackTrace() {
        return this;
    }

    private final synchronized Throwable skipStackTraceOther() {
        return this;
    }

    // Returns without recording a stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        // Both branches call helpers that only return this, so the kind does not change the
        // outcome and Throwable's own stack capture never runs.
        switch (this.kind) {
            case 0:
                skipStackTrace();
                break;
            default:
                skipStackTraceOther();
                break;
        }
        return this;
    }
}
