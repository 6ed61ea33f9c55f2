/*
 * Seek callback for the floating player window: given a position as a Long it seeks the player,
 * records the position in positionState, refreshes the progress views through
 * PlayerFloatWindow.updateProgress and then re-shows the controls through
 * PlayerFloatWindow.showControls. The fields only carry the views, states and layout values
 * captured at construction, so both calls get the same set on every invoke.
 */
package app.core;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ValueUpdateAction implements Function1 {
    public final LannoRoPlayer player;
    public final MutableState positionState;
    public final ScrubberView sourceController;
    public final TextView titleView;
    public final TextView summaryView;
    public final MutableState loadingState;
    /**
     * A Kotlin boolean box handed to showControls as the box itself, so a change made through it
     * is seen by every holder of the same box; tagHolder is passed the same way.
     */
    public final Ref.BooleanRef listHost;
    public final FrameLayout rootLayout;
    public final GlyphView leftButton;
    public final GlyphView rightButton;
    public final GlyphView topButton;
    public final GlyphView bottomButton;
    public final GlyphView startButton;
    public final GlyphView endButton;
    public final TextView hintView;
    public final GlyphView closeButton;
    public final LinearLayout buttonRow;
    public final GlyphView actionButton;
    public final OverlayAnimator overlayConfig;
    public final WindowManager.LayoutParams windowParams;
    public final DisplayHolder displayHolder;
    /**
     * gravityX, gravityY, marginX and the two fractions are fixed at construction and passed
     * unchanged to showControls on every seek.
     */
    public final int gravityX;
    public final int gravityY;
    public final int marginX;
    public final float widthFraction;
    public final float heightFraction;
    public final TextView countView;
    public final MutableState dateState;
    public final Ref.BooleanRef tagHolder;
    public final TextView tagView;
    public final MutableState firstOverlayState;
    public final MutableState secondOverlayState;
    public final MutableState thirdOverlayState;
    public final MutableState fourthOverlayState;
    public final MutableState fifthOverlayState;
    public final MutableState sixthOverlayState;
    public final MutableState seventhOverlayState;

    /**
     * The constructor only stores references; the views and states stay shared with whoever
     * created them.
     */
    public ValueUpdateAction(LannoRoPlayer player, MutableState positionState, ScrubberView sourceController, TextView titleView, TextView summaryView, MutableState loadingState, Ref.BooleanRef listHost, FrameLayout rootLayout, GlyphView leftButton, GlyphView rightButton, GlyphView topButton, GlyphView bottomButton, GlyphView startButton, GlyphView endButton, TextView hintView, GlyphView closeButton, LinearLayout buttonRow, GlyphView actionButton, OverlayAnimator overlayConfig,
                              WindowManager.LayoutParams windowParams, DisplayHolder displayHolder, int gravityX, int gravityY, int marginX, float widthFraction, float heightFraction, TextView countView, MutableState dateState,
                              Ref.BooleanRef tagHolder, TextView tagView, MutableState firstOverlayState, MutableState secondOverlayState, MutableState thirdOverlayState, MutableState fourthOverlayState,
                              MutableState fifthOverlayState, MutableState sixthOverlayState, MutableState seventhOverlayState) {
        this.player = player;
        this.positionState = positionState;
        this.sourceController = sourceController;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.loadingState = loadingState;
        this.listHost = listHost;
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topButton = topButton;
        this.bottomButton = bottomButton;
        this.startButton = startButton;
        this.endButton = endButton;
        this.hintView = hintView;
        this.closeButton = closeButton;
        this.buttonRow = buttonRow;
        this.actionButton = actionButton;
        this.overlayConfig = overlayConfig;
        this.windowParams = windowParams;
        this.displayHolder = displayHolder;
        this.gravityX = gravityX;
        this.gravityY = gravityY;
        this.marginX = marginX;
        this.widthFraction = widthFraction;
        this.heightFraction = heightFraction;
        this.countView = countView;
        this.dateState = dateState;
        this.tagHolder = tagHolder;
        this.tagView = tagView;
        this.firstOverlayState = firstOverlayState;
        this.secondOverlayState = secondOverlayState;
        this.thirdOverlayState = thirdOverlayState;
        this.fourthOverlayState = fourthOverlayState;
        this.fifthOverlayState = fifthOverlayState;
        this.sixthOverlayState = sixthOverlayState;
        this.seventhOverlayState = seventhOverlayState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Long argument fails this cast with ClassCastException, and a null one fails when
        // it is unboxed on the next line.
        Long value = (Long) obj;
        long position = value;
        // The seek comes first, so updateProgress, which receives the player, is called after the
        // new position has been requested.
        this.player.seekTo(position);
        // The same boxed Long is written to positionState, so the state holds exactly the value
        // that was sought.
        this.positionState.setValue(value);
        PlayerFloatWindow.updateProgress(this.player, this.sourceController, this.titleView, this.summaryView, this.positionState, this.loadingState);
        // showControls gets 1.0f for its first two float parameters, then the size fractions and
        // placement values, then all views, overlay states, buttons and shared boxes.
        PlayerFloatWindow.showControls(1.0f, 1.0f, this.widthFraction, this.heightFraction, this.gravityX, this.gravityY, this.marginX, this.windowParams, this.rootLayout, this.buttonRow, this.hintView, this.countView, this.tagView, this.dateState, this.firstOverlayState, this.secondOverlayState, this.thirdOverlayState, this.fourthOverlayState, this.fifthOverlayState, this.sixthOverlayState, this.seventhOverlayState, this.leftButton, this.rightButton, this.topButton, this.bottomButton, this.startButton, this.endButton, this.closeButton, this.actionButton, this.overlayConfig, this.player, this.listHost, this.tagHolder, this.displayHolder);
        return Unit.INSTANCE;
    }
}
