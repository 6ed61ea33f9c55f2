/*
 * Runs once the overlay may be shown. It does nothing if the WindowHelpers overlay root no longer
 * refers to this overlay, so a task for a replaced overlay has no effect. Otherwise it clears the
 * shared pending flag and, when not in landscape, computes a new window position that it writes to
 * both the layout params and the shared positions array. It then restores opacity and touch input
 * unless it must still wait for the first frame, and logs the elapsed time. State is shared with
 * the creator through the one-element pending array, the positions array and the WindowHelpers
 * globals.
 */
package app.core;

/** Reveals the overlay after the portrait wait, placing it first when not in landscape. */
public final class OverlayRevealTask implements Runnable {
    public final android.widget.FrameLayout overlay;
    public final boolean[] pending;
    public final boolean landscape;
    public final android.app.Activity activity;
    public final android.view.WindowManager.LayoutParams layoutParams;
    public final int[] positions;
    public final boolean waitForPortrait;
    public final long startTime;
    public final android.view.WindowManager windowManager;

    public OverlayRevealTask(android.widget.FrameLayout overlay, boolean[] revealPending, boolean landscape, android.app.Activity activity, android.view.WindowManager.LayoutParams layoutParams, int[] pos, boolean waitPortrait, app.core.RotationWaitRunnable rotationWait, long startTime, android.view.WindowManager windowManager) {
        this.overlay = overlay;
        this.pending = revealPending;
        this.landscape = landscape;
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.positions = pos;
        this.waitForPortrait = waitPortrait;
        this.startTime = startTime;
        this.windowManager = windowManager;
    }

    @Override
    public final void run() {
        android.view.ViewManager ref = windowManager;
        android.widget.FrameLayout data = app.core.WindowHelpers.overlayRoot;
        android.widget.FrameLayout item = overlay;
        if (data != item) return;
        // Slot 0 of the shared array tells the creator that the reveal is no longer pending.
        pending[0] = false;
        android.view.WindowManager.LayoutParams params = layoutParams;
        if (!landscape) {
            android.content.Context ctx = activity;
            android.util.DisplayMetrics display = ctx.getResources().getDisplayMetrics();
            float minDimen = java.lang.Math.min(display.widthPixels, display.heightPixels);
            // Both dimensions are clamped to at least 1 before use. For example, a 1080 by 2400
            // display gives a min of 1080 and a max of 2400.
            if (minDimen < 1) minDimen = 1.0f;
            float maxDimen = java.lang.Math.max(display.widthPixels, display.heightPixels);
            if (maxDimen < 1) maxDimen = 1.0f;
            int rawY = kotlin.math.MathKt.roundToInt(app.core.CoroutineContextsKt.computeY(ctx, maxDimen, params.height));
            int rawX = 0;
            // When atMaxWidth is set, x stays 0 instead of being computed from the smaller
            // dimension.
            if (!app.core.WindowHelpers.atMaxWidth) {
                rawX = kotlin.math.MathKt.roundToInt(app.core.CoroutineContextsKt.computeX(ctx, minDimen, params.width));
            }
            params.x = rawX;
            params.y = rawY;
            // Slots 2 and 3 receive the new position, so the shared array must have at least four
            // elements.
            positions[2] = rawX;
            positions[3] = rawY;
        }
        // If the task must wait for portrait and the first frame is not shown yet, the params keep
        // the new position, but the view is not updated and stays hidden. The flags mask -17 is
        // the complement of 16, so it clears that one bit and keeps all the others.
        if (!waitForPortrait || app.core.WindowHelpers.firstFrameShown) {
            params.alpha = 1.0f;
            // make the overlay touchable again
            params.flags = params.flags & -17;
            try {
                ref.updateViewLayout(item, params);
            } catch (java.lang.Throwable e) {
                // A failed layout update is logged and not rethrown, so the log line below is
                // still written.
                app.core.ResultUtils.logFailure(e);
            }
        }
        long now = android.os.SystemClock.uptimeMillis();
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("overlay revealed after portrait wait ");
        // startTime must come from uptimeMillis for this difference to be meaningful; for example,
        // a start of 1000 and a now of 1350 log 350ms.
        sb.append(now - startTime);
        sb.append("ms landscape=");
        boolean isLandscape = landscape;
        sb.append(isLandscape);
        sb.append(" @");
        int px = params.x;
        sb.append(px);
        sb.append(",");
        int py = params.y;
        sb.append(py);
        String msg = sb.toString();
        app.core.HandoffLogger.INSTANCE.log("ROTATE", msg);
    }
}
