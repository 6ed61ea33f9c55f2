/*
 * A Float callback that passes its argument through BoostSpeed.i, stores the result in valueState
 * and then calls PlayerFloatWindow.showControls. The constructor only copies 33 arguments into
 * final fields. invoke forwards 32 of them, every field except valueState, together with two
 * leading 1.0F values. The order used for showControls differs from the constructor order. This
 * class writes only valueState itself; every other effect of an invoke happens inside
 * showControls.
 */
package app.core;
import android.animation.Animator;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SliderOverlayBuilder implements Function1 {

    /**
     * The size in pixels, gravity, alpha and scale are fixed at construction and passed unchanged
     * on every invoke.
     */
    public final int widthPx;
    public final int heightPx;

    public final int gravity;
    public final float alpha;

    public final float scale;
    public final WindowManager.LayoutParams windowParams;
    /**
     * This is a Kotlin Ref box, so the holder and showControls share one mutable slot. This class
     * never reads or writes the element.
     */
    public final Ref.ObjectRef dismissor;
    public final LannoRoPlayer themeHolder;
    public final TextView valueLabel;
    public final TextView titleView;
    /**
     * Despite its name, this field holds a Ref.BooleanRef, a shared mutable boolean. It is
     * forwarded next to anchorState and dismissor.
     */
    public final Ref.BooleanRef progressBar;
    public final TextView subtitleView;
    public final MutableState selectedState;

    public final MutableState enabledState;
    /**
     * This is the only state this class writes, and the only captured field that is not forwarded
     * to showControls.
     */
    public final MutableState valueState;

    public final Ref.BooleanRef anchorState;
    public final FrameLayout rootLayout;
    public final GlyphView startBound;
    public final GlyphView endBound;
    public final GlyphView trackStart;
    public final GlyphView trackEnd;
    public final GlyphView thumbLeft;
    public final GlyphView thumbRight;
    public final GlyphView dragHandle;
    public final LinearLayout container;
    public final GlyphView closeButton;
    public final Animator animator;
    public final MutableState progressState;
    public final MutableState hintState;
    public final MutableState errorState;
    public final MutableState focusState;
    public final MutableState pressState;
    public final MutableState hoverState;
    /**
     * Only assigns fields and checks none of its arguments for null.
     */
    public SliderOverlayBuilder(MutableState valueState, MutableState progressState, MutableState hintState, MutableState errorState, Ref.BooleanRef anchorState, FrameLayout rootLayout, GlyphView startBound, GlyphView endBound, GlyphView trackStart, GlyphView trackEnd, GlyphView thumbLeft, GlyphView thumbRight, TextView valueLabel, GlyphView dragHandle, LinearLayout container, GlyphView closeButton, Animator animator, WindowManager.LayoutParams windowParams, Ref.ObjectRef dismissor, int widthPx, int heightPx, int gravity, float alpha, float scale, LannoRoPlayer themeHolder, TextView titleView, Ref.BooleanRef progressBar, TextView subtitleView, MutableState focusState, MutableState pressState, MutableState hoverState, MutableState selectedState, MutableState enabledState){
        this.valueState = valueState;
        this.anchorState = anchorState;
        this.rootLayout = rootLayout;
        this.startBound = startBound;
        this.endBound = endBound;
        this.trackStart = trackStart;
        this.trackEnd = trackEnd;
        this.thumbLeft = thumbLeft;
        this.thumbRight = thumbRight;
        this.valueLabel = valueLabel;
        this.dragHandle = dragHandle;
        this.container = container;
        this.closeButton = closeButton;
        this.animator = animator;
        this.windowParams = windowParams;
        this.dismissor = dismissor;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.gravity = gravity;
        this.alpha = alpha;
        this.scale = scale;
        this.themeHolder = themeHolder;
        this.titleView = titleView;
        this.progressState = progressState;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.hintState = hintState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.pressState = pressState;
        this.hoverState = hoverState;
        this.selectedState = selectedState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast throws ClassCastException if p1 is not a Float. The value stored is the result
        // of BoostSpeed.i, not the raw argument.
        Float value = BoostSpeed.i((Float) p1);

        // valueState is updated before showControls runs, so any read of it during that call
        // already sees the new value.
        this.valueState.setValue(value);

        Ref.BooleanRef anchorState = this.anchorState;
        FrameLayout rootLayout = this.rootLayout;
        GlyphView startBound = this.startBound;
        GlyphView endBound = this.endBound;
        GlyphView trackStart = this.trackStart;
        GlyphView trackEnd = this.trackEnd;
        GlyphView thumbLeft = this.thumbLeft;
        GlyphView thumbRight = this.thumbRight;
        TextView valueLabel = this.valueLabel;
        GlyphView dragHandle = this.dragHandle;
        LinearLayout container = this.container;
        GlyphView closeButton = this.closeButton;
        Animator animator = this.animator;
        WindowManager.LayoutParams windowParams = this.windowParams;
        Ref.ObjectRef dismissor = this.dismissor;
        TextView titleView = this.titleView;
        Ref.BooleanRef progressBar = this.progressBar;
        TextView subtitleView = this.subtitleView;
        MutableState selectedState = this.selectedState;
        MutableState enabledState = this.enabledState;
        int widthPx = this.widthPx;
        int heightPx = this.heightPx;
        int gravity = this.gravity;
        float alpha = this.alpha;
        float scale = this.scale;
        LannoRoPlayer themeHolder = this.themeHolder;
        // The first two arguments are always 1.0F, with alpha and scale third and fourth. The
        // argument order here is not the constructor's: for example, widthPx comes before
        // windowParams here but after it in the constructor. Any positional edit must follow
        // showControls's parameter list.
        PlayerFloatWindow.showControls(1.0F, 1.0F, alpha, scale, widthPx, heightPx, gravity, windowParams, rootLayout, container, valueLabel, titleView, subtitleView, this.progressState, this.hintState, this.errorState, this.focusState, this.pressState, this.hoverState, selectedState, enabledState, startBound, endBound, trackStart, trackEnd, thumbLeft,
                thumbRight, dragHandle, closeButton, animator, themeHolder, anchorState, progressBar,
                dismissor);

        return Unit.INSTANCE;
    }
}
