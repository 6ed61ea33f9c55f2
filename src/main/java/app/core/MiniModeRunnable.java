/*
 * A Runnable bound to an activity and a Compose state holder, where variant picks the job. Variant
 * 0 sets the state to false and then detaches the floating player window from the activity if the
 * window is attached. Any other variant acts only when the state holds PlayerMode.IN_APP_MINI and
 * the activity is a LifecycleOwner in the RESUMED state. In that case it sends the task to the
 * background and turns off the transition animation, reporting rather than throwing any failure.
 */
package app.core;
import kotlin.ResultKt;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableState;

public final class MiniModeRunnable implements Runnable {
    public final int variant;
    public final Activity activity;
    public final MutableState state;

    public MiniModeRunnable(Activity activity, MutableState stateHolder, int i) {
        this.variant = i;
        this.activity = activity;
        this.state = stateHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        MutableState stateHolder = this.state;
        switch (this.variant) {
            case 0:
                FrameLayout container = FloatingPlayerWindow.container;
                // The state is cleared first, so it reads false even when no window is attached.
                stateHolder.setValue(Boolean.FALSE);
                FrameLayout container2 = FloatingPlayerWindow.container;
                if (FloatingPlayerWindow.isAttached()) {
                    FloatingPlayerWindow.detach(activity);
                }
                break;
            default:
                if ((PlayerMode) stateHolder.getValue() == PlayerMode.IN_APP_MINI) {
                    // An activity that is not a LifecycleOwner leaves currentState null, so
                    // nothing happens for it.
                    LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
                    Lifecycle.State currentState = null;
                    if (lifecycleOwner != null) {
                        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                        if (lifecycle != null) {
                            currentState = lifecycle.getCurrentState();
                        }
                    }
                    if (currentState == Lifecycle.State.RESUMED) {
                        if (activity != null) {
                            // Each call has its own try, so if moving the task back fails the
                            // transition override still runs.
                            try {
                                activity.moveTaskToBack(true);
                            } catch (Throwable th) {
                                ResultKt.reportError(th);
                            }
                        }
                        if (activity != null) {
                            try {
                                // Zero for both animation resources means no transition animation.
                                activity.overridePendingTransition(0, 0);
                            } catch (Throwable th2) {
                                ResultKt.reportError(th2);
                            }
                        }
                    }
                }
                break;
        }
    }
}
