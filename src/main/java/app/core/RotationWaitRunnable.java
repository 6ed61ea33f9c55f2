/*
 * Waits for the display rotation to settle before posting an OverlayRevealTask on the overlay's
 * frame layout. It stops silently once PlayerFloatWindow.overlayRoot is no longer its frameLayout.
 * Until then it polls the rotation and re-posts itself on that view until it can hand off.
 */
package app.core;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class RotationWaitRunnable implements Runnable {
    public final FrameLayout frameLayout;
    public final Activity activity;
    public final long startedAtMs;
    public final DisplayManager displayManager;
    public final boolean[] stateFlags;
    public final WindowManager.LayoutParams layoutParams;
    public final int[] values;
    public final boolean option;
    public final WindowManager windowManager;

    public RotationWaitRunnable(FrameLayout frameLayout, Activity activity, long startedAtMs, DisplayManager displayManager, boolean[] stateFlags, WindowManager.LayoutParams layoutParams, int[] values, boolean option, WindowManager windowManager) {
        this.frameLayout = frameLayout;
        this.activity = activity;
        this.startedAtMs = startedAtMs;
        this.displayManager = displayManager;
        this.stateFlags = stateFlags;
        this.layoutParams = layoutParams;
        this.values = values;
        this.option = option;
        this.windowManager = windowManager;
    }

    @Override
    public final void run() {
        FrameLayout frameLayout = this.frameLayout;
        if (PlayerFloatWindow.overlayRoot != frameLayout) {
            return;
        }
        DisplayManager displayManager = this.displayManager;
        Object rotationResult;
        if (displayManager != null) {
            try {
                // Display 0 is the default display. Any exception here is kept as a failure value
                // and then treated like a missing rotation.
                Display display = displayManager.getDisplay(0);
                rotationResult = display != null ? Integer.valueOf(display.getRotation()) : null;
            } catch (Throwable th) {
                rotationResult = Functions.createFailure(th);
            }
        } else {
            rotationResult = null;
        }
        Integer rotation = (Integer) (!(rotationResult instanceof ResultFailure) ? rotationResult : null);
        boolean landscape;
        if (rotation != null) {
            // Display.getRotation returns Surface constants, where 1 and 3 are ROTATION_90 and
            // ROTATION_270.
            landscape = rotation == 1 || rotation == 3;
        } else {
            // Reached when there is no display manager or no default display, or when the lookup
            // threw.
            int activityRotation = AppFlags.displayRotation(this.activity);
            landscape = activityRotation == 1 || activityRotation == 3;
        }
        // While a landscape rotation may still be settling, check again on the next frame.
        if (landscape && SystemClock.uptimeMillis() - this.startedAtMs < 350L) {
            // Example: started at 1000 ms and now 1200 ms in landscape, it retries in 16 ms; from
            // 1350 ms on it reveals. A portrait result reveals at once.
            frameLayout.postDelayed(this, 16L);
            return;
        }
        // Posted on the next animation frame with the landscape result and every captured value,
        // including this runnable and startedAtMs.
        frameLayout.postOnAnimation(new OverlayRevealTask(frameLayout, this.stateFlags, landscape, this.activity, this.layoutParams, this.values, this.option, this, this.startedAtMs, this.windowManager));
    }
}
