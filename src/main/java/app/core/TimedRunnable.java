/*
 * Wraps a Runnable as a coroutine event loop delayed task: the superclass holds the delay in
 * nanoseconds, and run forwards to the wrapped task.
 */
package app.core;

public final class TimedRunnable extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {
    public final java.lang.Runnable task;

    public TimedRunnable(java.lang.Runnable task, long delayNanos) {
        super(delayNanos);
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final java.lang.String toString() {
        java.lang.String base = super.toString();
        return base + task;
    }
}
