/*
 * Builds the DisposableEffect body for one of three kinds, each holding an optional Activity. Kind
 * 0 forces landscape through PlayerController2, kind 1 only returns a disposable, and any other
 * kind saves the previous orientation request and then requests orientation 1. Each kind returns
 * the object that Compose disposes when the effect leaves composition.
 */
package app.core;

import android.app.Activity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.DisposableEffectScope;

public final class DisposableEffectFactory implements Function1 {
    public final int kind;
    public final Activity activity;

    public DisposableEffectFactory(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        Activity activity = this.activity;
        DisposableEffectScope composeScope = (DisposableEffectScope) arg;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(composeScope, "$this$DisposableEffect");
                // A null activity skips the orientation change but still returns a disposable
                // holding null.
                if (activity != null) {
                    PlayerController2 playerController2 = PlayerController2.INSTANCE;
                    PlayerController2.forceOrientationLandscape(activity);
                }
                return new ActivityDisposable(activity, 1);
            case 1:
                Intrinsics.checkNotNullParameter(composeScope, "$this$DisposableEffect");
                return new ActivityDisposable(activity, 0);
            default:
                Intrinsics.checkNotNullParameter(composeScope, "$this$DisposableEffect");
                // Captured before the change, so the disposable receives the orientation requested
                // beforehand; it is null when there is no activity.
                Integer previousOrientation = activity != null ? Integer.valueOf(activity.getRequestedOrientation()) : null;
                if (activity != null) {
                    activity.setRequestedOrientation(1);
                }
                return new DisposableAction(13, activity, previousOrientation);
        }
    }
}
