package app.core;

import android.os.SystemClock;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class TimedRetryRunnable implements Runnable {
    public final long startTime;
    public final Function0 action;
    public final View view;

    public TimedRetryRunnable(long startTime, Function0 action, View view) {
        this.startTime = startTime;
        this.action = action;
        this.view = view;
    }

    // Re-checks every 16 ms until nothing is pending or 1.5 s have passed, then runs the action.
    @Override
    public final void run() {
        // Uptime excludes deep sleep. E.g. started at 1000, it runs at 2501 even if items are
        // still pending, since 1501 > 1500.
        if (AppFlags.pendingCount == 0 || SystemClock.uptimeMillis() - this.startTime > 1500) {
            this.action.invoke();
        } else {
            this.view.postDelayed(this, 16L);
        }
    }
}
