/*
 * Reacts to a new float value by running a fixed sequence of PlayerFloatWindow updates for a
 * floating player window. The player, the window's layout params, its views and glyph buttons, an
 * animator, and several MutableState and Ref holders are captured at construction and never
 * replaced. Each invoke applies the zoom, refreshes the speed text, clears two state flags and
 * then re-shows the controls with the captured objects. The class adds no logic beyond the order
 * of these calls.
 */
package app.core;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;
import kotlin.jvm.internal.Ref;

public final class DialogOverlayController implements Function1 {
    public final LannoRoPlayer ownerState;
    public final Ref.BooleanRef anchorState;
    public final MutableState positionState;
    public final TextView titleView;
    public final MutableState titleState;
    public final MutableState bodyState;
    public final MutableState footerState;
    public final Ref.BooleanRef dragState;
    public final FrameLayout rootLayout;
    public final GlyphView closeButton;
    public final GlyphView minimizeButton;
    public final GlyphView maximizeButton;
    public final GlyphView previousButton;
    public final GlyphView nextButton;
    public final GlyphView okButton;
    public final TextView messageView;
    public final GlyphView cancelButton;
    public final LinearLayout buttonRow;
    public final GlyphView iconButton;
    public final Animator windowState;
    public final WindowManager.LayoutParams windowParams;
    public final Ref.ObjectRef dimState;
    public final int widthPx;
    public final int heightPx;
    public final int paddingPx;
    public final float startAlpha;
    public final float endAlpha;
    public final Ref.BooleanRef contentState;
    public final TextView captionView;
    public final MutableState leftState;
    public final MutableState rightState;
    public final MutableState topState;
    public final MutableState bottomState;
    public final MutableState centerState;

    /**
     * Each argument goes to the field in the same position as the declarations. Many arguments
     * share the types GlyphView, TextView and MutableState, so swapping two of them at a call site
     * compiles but wires the wrong view or state.
     */
    public DialogOverlayController(LannoRoPlayer lannoRoPlayer_, Ref.BooleanRef anchorState_, MutableState mutableState_, TextView textView_, MutableState mutableState2_, MutableState mutableState3_, MutableState mutableState4_, Ref.BooleanRef anchorState2_, FrameLayout frameLayout_, GlyphView glyphView_, GlyphView glyphView2_, GlyphView glyphView3_, GlyphView glyphView4_, GlyphView glyphView5_, GlyphView glyphView6_, TextView textView2_, GlyphView glyphView7_, LinearLayout linearLayout_, GlyphView glyphView8_, Animator animator_, WindowManager.LayoutParams layoutParams_, Ref.ObjectRef ref_, int width_, int height_, int padding_, float startAlpha_, float endAlpha_, Ref.BooleanRef anchorState3_, TextView textView3_, MutableState mutableState5_, MutableState mutableState6_, MutableState mutableState7_, MutableState mutableState8_, MutableState mutableState9_) {
        ownerState = lannoRoPlayer_;
        anchorState = anchorState_;
        positionState = mutableState_;
        titleView = textView_;
        titleState = mutableState2_;
        bodyState = mutableState3_;
        footerState = mutableState4_;
        dragState = anchorState2_;
        rootLayout = frameLayout_;
        closeButton = glyphView_;
        minimizeButton = glyphView2_;
        maximizeButton = glyphView3_;
        previousButton = glyphView4_;
        nextButton = glyphView5_;
        okButton = glyphView6_;
        messageView = textView2_;
        cancelButton = glyphView7_;
        buttonRow = linearLayout_;
        iconButton = glyphView8_;
        windowState = animator_;
        windowParams = layoutParams_;
        dimState = ref_;
        widthPx = width_;
        heightPx = height_;
        paddingPx = padding_;
        this.startAlpha = startAlpha_;
        this.endAlpha = endAlpha_;
        contentState = anchorState3_;
        captionView = textView3_;
        leftState = mutableState5_;
        rightState = mutableState6_;
        topState = mutableState7_;
        bottomState = mutableState8_;
        centerState = mutableState9_;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Float; any other type fails this cast with ClassCastException.
        float zoomValue = (Float) value;
        // The zoom is applied through the player, the anchor flag and positionState before
        // anything else in this call.
        PlayerFloatWindow.applyZoom(ownerState, anchorState, positionState, zoomValue);
        PlayerFloatWindow.updateSpeed(ownerState, titleView, titleState);
        // bodyState and footerState are both set to false here and then passed to showControls, so
        // that call sees them already cleared.
        PlayerFloatWindow.setFlagState(bodyState, false);
        PlayerFloatWindow.setLongPressState(footerState, false);
        // The first two arguments are fixed at 1.0f, followed by the stored start and end alpha
        // and the pixel sizes. titleView and titleState are passed again after being used by
        // updateSpeed above.
        PlayerFloatWindow.showControls(1.0f, 1.0f, startAlpha, endAlpha, widthPx, heightPx, paddingPx, windowParams, rootLayout, buttonRow, messageView, titleView, captionView, titleState, leftState, rightState, topState, bottomState, centerState, bodyState, footerState, closeButton, minimizeButton, maximizeButton, previousButton, nextButton, okButton, cancelButton, iconButton, windowState, ownerState, dragState, contentState, dimState);
        return Unit.INSTANCE;
    }
}
