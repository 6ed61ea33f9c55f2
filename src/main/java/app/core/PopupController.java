/*
 * Callback run when an aspect mode and ratio are chosen for the floating video window. It applies
 * the choice to PlayerController2 and records it in two states. It then refits the TextureView,
 * clears the long-press state, and redraws the controls through PlayerFloatWindow.showControls.
 * That call receives every captured view, state, size and flag. All references are captured at
 * construction, so each call acts on the window the callback was built for.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import android.view.TextureView;
import kotlin.jvm.internal.Ref;

public final class PopupController implements Function2 {
    /**
     * Set to the chosen AspectMode on each call.
     */
    public final MutableState aspectModeState;
    /**
     * Set to the chosen ratio, as the same boxed Float that was received.
     */
    public final MutableState aspectRatioState;
    public final TextureView videoView;
    public final LannoRoPlayer playerState;
    public final MutableState longPressState;
    /**
     * Shared mutable flag. It is passed unchanged to showControls together with secondRef.
     */
    public final Ref.BooleanRef firstRef;
    public final FrameLayout rootLayout;
    public final GlyphView firstControl;
    public final GlyphView secondControl;
    public final GlyphView thirdControl;
    public final GlyphView fourthControl;
    public final GlyphView fifthControl;
    public final GlyphView sixthControl;
    public final TextView firstLabel;
    public final GlyphView seventhControl;
    public final LinearLayout controlBar;
    public final GlyphView eighthControl;
    public final ControlPanel controlPanel;
    public final WindowManager.LayoutParams layoutParams;
    public final ValueRef valueRef;
    /**
     * These three sizes and the two factors below are passed unchanged to showControls; their
     * meaning is defined there.
     */
    public final int firstDimension;
    public final int secondDimension;
    public final int thirdDimension;
    public final float firstFactor;
    public final float secondFactor;
    public final TextView secondLabel;
    public final MutableState firstExtraState;
    public final Ref.BooleanRef secondRef;
    public final TextView thirdLabel;
    public final MutableState secondExtraState;
    public final MutableState thirdExtraState;
    public final MutableState fourthExtraState;
    public final MutableState fifthExtraState;
    public final MutableState sixthExtraState;
    public final MutableState seventhExtraState;

    /**
     * Only stores references; nothing is read until invoke runs.
     */
    public PopupController(MutableState aspectModeState, MutableState aspectRatioState, TextureView videoView, LannoRoPlayer playerState, MutableState longPressState, Ref.BooleanRef firstRef, FrameLayout rootLayout, GlyphView firstControl, GlyphView secondControl, GlyphView thirdControl, GlyphView fourthControl, GlyphView fifthControl, GlyphView sixthControl, TextView firstLabel, GlyphView seventhControl, LinearLayout controlBar, GlyphView eighthControl, ControlPanel controlPanel, WindowManager.LayoutParams layoutParams, ValueRef valueRef, int firstDimension, int secondDimension, int thirdDimension, float firstFactor, float secondFactor, TextView secondLabel, MutableState firstExtraState, Ref.BooleanRef secondRef, TextView thirdLabel, MutableState secondExtraState, MutableState thirdExtraState, MutableState fourthExtraState, MutableState fifthExtraState, MutableState sixthExtraState, MutableState seventhExtraState) {
        this.aspectModeState = aspectModeState;
        this.aspectRatioState = aspectRatioState;
        this.videoView = videoView;
        this.playerState = playerState;
        this.longPressState = longPressState;
        this.firstRef = firstRef;
        this.rootLayout = rootLayout;
        this.firstControl = firstControl;
        this.secondControl = secondControl;
        this.thirdControl = thirdControl;
        this.fourthControl = fourthControl;
        this.fifthControl = fifthControl;
        this.sixthControl = sixthControl;
        this.firstLabel = firstLabel;
        this.seventhControl = seventhControl;
        this.controlBar = controlBar;
        this.eighthControl = eighthControl;
        this.controlPanel = controlPanel;
        this.layoutParams = layoutParams;
        this.valueRef = valueRef;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.thirdDimension = thirdDimension;
        this.firstFactor = firstFactor;
        this.secondFactor = secondFactor;
        this.secondLabel = secondLabel;
        this.firstExtraState = firstExtraState;
        this.secondRef = secondRef;
        this.thirdLabel = thirdLabel;
        this.secondExtraState = secondExtraState;
        this.thirdExtraState = thirdExtraState;
        this.fourthExtraState = fourthExtraState;
        this.fifthExtraState = fifthExtraState;
        this.sixthExtraState = sixthExtraState;
        this.seventhExtraState = seventhExtraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AspectMode aspectMode = (AspectMode) obj;
        Float f = (Float) obj2;
        // The ratio is unboxed before the null check, so a null Float throws NullPointerException
        // first. A null mode then fails before any state changes.
        float fFloatValue = f;
        Intrinsics.checkNotNullParameter(aspectMode, "mode");
        PlayerController2 playerControllerInstance = PlayerController2.INSTANCE;
        // The same mode and ratio go to the shared controller and to the two states, so reads from
        // either source agree.
        PlayerController2.setAspectRatio(aspectMode, fFloatValue);
        this.aspectModeState.setValue(aspectMode);
        this.aspectRatioState.setValue(f);
        // The view is refitted only after both states hold the new values, and the long-press
        // state is cleared before the controls are redrawn.
        PlayerFloatWindow.fitVideoToView(this.videoView, this.playerState);
        PlayerFloatWindow.clearLongPressState(this.longPressState);
        // The two leading 1.0f values are fixed; the rest are the captured fields in showControls'
        // parameter order. Any reordering of fields or constructor arguments must keep this call
        // aligned.
        PlayerFloatWindow.showControls(1.0f, 1.0f, this.firstFactor, this.secondFactor, this.firstDimension, this.secondDimension, this.thirdDimension, this.layoutParams, this.rootLayout, this.controlBar, this.firstLabel, this.secondLabel, this.thirdLabel, this.firstExtraState, this.secondExtraState, this.thirdExtraState, this.fourthExtraState, this.fifthExtraState, this.longPressState, this.sixthExtraState, this.seventhExtraState, this.firstControl, this.secondControl, this.thirdControl, this.fourthControl, this.fifthControl, this.sixthControl, this.seventhControl, this.eighthControl, this.controlPanel, this.playerState, this.firstRef, this.secondRef, this.valueRef);
        return Unit.INSTANCE;
    }
}
