package app.core;

import android.app.Activity;

/**
 * Posted after the player closes on a video that another app asked to view: it sends the
 * activity's task to the back, so the user lands in the app the file came from. kind names the
 * caller's case; PinSetupAction posts kind 2, and every kind moves the task back.
 */
public final class HideTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public HideTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // true: the task goes back even when this activity is not its root.
        this.activity.moveTaskToBack(true);
    }
}
