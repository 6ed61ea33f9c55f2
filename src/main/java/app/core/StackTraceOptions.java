package app.core;

/**
 * How many frames a built stack trace keeps at most.
 */
public final class StackTraceOptions {
    public final int maxFrames;

    public StackTraceOptions(int maxFrames) {
        this.maxFrames = maxFrames;
    }
}
