/*
 * Routes touches on a floating player overlay by deciding, at each down event, whether the touch
 * goes to the visible controls beneath, only closes open menus, or goes to
 * PlayerFloatWindow.handleOverlayTouch along with every piece of shared state. All cross-event
 * state lives in Ref boxes and Compose MutableState objects handed in by the creator, so this
 * listener holds no state of its own. The consumingGesture flag ties a down event to the rest of
 * its gesture: when set, later events are swallowed until up or cancel clears it.
 */
package app.core;
import android.animation.Animator;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref;

public final class OverlayTouchListener implements View.OnTouchListener
{
    /**
     * Set when a down event did nothing but close menus; while it is true, the rest of that
     * gesture is consumed without reaching handleOverlayTouch.
     */
    public final Ref.BooleanRef consumingGesture;
    /**
     * These four open flags are read as Booleans; if any is true at a down event, all four are
     * closed instead of starting a gesture.
     */
    public final MutableState menuOpen;
    public final MutableState panelOpen;
    public final MutableState settingsOpen;
    public final MutableState popupOpen;
    /**
     * When false, no down event is offered to the controls, so every touch goes to the shared
     * handler.
     */
    public final Ref.BooleanRef controlsVisible;
    /**
     * Hit-tested with the down position in view coordinates and a filter that depends on overlay
     * state; a hit makes onTouch return false.
     */
    public final TouchRegion controlsRegion;
    /**
     * From here on, each field is only forwarded unchanged to handleOverlayTouch and never read by
     * this listener; being Ref boxes or MutableState, their values persist between events in those
     * shared objects.
     */
    public final Ref.BooleanRef dragging;
    public final Ref.BooleanRef resizing;
    public final Ref.IntRef activePointer;
    public final WindowManager.LayoutParams layoutParams;
    public final Ref.FloatRef downRawX;
    public final Ref.FloatRef downRawY;
    public final Ref.IntRef startX;
    public final Ref.IntRef startY;
    public final Ref.FloatRef lastRawX;
    public final Ref.FloatRef lastRawY;
    public final MutableState sizeState;
    public final FrameLayout container;
    public final GlyphView playGlyph;
    public final GlyphView prevGlyph;
    public final GlyphView nextGlyph;
    public final GlyphView closeGlyph;
    public final GlyphView lockGlyph;
    public final GlyphView fullscreenGlyph;
    public final TextView titleText;
    public final GlyphView speedGlyph;
    public final LinearLayout controlBar;
    public final GlyphView resizeGlyph;
    public final Animator animator;
    public final Ref.ObjectRef hideJob;
    /**
     * Screen size, touch slop and the scale bounds are plain values fixed when the listener is
     * built.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final int touchSlop;
    public final float minScale;
    public final float maxScale;
    public final LannoRoPlayer player;
    public final TextView timeText;
    public final MutableState progressState;
    public final Ref.BooleanRef seeking;
    public final TextView hintText;
    public final MutableState scaleState;
    public final MutableState offsetXState;
    public final MutableState offsetYState;
    public final Ref.FloatRef pinchStartDistance;
    public final Ref.FloatRef pinchStartScale;
    public final Ref.IntRef pinchStartWidth;
    public final Ref.IntRef pinchStartHeight;
    public final Ref.BooleanRef pinching;
    public final Ref.FloatRef lastTapX;
    public final Ref.FloatRef lastTapY;
    public final Ref.LongRef lastTapTime;
    public final Activity activity;
    public final MutableState dismissSignal;
    public final WindowManager windowManager;
    public final FrameLayout rootLayout;
    public final int[] screenLocation;
    public final float density;
    
    /**
     * Only stores references: the Ref and MutableState arguments are the same objects their owners
     * hold, so changes made through either side are seen by both.
     */
    public OverlayTouchListener(final Ref.BooleanRef consumingGesture, final MutableState menuOpen, final MutableState panelOpen, final MutableState settingsOpen, final MutableState popupOpen, final Ref.BooleanRef controlsVisible, final TouchRegion controlsRegion, final Ref.BooleanRef dragging, final Ref.BooleanRef resizing, final Ref.IntRef activePointer, final WindowManager.LayoutParams layoutParams, final Ref.FloatRef downRawX, final Ref.FloatRef downRawY, final Ref.IntRef startX, final Ref.IntRef startY, final Ref.FloatRef lastRawX, final Ref.FloatRef lastRawY, final MutableState sizeState, final FrameLayout container, final GlyphView playGlyph, final GlyphView prevGlyph, final GlyphView nextGlyph, final GlyphView closeGlyph, final GlyphView lockGlyph, final GlyphView fullscreenGlyph, final TextView titleText, final GlyphView speedGlyph, final LinearLayout controlBar, final GlyphView resizeGlyph, final Animator animator, final Ref.ObjectRef hideJob, final int screenWidth, final int screenHeight, final int touchSlop, final float minScale, final float maxScale, final LannoRoPlayer player, final TextView timeText, final MutableState progressState, final Ref.BooleanRef seeking, final TextView hintText, final MutableState scaleState, final MutableState offsetXState, final MutableState offsetYState, final Ref.FloatRef pinchStartDistance, final Ref.FloatRef pinchStartScale, final Ref.IntRef pinchStartWidth, final Ref.IntRef pinchStartHeight, final Ref.BooleanRef pinching, final Ref.FloatRef lastTapX, final Ref.FloatRef lastTapY, final Ref.LongRef lastTapTime, final Activity activity, final MutableState dismissSignal, final WindowManager windowManager, final FrameLayout rootLayout, final int[] screenLocation, final float density) {
        this.consumingGesture = consumingGesture;
        this.menuOpen = menuOpen;
        this.panelOpen = panelOpen;
        this.settingsOpen = settingsOpen;
        this.popupOpen = popupOpen;
        this.controlsVisible = controlsVisible;
        this.controlsRegion = controlsRegion;
        this.dragging = dragging;
        this.resizing = resizing;
        this.activePointer = activePointer;
        this.layoutParams = layoutParams;
        this.downRawX = downRawX;
        this.downRawY = downRawY;
        this.startX = startX;
        this.startY = startY;
        this.lastRawX = lastRawX;
        this.lastRawY = lastRawY;
        this.sizeState = sizeState;
        this.container = container;
        this.playGlyph = playGlyph;
        this.prevGlyph = prevGlyph;
        this.nextGlyph = nextGlyph;
        this.closeGlyph = closeGlyph;
        this.lockGlyph = lockGlyph;
        this.fullscreenGlyph = fullscreenGlyph;
        this.titleText = titleText;
        this.speedGlyph = speedGlyph;
        this.controlBar = controlBar;
        this.resizeGlyph = resizeGlyph;
        this.animator = animator;
        this.hideJob = hideJob;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.touchSlop = touchSlop;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.player = player;
        this.timeText = timeText;
        this.progressState = progressState;
        this.seeking = seeking;
        this.hintText = hintText;
        this.scaleState = scaleState;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
        this.pinchStartDistance = pinchStartDistance;
        this.pinchStartScale = pinchStartScale;
        this.pinchStartWidth = pinchStartWidth;
        this.pinchStartHeight = pinchStartHeight;
        this.pinching = pinching;
        this.lastTapX = lastTapX;
        this.lastTapY = lastTapY;
        this.lastTapTime = lastTapTime;
        this.activity = activity;
        this.dismissSignal = dismissSignal;
        this.windowManager = windowManager;
        this.rootLayout = rootLayout;
        this.screenLocation = screenLocation;
        this.density = density;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Masked action values are the MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP and
        // 3 is ACTION_CANCEL.
        final int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            // Moves, ups and other non-down events go to the shared handler unless a menu-closing
            // gesture is in progress.
            if (!this.consumingGesture.element) {
                PlayerFloatWindow.handleOverlayTouch(this.dragging, this.resizing, this.activePointer, this.layoutParams, this.downRawX, this.downRawY, this.startX, this.startY, this.lastRawX, this.lastRawY, this.sizeState, this.controlsVisible, this.menuOpen, this.panelOpen, this.settingsOpen, this.popupOpen, this.container, this.playGlyph, this.prevGlyph, this.nextGlyph, this.closeGlyph, this.lockGlyph, this.fullscreenGlyph, this.titleText, this.speedGlyph, this.controlBar, this.resizeGlyph, this.animator, this.hideJob, this.screenWidth, this.screenHeight, this.touchSlop, this.minScale, this.maxScale, this.player, this.timeText, this.progressState, this.seeking, this.hintText, this.scaleState, this.offsetXState, this.offsetYState, this.pinchStartDistance, this.pinchStartScale, this.pinchStartWidth, this.pinchStartHeight, this.pinching, this.lastTapX, this.lastTapY, this.lastTapTime, this.activity, this.dismissSignal, this.windowManager, this.rootLayout, this.screenLocation, this.density, motionEvent);
                return true;
            }
            // the gesture that closed a menu is swallowed until it ends
            if (motionEvent.getActionMasked() == 1 || motionEvent.getActionMasked() == 3) {
                // Clearing only on up or cancel means moves in between stay swallowed, and the
                // next down is routed fresh.
                this.consumingGesture.element = false;
            }
            // Returning true consumes the swallowed event, so it does not reach the view's own
            // onTouchEvent.
            return true;
        }
        else {
            // Each state is cast to Boolean and unboxed, so all four must hold a non-null Boolean
            // or this line throws.
            if (((Boolean)this.menuOpen.getValue()).booleanValue() || ((Boolean)this.panelOpen.getValue()).booleanValue() || ((Boolean)this.settingsOpen.getValue()).booleanValue() || ((Boolean)this.popupOpen.getValue()).booleanValue()) {
                final float x = motionEvent.getX();
                final float y = motionEvent.getY();
                // A down on the controls while a menu is open is left for the control to handle,
                // and the menus stay open.
                if (this.controlsVisible.element && this.controlsRegion.contains(x, y, new OverlayHitFilters(23))) {
                    return false;
                }
                // Closes all four menus through their helpers, then marks the gesture as consumed;
                // this down returns true without reaching handleOverlayTouch.
                this.menuOpen.setValue(false);
                PlayerFloatWindow.clearLongPressState(this.panelOpen);
                PlayerFloatWindow.setFlagState(this.settingsOpen, false);
                PlayerFloatWindow.setLongPressState(this.popupOpen, false);
                this.consumingGesture.element = true;
            }
            else {
                final float x2 = motionEvent.getX();
                final float y2 = motionEvent.getY();
                boolean hit;
                if (!this.controlsVisible.element) {
                    hit = false;
                }
                else if (((PlayerSessionState)PlayerController2.state.getValue()).locked) {
                    hit = this.controlsRegion.contains(x2, y2, new OverlayHitFilters(24));
                }
                else {
                    hit = this.controlsRegion.contains(x2, y2, new BaseHitFilters(11));
                }
                // For example, with no menu open and the controls visible and unlocked, a down
                // inside controlsRegion that the BaseHitFilters(11) filter accepts returns false,
                // while a down outside it goes to handleOverlayTouch and returns true.
                if (hit) {
                    return false;
                }
                // consumingGesture stays false on this path, so later events of this gesture also
                // reach the handler from the first branch.
                PlayerFloatWindow.handleOverlayTouch(this.dragging, this.resizing, this.activePointer, this.layoutParams, this.downRawX, this.downRawY, this.startX, this.startY, this.lastRawX, this.lastRawY, this.sizeState, this.controlsVisible, this.menuOpen, this.panelOpen, this.settingsOpen, this.popupOpen, this.container, this.playGlyph, this.prevGlyph, this.nextGlyph, this.closeGlyph, this.lockGlyph, this.fullscreenGlyph, this.titleText, this.speedGlyph, this.controlBar, this.resizeGlyph, this.animator, this.hideJob, this.screenWidth, this.screenHeight, this.touchSlop, this.minScale, this.maxScale, this.player, this.timeText, this.progressState, this.seeking, this.hintText, this.scaleState, this.offsetXState, this.offsetYState, this.pinchStartDistance, this.pinchStartScale, this.pinchStartWidth, this.pinchStartHeight, this.pinching, this.lastTapX, this.lastTapY, this.lastTapTime, this.activity, this.dismissSignal, this.windowManager, this.rootLayout, this.screenLocation, this.density, motionEvent);
            }
            return true;
        }
    }
}
