package app.core;

/**
 * Shared values of the app's cancellation exceptions. DEFAULT_STACK_TRACE is the stack trace that
 * QuietCancellationException of any kind but 0 installs in place of a walked one: no frames, so
 * throwing and catching these exceptions costs no stack walk.
 */
public final class ColorUtils2 {
    public static final StackTraceElement[] DEFAULT_STACK_TRACE = new StackTraceElement[0];

    private ColorUtils2() {
    }
}
