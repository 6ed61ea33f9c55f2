package app.core;

/**
 * Delayed job that hands the task handle to the continuation when its delay, in nanoseconds,
 * elapses.
 */
public final class DelayedTask extends DelayedTask2 {
    public final TaskHandle task;
    public final Continuation2 target;

    public DelayedTask(TaskHandle taskHandle, long nanos, Continuation2 target) {
        super(nanos);
        this.task = taskHandle;
        this.target = target;
    }

    @Override
    public final void run() {
        // Resumes the continuation with the task handle itself.
        this.target.resume(this.task);
    }

    @Override
    public final String toString() {
        return super.toString() + this.target;
    }
}
