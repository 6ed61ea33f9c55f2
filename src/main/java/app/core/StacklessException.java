package app.core;

/**
 * Base of the barcode reader's control-flow exceptions. They are thrown on every row that holds
 * no code, so no stack trace is ever captured: subclasses hand out one shared instance whose
 * trace is emptied once, unless forceNewInstance asks for a fresh instance per throw.
 */
public abstract class StacklessException extends Exception {
    /**
     * When set, getInstance and obtain return a new instance per call instead of the shared one.
     * It is off, so every caller gets the shared instance.
     */
    public static final boolean forceNewInstance = false;
    /** The same switch as forceNewInstance, read under this name by CancellationSignal2. */
    public static final boolean recoverStackTraces = forceNewInstance;
    /** The empty trace set on each shared instance. */
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];
    /** The same empty trace as EMPTY_STACK, read under this name by CancellationSignal2. */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = EMPTY_STACK;

    public StacklessException() {
    }

    public StacklessException(Throwable cause) {
        super(cause);
    }

    /**
     * Takes no stack trace, so constructing an instance costs no stack walk.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
