/*
 * Bundles the state holders, views and window geometry of a floating player window into one
 * no-argument Function0 callback. Each invocation flips the Boolean held in the toggle state and
 * passes the pinned, hidden and dim states through static helpers on PlayerFloatWindow. It then
 * hands everything it captured to PlayerFloatWindow.showControls. The classId fixed at
 * construction picks which helper runs on which state, and the order in which the four state
 * holders fill the state slots of showControls. The MutableState and Ref boxes are held by
 * reference, so changes made through them here are seen by any other code holding the same
 * objects.
 */
package app.core;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import android.animation.Animator;
import kotlin.jvm.internal.Ref;

public final class OverlayAction implements Function0 {
    // Selects which of the three toggle actions this instance performs.
    public final int classId;

    /**
     * Ref.BooleanRef is a mutable boolean box, so this field shares the box with the code that
     * built the callback instead of holding its own boolean.
     */
    public final Ref.BooleanRef $clickHandler;

    public final FrameLayout $rootLayout;

    public final GlyphView $startAnimator;

    public final GlyphView $endAnimator;

    public final GlyphView $fadeAnimator;

    public final GlyphView $scaleAnimator;

    public final GlyphView $moveAnimator;

    public final GlyphView $alphaAnimator;

    public final TextView $titleView;

    public final GlyphView $rotateAnimator;

    public final LinearLayout $contentLayout;

    public final GlyphView $sizeAnimator;

    public final Animator $stateSource;

    public final WindowManager.LayoutParams $windowParams;

    /**
     * Passed to showControls as the box itself, so whatever it holds is read when the callback
     * runs, not when it is built.
     */
    public final Ref.ObjectRef $dragHandler;

    /**
     * This primitive and the geometry values below are copied into final fields at construction,
     * so they stay fixed for the life of this instance.
     */
    public final int $gravity;

    public final int $width;

    public final int $height;

    public final float $startX;

    public final float $startY;

    public final LannoRoPlayer $interpolator;

    public final TextView $subtitleView;

    public final MutableState $badgeState;

    public final Ref.BooleanRef $dismissHandler;

    public final TextView $messageView;

    public final MutableState $flagFive;

    public final MutableState $flagSix;

    public final MutableState $toggleState;

    public final MutableState $pinnedState;

    public final MutableState $hiddenState;

    public final MutableState $flagFour;

    public final MutableState $dimState;

    /**
     * Only stores its arguments. The parameter order differs from the field order, and classId
     * comes last, so callers must match this signature position by position.
     */
    public OverlayAction(MutableState toggleState, MutableState pinnedState, MutableState hiddenState, MutableState dimState, Ref.BooleanRef clickHandler, FrameLayout rootLayout, GlyphView startAnimator, GlyphView endAnimator, GlyphView fadeAnimator, GlyphView scaleAnimator, GlyphView moveAnimator, GlyphView alphaAnimator, TextView titleView, GlyphView rotateAnimator, LinearLayout contentLayout, GlyphView sizeAnimator, Animator stateSource, WindowManager.LayoutParams windowParams, Ref.ObjectRef dragHandler, int gravity, int width, int height, float startX, float startY, LannoRoPlayer interpolator, TextView subtitleView, MutableState badgeState, Ref.BooleanRef dismissHandler, TextView messageView, MutableState flagFour, MutableState flagFive, MutableState flagSix, int classId) {
        this.classId = classId;
        this.$toggleState = toggleState;
        this.$pinnedState = pinnedState;
        this.$hiddenState = hiddenState;
        this.$dimState = dimState;
        this.$clickHandler = clickHandler;
        this.$rootLayout = rootLayout;
        this.$startAnimator = startAnimator;
        this.$endAnimator = endAnimator;
        this.$fadeAnimator = fadeAnimator;
        this.$scaleAnimator = scaleAnimator;
        this.$moveAnimator = moveAnimator;
        this.$alphaAnimator = alphaAnimator;
        this.$titleView = titleView;
        this.$rotateAnimator = rotateAnimator;
        this.$contentLayout = contentLayout;
        this.$sizeAnimator = sizeAnimator;
        this.$stateSource = stateSource;
        this.$windowParams = windowParams;
        this.$dragHandler = dragHandler;
        this.$gravity = gravity;
        this.$width = width;
        this.$height = height;
        this.$startX = startX;
        this.$startY = startY;
        this.$interpolator = interpolator;
        this.$subtitleView = subtitleView;
        this.$badgeState = badgeState;
        this.$dismissHandler = dismissHandler;
        this.$messageView = messageView;
        this.$flagFour = flagFour;
        this.$flagFive = flagFive;
        this.$flagSix = flagSix;
    }

