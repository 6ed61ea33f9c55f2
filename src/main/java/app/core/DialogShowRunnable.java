/*
 * Runnable that carries every view, state and measurement of a floating player window; when run,
 * it resets the gesture state and then re-applies the window layout. run first sets the shared
 * anchor flag to false and clears or falsifies the tap, long-press, flag and press states. Only
 * then does it hand all captured values to PlayerFloatWindow.applyLayout, so the layout is
 * computed from the reset state. The object holds no state of its own besides these references.
 */
package app.core;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref;

public final class DialogShowRunnable implements Runnable {
    /**
     * Ref.BooleanRef is a shared mutable box, so setting it here is visible to every other lambda
     * holding the same reference; secondaryAnchorState is shared the same way.
     */
    public final Ref.BooleanRef anchorState;
    public final MutableState tapState;
    public final MutableState longPressState;
    public final MutableState flagState;
    public final MutableState pressState;
    public final FrameLayout rootLayout;
    public final GlyphView contentView;
    /**
     * Scale, sizes, offsets and margin are passed through unchanged to applyLayout; nothing in
     * this class interprets them.
     */
    public final float scale;
    public final GlyphView headerView;
    public final GlyphView footerView;
    public final GlyphView leftButtonView;
    public final GlyphView centerButtonView;
    public final GlyphView rightButtonView;
    public final TextView titleText;
    public final GlyphView seekBarView;
    public final LinearLayout controlsLayout;
    public final GlyphView overlayView;
    public final WindowStyleHolder windowStyle;
    public final WindowManager.LayoutParams layoutParams;
    public final Config config;
    public final int screenWidth;
    public final int screenHeight;
    public final float minSize;
    public final int margin;
    public final float offsetX;
    public final float offsetY;
    public final FloatingPlayer player;
    public final TextView timeText;
    public final MutableState dragState;
    public final Ref.BooleanRef secondaryAnchorState;
    public final TextView speedText;
    public final MutableState resizeState;
    public final MutableState controlsState;
    public final MutableState lockState;

    /**
     * Constructor parameters are ordered differently from the fields and include several runs of
     * the same type (GlyphView, MutableState, TextView). A caller that swaps two of them still
     * compiles, so match arguments by name.
     */
    public DialogShowRunnable(float scale, float minSize, float offsetX, float offsetY, int screenWidth, int screenHeight, int margin, WindowManager.LayoutParams layoutParams, FrameLayout rootLayout, LinearLayout controlsLayout, TextView titleText, TextView timeText, TextView speedText, MutableState tapState, MutableState longPressState, MutableState flagState, MutableState pressState, MutableState dragState, MutableState resizeState, MutableState controlsState, MutableState lockState, GlyphView contentView, GlyphView headerView, GlyphView footerView, GlyphView leftButtonView, GlyphView centerButtonView, GlyphView rightButtonView, GlyphView seekBarView, GlyphView overlayView, WindowStyleHolder windowStyle, FloatingPlayer player, Ref.BooleanRef anchorState, Ref.BooleanRef secondaryAnchorState, Config config) {
        this.anchorState = anchorState;
        this.tapState = tapState;
        this.longPressState = longPressState;
        this.flagState = flagState;
        this.pressState = pressState;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.scale = scale;
        this.headerView = headerView;
        this.footerView = footerView;
        this.leftButtonView = leftButtonView;
        this.centerButtonView = centerButtonView;
        this.rightButtonView = rightButtonView;
        this.titleText = titleText;
        this.seekBarView = seekBarView;
        this.controlsLayout = controlsLayout;
        this.overlayView = overlayView;
        this.windowStyle = windowStyle;
        this.layoutParams = layoutParams;
        this.config = config;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.minSize = minSize;
        this.margin = margin;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.player = player;
        this.timeText = timeText;
        this.dragState = dragState;
        this.secondaryAnchorState = secondaryAnchorState;
        this.speedText = speedText;
        this.resizeState = resizeState;
        this.controlsState = controlsState;
        this.lockState = lockState;
    }

    @Override
    public final void run() {
        Ref.BooleanRef anchorState = this.anchorState;
        // The anchor flag is cleared before applyLayout receives it, so applyLayout always starts
        // with it false.
        anchorState.element = false;
        PlayerFloatWindow.clearTapState(this.tapState);
        PlayerFloatWindow.clearLongPressState(this.longPressState);
        // flagState and pressState are set to false through setter helpers, while the tap and
        // long-press states above go through clear helpers.
        PlayerFloatWindow.setFlagState(this.flagState, false);
        PlayerFloatWindow.setLongPressState(this.pressState, false);
        MutableState controlsState = this.controlsState;
        MutableState lockState = this.lockState;
        // Every captured value is forwarded in applyLayout's own parameter order, which differs
        // from this constructor's. The two lists must be kept in step when either changes.
        PlayerFloatWindow.applyLayout(anchorState, this.rootLayout, this.contentView, this.scale, this.headerView, this.footerView, this.leftButtonView, this.centerButtonView, this.rightButtonView, this.titleText, this.seekBarView, this.controlsLayout, this.overlayView, this.windowStyle, this.layoutParams, this.config, this.screenWidth, this.screenHeight, this.minSize, this.margin, this.offsetX, this.offsetY, this.player, this.timeText, this.dragState, this.secondaryAnchorState, this.speedText, this.resizeState, controlsState, lockState);
    }
}
