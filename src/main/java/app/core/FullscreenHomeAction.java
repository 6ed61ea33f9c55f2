/*
 * A Function0 that carries a large bundle of shared player-window state and runs one of several
 * actions chosen by kind. Kind 0, while the player is in FULLSCREEN, dims the window and hands a
 * kind-3 copy of itself to withSuppressedTouch. It then launches the home screen without animation
 * and, depending on whether the launch threw, either sends the task to the back or posts a
 * MiniModeRunnable after 180 ms. Kind 1 calls updatePlayerWindow only while in FULLSCREEN, and
 * kind 2 and every other kind call it unconditionally. The same state objects are passed through
 * unchanged, so nested copies and the window update share them.
 */
package app.core;
import kotlin.ResultKt;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import kotlin.Result.Failure;

public final class FullscreenHomeAction implements Function0 {
    /**
     * Fixed at construction. The two short constructors set 0 or 1, while the full constructor
     * takes any value, including the 3 that invoke uses for its nested copy.
     */
    public final int kind;
    /**
     * Apart from $mode, $act and $ctx, which invoke reads directly, these holders are only
     * forwarded unchanged to updatePlayerWindow or into a nested copy.
     */
    public final float $threshold;
    public final long $dimRestoreMs;
    public final Context $ctx;
    public final Controller2 $exo;
    public final Map $ws;
    public final ViewStateHolder $config;
    public final MutableState $mode;
    public final MutableState $currentHeading;
    public final MutableState $status;
    public final MutableState $prevPitch;
    public final ValueHolder2 $prevRoll;
    public final ValueHolder2 $prevYaw;
    public final MutableState $autoDim;
    public final MutableState $dimOverlay;
    public final MutableState $fullscreenActiveState;
    public final MutableFloatState $fullscreenScale;
    public final MutableState $locked;
    public final MutableState $dimLocal;
    public final MutableState $dimOnly;
    public final MutableState $laststart;
    public final BrowserLaunchRequest $ytLauncher;
    public final MutableState $macOnlyOthersState;
    public final State $prevYawWin;
    public final Activity $act;
    public final MutableState $playerFrameVisible$delegate;
    public final MutableState $playerCornerRadiusDp$delegate;

