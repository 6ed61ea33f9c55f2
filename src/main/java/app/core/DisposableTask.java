package app.core;

/**
 * A piece of work started by an effect. Disposing the effect sets cancelled, and the work checks
 * the flag before it delivers its result.
 */
public final class DisposableTask {
    public volatile boolean cancelled;
}
