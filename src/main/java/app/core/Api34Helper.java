package app.core;

import android.app.Activity;

/**
 * Calls that exist only from API 34 on. Callers check the API level before calling.
 */
public final class Api34Helper {
    /**
     * Turns off the animation played when the activity opens: both the enter and the exit
     * animation are 0.
     */
    public static void disableOpenTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    /**
     * Turns off the animation played when the activity closes: both the enter and the exit
     * animation are 0.
     */
    public static void disableCloseTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }
}