    /**
     * Full constructor, with kind as the last parameter. The other arguments follow field order,
     * and invoke uses this constructor to build the kind-3 copy.
     */
    public FullscreenHomeAction(float f, long j, Context context, Controller2 exoPlayer, Map wsMap, ViewStateHolder config, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ValueHolder2 valueHolder, ValueHolder2 valueHolder2, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableFloatState animatable, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, BrowserLaunchRequest browserLaunchRequest, MutableState mutableState12, State stateFlowValue, Activity activity, MutableState mutableState13, MutableState mutableState14, int kind) {
        this.kind = kind;
        this.$threshold = f;
        this.$dimRestoreMs = j;
        this.$ctx = context;
        this.$exo = exoPlayer;
        this.$ws = wsMap;
        this.$config = config;
        this.$mode = mutableState;
        this.$currentHeading = mutableState2;
        this.$status = mutableState3;
        this.$prevPitch = mutableState4;
        this.$prevRoll = valueHolder;
        this.$prevYaw = valueHolder2;
        this.$autoDim = mutableState5;
        this.$dimOverlay = mutableState6;
        this.$fullscreenActiveState = mutableState7;
        this.$fullscreenScale = animatable;
        this.$locked = mutableState8;
        this.$dimLocal = mutableState9;
        this.$dimOnly = mutableState10;
        this.$laststart = mutableState11;
        this.$ytLauncher = browserLaunchRequest;
        this.$macOnlyOthersState = mutableState12;
        this.$prevYawWin = stateFlowValue;
        this.$act = activity;
        this.$playerFrameVisible$delegate = mutableState13;
        this.$playerCornerRadiusDp$delegate = mutableState14;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the merged actions runs; 1.7777778F is the 16:9 aspect ratio
        switch (this.kind) {
            case 0: {
                // The mode is read when the action runs, not when it is created, so a swipe that
                // arrives after fullscreen has ended does nothing.
                if (this.$mode.getValue() == PlayerMode.FULLSCREEN) {
                    HandoffLogger.INSTANCE.log("ACTION", "swipe-home perform");
                    Activity activity = this.$act;
                    if (activity != null) {
                        // Dimming needs an Activity. With only a Context this step is skipped and
                        // the rest of the sequence continues.
                        PlayerLayerKt.setWindowDimmed(activity, true);
                    }

                    FrameLayout overlayRoot = PlayerFloatWindow.overlayRoot;

                    // The copy is built with kind 3, so when invoked it takes the default branch
                    // and calls updatePlayerWindow with exactly the same shared state as this
                    // action.
                    PlayerFloatWindow.withSuppressedTouch(new FullscreenHomeAction(this.$threshold, this.$dimRestoreMs, this.$ctx, this.$exo, this.$ws, this.$config, this.$mode, this.$currentHeading, this.$status, this.$prevPitch, this.$prevRoll, this.$prevYaw, this.$autoDim, this.$dimOverlay, this.$fullscreenActiveState, this.$fullscreenScale, this.$locked, this.$dimLocal, this.$dimOnly, this.$laststart, this.$ytLauncher, this.$macOnlyOthersState, this.$prevYawWin, this.$act, this.$playerFrameVisible$delegate, this.$playerCornerRadiusDp$delegate, 3));

                    // An ACTION_MAIN intent with CATEGORY_HOME targets the device home screen.
                    // setFlags returns the same intent, which the null check then confirms.
                    Intent launchIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME").setFlags(268500992);
                    Intrinsics.checkNotNullExpressionValue(launchIntent, "setFlags(...)");

                    // Prefers the Activity as the context and falls back to $ctx only when no
                    // Activity was supplied.
                    Context context = this.$act != null ? this.$act : this.$ctx;

                    Object failure;
                    // Enter and exit animation ids of 0 request no transition animation. A throw
                    // is captured as a Result failure instead of propagating.
                    try {
                        failure = ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle();
                    } catch (Throwable t) {
                        failure = ResultKt.createFailure(t);
                    }

                    // If building the options failed, the bundle is null and the launch goes ahead
                    // without animation options.
                    Bundle optionsBundle = (Bundle) (failure instanceof Failure ? null : failure);

                    Object launchResult;
                    try {
                        // With an Activity, overridePendingTransition(0, 0) also suppresses the
                        // transition. With only a Context, the launch goes through that Context
                        // and nothing is overridden.
                        if (this.$act != null) {
                            this.$act.startActivity(launchIntent, optionsBundle);
                            this.$act.overridePendingTransition(0, 0);
                        } else {
                            this.$ctx.startActivity(launchIntent, optionsBundle);
                        }
                        launchResult = Unit.INSTANCE;
                    } catch (Throwable t) {
                        launchResult = ResultKt.createFailure(t);
                    }

                    // If the launch threw, the fallback moves the whole task to the back. Each
                    // fallback call has its own catch, so a failure in one does not prevent the
                    // other, and the errors are dropped.
                    if (launchResult instanceof Failure) {
                        if (this.$act != null) {
                            try {
                                this.$act.moveTaskToBack(true);
                            } catch (Throwable t) {
                                ResultKt.createFailure(t);
                            }
                        }

                        if (this.$act != null) {
                            try {
                                this.$act.overridePendingTransition(0, 0);
                            } catch (Throwable t) {
                                ResultKt.createFailure(t);
                            }
                        }

                    } else {
                        // After a successful launch, a kind-1 MiniModeRunnable holding the
                        // Activity and the mode state runs on the main thread 180 ms later.
                        new Handler(Looper.getMainLooper()).postDelayed(new MiniModeRunnable(this.$act, this.$mode, 1), 180L);
                    }
                }

                // Returns Unit in every case, including when the mode was not FULLSCREEN and
                // nothing ran.
                return Unit.INSTANCE;
            }
            case 1: {
                if (this.$mode.getValue() == PlayerMode.FULLSCREEN) {
                    // Same call as in case 2 and the default branch, but gated on the mode being
                    // FULLSCREEN when the action runs.
                    PlayerLayerKt.updatePlayerWindow(false, this.$threshold, this.$dimRestoreMs, this.$ctx, this.$exo, 1.7777778F, this.$ws, this.$config, this.$mode, this.$currentHeading, this.$status, this.$prevPitch, this.$prevRoll, this.$prevYaw, this.$autoDim, this.$dimOverlay, this.$fullscreenActiveState, this.$fullscreenScale, this.$locked, this.$dimLocal, this.$dimOnly, this.$laststart, this.$ytLauncher, this.$macOnlyOthersState, this.$prevYawWin, this.$act, this.$playerFrameVisible$delegate, this.$playerCornerRadiusDp$delegate);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Runs whatever the current mode is.
                PlayerLayerKt.updatePlayerWindow(false, this.$threshold, this.$dimRestoreMs, this.$ctx, this.$exo, 1.7777778F, this.$ws, this.$config, this.$mode, this.$currentHeading, this.$status, this.$prevPitch, this.$prevRoll, this.$prevYaw, this.$autoDim, this.$dimOverlay, this.$fullscreenActiveState, this.$fullscreenScale, this.$locked, this.$dimLocal, this.$dimOnly, this.$laststart, this.$ytLauncher, this.$macOnlyOthersState, this.$prevYawWin, this.$act, this.$playerFrameVisible$delegate, this.$playerCornerRadiusDp$delegate);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by the kind-3 copy built in case 0 and by any other unmatched kind. Its
                // behaviour is identical to case 2.
                PlayerLayerKt.updatePlayerWindow(false, this.$threshold, this.$dimRestoreMs, this.$ctx, this.$exo, 1.7777778F, this.$ws, this.$config, this.$mode, this.$currentHeading, this.$status, this.$prevPitch, this.$prevRoll, this.$prevYaw, this.$autoDim, this.$dimOverlay, this.$fullscreenActiveState, this.$fullscreenScale, this.$locked, this.$dimLocal, this.$dimOnly, this.$laststart, this.$ytLauncher, this.$macOnlyOthersState, this.$prevYawWin, this.$act, this.$playerFrameVisible$delegate, this.$playerCornerRadiusDp$delegate);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind-0 constructor. It takes the Activity and the mode first, then the remaining state in
     * the full constructor's order, with the Activity removed from its later slot.
     */
    public FullscreenHomeAction(Activity activity, MutableState mutableState, float f, long j, Context context, Controller2 exoPlayer, Map wsMap, ViewStateHolder config, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ValueHolder2 valueHolder, ValueHolder2 valueHolder2, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableFloatState animatable, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, BrowserLaunchRequest browserLaunchRequest, MutableState mutableState12, State stateFlowValue, MutableState mutableState13, MutableState mutableState14) {
        super();
        this.kind = 0;
        this.$act = activity;
        this.$mode = mutableState;
        this.$threshold = f;
        this.$dimRestoreMs = j;
        this.$ctx = context;
        this.$exo = exoPlayer;
        this.$ws = wsMap;
        this.$config = config;
        this.$currentHeading = mutableState2;
        this.$status = mutableState3;
        this.$prevPitch = mutableState4;
        this.$prevRoll = valueHolder;
        this.$prevYaw = valueHolder2;
        this.$autoDim = mutableState5;
        this.$dimOverlay = mutableState6;
        this.$fullscreenActiveState = mutableState7;
        this.$fullscreenScale = animatable;
        this.$locked = mutableState8;
        this.$dimLocal = mutableState9;
        this.$dimOnly = mutableState10;
        this.$laststart = mutableState11;
        this.$ytLauncher = browserLaunchRequest;
        this.$macOnlyOthersState = mutableState12;
        this.$prevYawWin = stateFlowValue;
        this.$playerFrameVisible$delegate = mutableState13;
        this.$playerCornerRadiusDp$delegate = mutableState14;
    }

    /**
     * Kind-1 constructor. It takes the mode first, then the rest in the full constructor's order,
     * Activity included, with no kind parameter.
     */
    public FullscreenHomeAction(MutableState mutableState, float f, long j, Context context, Controller2 exoPlayer, Map wsMap, ViewStateHolder config, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ValueHolder2 valueHolder, ValueHolder2 valueHolder2, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableFloatState animatable, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, BrowserLaunchRequest browserLaunchRequest, MutableState mutableState12, State stateFlowValue, Activity activity, MutableState mutableState13, MutableState mutableState14) {
        super();
        this.kind = 1;
        this.$mode = mutableState;
        this.$threshold = f;
        this.$dimRestoreMs = j;
        this.$ctx = context;
        this.$exo = exoPlayer;
        this.$ws = wsMap;
        this.$config = config;
        this.$currentHeading = mutableState2;
        this.$status = mutableState3;
        this.$prevPitch = mutableState4;
        this.$prevRoll = valueHolder;
        this.$prevYaw = valueHolder2;
        this.$autoDim = mutableState5;
        this.$dimOverlay = mutableState6;
        this.$fullscreenActiveState = mutableState7;
        this.$fullscreenScale = animatable;
        this.$locked = mutableState8;
        this.$dimLocal = mutableState9;
        this.$dimOnly = mutableState10;
        this.$laststart = mutableState11;
        this.$ytLauncher = browserLaunchRequest;
        this.$macOnlyOthersState = mutableState12;
        this.$prevYawWin = stateFlowValue;
        this.$act = activity;
        this.$playerFrameVisible$delegate = mutableState13;
        this.$playerCornerRadiusDp$delegate = mutableState14;
    }
}
