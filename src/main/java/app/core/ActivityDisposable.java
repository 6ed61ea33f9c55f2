package app.core;

import android.app.Activity;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * What the fullscreen player's orientation effects (DisposableEffectFactory) undo when they leave:
 * kind 1 follows the forced landscape and hands the orientation back to the device (the activity
 * asks for none, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); kind 0 follows the system mode,
 * which asked for nothing, so nothing is undone. A null activity is left alone.
 */
public final class ActivityDisposable implements DisposableEffectResult {
    public final Activity activity;
    public final int kind;

    public ActivityDisposable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        if (this.kind == 1 && this.activity != null) {
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
            this.activity.setRequestedOrientation(-1);
        }
    }
}
