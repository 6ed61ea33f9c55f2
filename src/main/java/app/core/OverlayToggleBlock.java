/*
 * Click action for a floating player overlay, built as a no-argument function. The first
 * constructor sets stage 0 and the second sets stage 1. Stage 0 takes a new value from
 * BoostSpeed.next, writes it to overlayFlag, updates two overlay states and redraws the controls.
 * Any other stage toggles playback on the wrapped player, refreshes the play icons, logs the state
 * before and after, then redraws. Both paths end in PlayerFloatWindow.showControls with the same
 * geometry.
 */
package app.core;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.compose.runtime.MutableState;
import android.animation.Animator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class OverlayToggleBlock implements Function0 {
    /**
     * 0 from the first constructor and 1 from the second; invoke treats any value other than 0 as
     * the play toggle.
     */
    public final int stage;

    public final LannoRoPlayer player;
    public final TextView statusView;
    public final GlyphView animAlpha;
    public final GlyphView animLeft;
    public final MutableState overlayEnabled;
    public final MutableState overlayVisible;
    public final LinearLayout container;
    public final GlyphView animIn;
    public final MutableState overlayFlag;
    /**
     * The Ref and MutableState fields are shared holders: whatever showControls or the helpers
     * write through them is seen by the creator and by any other block built on the same holders.
     */
    public final Ref.BooleanRef overlayState;
    /**
     * Size, gravity and the start position are fixed at construction and passed unchanged to each
     * showControls call.
     */
    public final int widthPx;
    public final int heightPx;
    public final Ref.BooleanRef actionButton;
    public final MutableState uiToggle;
    public final MutableState flagA;
    public final MutableState flagB;
    public final TextView titleView;
    public final WindowManager.LayoutParams layoutParams;
    public final Ref.ObjectRef viewHolder;
    public final FrameLayout overlayLayout;
    public final GlyphView animRight;
    public final GlyphView animExtra;
    public final GlyphView animScale;
    public final GlyphView animTop;
    public final GlyphView animBottom;
    public final Animator windowConfig;
    public final int gravity;
    public final TextView hintView;
    public final MutableState flagC;
    public final MutableState flagD;
    public final MutableState flagE;
    public final float startX;
    public final float startY;

    /**
     * Stage 0 constructor. Its parameter order differs from the stage 1 constructor even though
     * both fill the same fields, so match each argument by position.
     */
    public OverlayToggleBlock(MutableState uiToggle, MutableState overlayFlag, MutableState overlayEnabled, MutableState overlayVisible, Ref.BooleanRef overlayState, FrameLayout overlayLayout, GlyphView animTop, GlyphView animBottom, GlyphView animLeft, GlyphView animRight, GlyphView animAlpha, GlyphView animScale, TextView titleView, GlyphView animExtra, LinearLayout container, GlyphView animIn, Animator windowConfig, WindowManager.LayoutParams layoutParams, Ref.ObjectRef viewHolder, int widthPx, int heightPx, int gravity, float startX, float startY, LannoRoPlayer player, TextView statusView, Ref.BooleanRef actionButton, TextView hintView, MutableState flagA, MutableState flagB, MutableState flagC, MutableState flagD, MutableState flagE) {
        this.stage = 0;
        this.uiToggle = uiToggle;
        this.overlayFlag = overlayFlag;
        this.overlayEnabled = overlayEnabled;
        this.overlayVisible = overlayVisible;
        this.overlayState = overlayState;
        this.overlayLayout = overlayLayout;
        this.animTop = animTop;
        this.animBottom = animBottom;
        this.animLeft = animLeft;
        this.animRight = animRight;
        this.animAlpha = animAlpha;
        this.animScale = animScale;
        this.titleView = titleView;
        this.animExtra = animExtra;
        this.container = container;
        this.animIn = animIn;
        this.windowConfig = windowConfig;
        this.layoutParams = layoutParams;
        this.viewHolder = viewHolder;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.gravity = gravity;
        this.startX = startX;
        this.startY = startY;
        this.player = player;
        this.statusView = statusView;
        this.actionButton = actionButton;
        this.hintView = hintView;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
    }

    /**
     * Stage 1 constructor; it fills the same fields from a different parameter order.
     */
    public OverlayToggleBlock(LannoRoPlayer player, GlyphView animTop, GlyphView animBottom, MutableState uiToggle, Ref.BooleanRef overlayState, FrameLayout overlayLayout, GlyphView animLeft, GlyphView animRight, GlyphView animAlpha, GlyphView animScale, GlyphView animExtra, TextView titleView, GlyphView animIn, LinearLayout container, Animator windowConfig, WindowManager.LayoutParams layoutParams, Ref.ObjectRef viewHolder, int widthPx, int heightPx, int gravity, float startX, float startY, TextView statusView, MutableState overlayFlag, Ref.BooleanRef actionButton, TextView hintView, MutableState overlayEnabled, MutableState overlayVisible, MutableState flagA, MutableState flagB, MutableState flagC, MutableState flagD, MutableState flagE) {
        this.stage = 1;
        this.player = player;
        this.animTop = animTop;
        this.animBottom = animBottom;
        this.uiToggle = uiToggle;
        this.overlayState = overlayState;
        this.overlayLayout = overlayLayout;
        this.animLeft = animLeft;
        this.animRight = animRight;
        this.animAlpha = animAlpha;
        this.animScale = animScale;
        this.animExtra = animExtra;
        this.titleView = titleView;
        this.animIn = animIn;
        this.container = container;
        this.windowConfig = windowConfig;
        this.layoutParams = layoutParams;
        this.viewHolder = viewHolder;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.gravity = gravity;
        this.startX = startX;
        this.startY = startY;
        this.statusView = statusView;
        this.overlayFlag = overlayFlag;
        this.actionButton = actionButton;
        this.hintView = hintView;
        this.overlayEnabled = overlayEnabled;
        this.overlayVisible = overlayVisible;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
    }
    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        switch (this.stage) {
            case 0: {
                final List levels = BoostSpeed.LEVELS;
                // In this stage uiToggle must hold a Number; stage 1 reads the same state as a
                // Boolean, and a mismatch throws ClassCastException. The new value goes to
                // overlayFlag, not back to uiToggle.
                Float next = BoostSpeed.next(((Number)this.uiToggle.getValue()).floatValue());
                this.overlayFlag.setValue(next);
                // Hands false with overlayEnabled and true with overlayVisible to
                // PlayerFloatWindow helpers before showControls runs.
                PlayerFloatWindow.setFlagState(this.overlayEnabled, false);
                PlayerFloatWindow.setLongPressState(this.overlayVisible, true);
                // Passes two 1.0 values and the stored geometry. The states and glyph views sit in
                // different positions than in the stage 1 call, so a change to showControls's
                // parameters must update both calls.
                PlayerFloatWindow.showControls(1.0f, 1.0f, this.startX, this.startY, this.widthPx, this.heightPx, this.gravity, this.layoutParams, this.overlayLayout, this.container, this.titleView, this.statusView, this.hintView, this.uiToggle, this.flagA, this.flagB, this.flagC, this.flagD, this.flagE, this.overlayEnabled, this.overlayVisible, this.animTop, this.animBottom, this.animLeft, this.animRight, this.animAlpha, this.animScale, this.animExtra, this.animIn, this.windowConfig, this.player, this.overlayState, this.actionButton, this.viewHolder);
                break;
            }
            default: {
                // Captured before the toggle so that the log line can show both the old and the
                // new playing state.
                final boolean b = this.player.player.isPlaying();
                PlayerFloatWindow.togglePlayPause(this.player);
                // Reads the player after the toggle, so the icons reflect the new state.
                PlayerFloatWindow.updatePlayIcons(this.player, this.animTop, this.animBottom, this.uiToggle);
                final HandoffLogger log = HandoffLogger.INSTANCE;
                // Example: pausing a playing overlay logs was=true now=false under the PLAY tag.
                // ui reads uiToggle as a Boolean, and max reads PlayerFloatWindow.atMaxWidth.
                log.log("PLAY", "overlay toggle was=" + b + " now=" + this.player.player.isPlaying() + " ui=" + ((Boolean)this.uiToggle.getValue()).booleanValue() + " max=" + PlayerFloatWindow.atMaxWidth);
                // Here overlayFlag, overlayEnabled and overlayVisible come before flagA to flagE,
                // and animTop is passed after animIn.
                PlayerFloatWindow.showControls(1.0f, 1.0f, this.startX, this.startY, this.widthPx, this.heightPx, this.gravity, this.layoutParams, this.overlayLayout, this.container, this.titleView, this.statusView, this.hintView, this.overlayFlag, this.overlayEnabled, this.overlayVisible, this.flagA, this.flagB, this.flagC, this.flagD, this.flagE, this.animLeft, this.animRight, this.animAlpha, this.animScale, this.animBottom, this.animExtra, this.animIn, this.animTop, this.windowConfig, this.player, this.overlayState, this.actionButton, this.viewHolder);
                break;
            }
        }
        return unit;
    }
}