    /**
     * Every branch returns Unit.INSTANCE, so only the side effects depend on classId.
     */
    @Override
    public final Object invoke() {
        // Read once into a local; every branch flips this same box before doing anything else.
        MutableState toggleState = this.$toggleState;
        switch (this.classId) {
            case 0:
                // Unboxing needs a non-null Boolean: a null value throws NullPointerException and
                // any other type throws ClassCastException. A stored true becomes false, and a
                // stored false becomes true.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                // The flip happens before these calls, so by the time showControls runs, the
                // toggle state already holds the inverted value. Here pinned goes to
                // activateState, while hidden and dim are given false.
                PlayerFloatWindow.activateState(this.$pinnedState);
                PlayerFloatWindow.setStateValue(this.$hiddenState, false);
                PlayerFloatWindow.storeStateValue(this.$dimState, false);
                // The two leading 1.0F arguments are the same in all three branches. Here the
                // state slots receive toggle, pinned, hidden and dim, in that order.
                PlayerFloatWindow.showControls(1.0F, 1.0F, this.$startX, this.$startY, this.$gravity, this.$width, this.$height, this.$windowParams, this.$rootLayout, this.$contentLayout, this.$titleView, this.$subtitleView, this.$messageView, this.$badgeState, this.$flagFour, this.$flagFive, this.$flagSix, toggleState, this.$pinnedState, this.$hiddenState, this.$dimState, this.$startAnimator, this.$endAnimator, this.$fadeAnimator, this.$scaleAnimator, this.$moveAnimator, this.$alphaAnimator, this.$rotateAnimator, this.$sizeAnimator, this.$stateSource, this.$interpolator, this.$clickHandler, this.$dismissHandler, this.$dragHandler);
                return Unit.INSTANCE;
            case 1:
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                // Follows the same steps as case 0 with the roles moved: pinned is given false,
                // hidden goes to enableState and dim goes to activateState.
                PlayerFloatWindow.storeStateValue(this.$pinnedState, false);
                PlayerFloatWindow.enableState(this.$hiddenState);
                PlayerFloatWindow.activateState(this.$dimState);
                // Here the state slots receive hidden, dim, toggle and pinned, so each slot of
                // showControls gets a different state holder than in case 0.
                PlayerFloatWindow.showControls(1.0F, 1.0F, this.$startX, this.$startY, this.$gravity, this.$width, this.$height, this.$windowParams, this.$rootLayout, this.$contentLayout, this.$titleView, this.$subtitleView, this.$messageView, this.$badgeState, this.$flagFour, this.$flagFive, this.$flagSix, this.$hiddenState, this.$dimState, toggleState, this.$pinnedState, this.$startAnimator, this.$endAnimator, this.$fadeAnimator, this.$scaleAnimator, this.$moveAnimator, this.$alphaAnimator, this.$rotateAnimator, this.$sizeAnimator, this.$stateSource, this.$interpolator, this.$clickHandler, this.$dismissHandler, this.$dragHandler);
                return Unit.INSTANCE;
            default:
                // Reached for every classId other than 0 and 1, including negative values.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                // Matches case 0 except that pinned goes to enableState instead of activateState.
                PlayerFloatWindow.enableState(this.$pinnedState);
                PlayerFloatWindow.setStateValue(this.$hiddenState, false);
                PlayerFloatWindow.storeStateValue(this.$dimState, false);
                // The state slot order here is pinned, toggle, hidden and dim. All other arguments
                // match the other branches.
                PlayerFloatWindow.showControls(1.0F, 1.0F, this.$startX, this.$startY, this.$gravity, this.$width, this.$height, this.$windowParams, this.$rootLayout, this.$contentLayout, this.$titleView, this.$subtitleView, this.$messageView, this.$badgeState, this.$flagFour, this.$flagFive, this.$flagSix, this.$pinnedState, toggleState, this.$hiddenState, this.$dimState, this.$startAnimator, this.$endAnimator, this.$fadeAnimator, this.$scaleAnimator, this.$moveAnimator, this.$alphaAnimator, this.$rotateAnimator, this.$sizeAnimator, this.$stateSource, this.$interpolator, this.$clickHandler, this.$dismissHandler, this.$dragHandler);
                return Unit.INSTANCE;
        }
    }
}
