package app.core;
import kotlinx.coroutines.EventLoopImplBase;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Delayed job that resumes the continuation on the task handle's event loop when its delay, in
 * nanoseconds, elapses.
 */
public final class DelayedTask extends EventLoopImplBase.DelayedTask {
    public final EventLoopImplBase task;
    public final CancellableContinuation target;

    public DelayedTask(EventLoopImplBase taskHandle, long nanos, CancellableContinuation target) {
        super(nanos);
        this.task = taskHandle;
        this.target = target;
    }

    @Override
    public final void run() {
        // Resumes the continuation with Unit, undispatched, on the event loop that scheduled it.
        this.target.resumeUndispatched((CoroutineDispatcher) this.task, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        return super.toString() + this.target;
    }
}
