package app.core;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.FN;
import app.core.J20;
import app.core.Pk0;
import app.core.Qk0;
import app.core.Rk0;
import app.core.Sk0;
import app.core.Tk0;

/**
 * Holds everything the floating window's touch handling needs and forwards each event to
 * PlayerFloatWindow.handleTouch. The constructor stores references as given, not copies. The
 * arrays, layout params and views are the same objects the creator holds, and changes to them show
 * up here.
 */
public final class FloatingWindowTouchListener implements View.OnTouchListener {
    public final Qk0 initialParams;
    public final Qk0 moveState;
    public final Rk0 dragState;
    public final WindowManager.LayoutParams windowParams;
    public final Rk0 resizeState;
    public final Pk0 leftBound;
    public final Pk0 topBound;
    public final Qk0 rightBound;
    public final Qk0 bottomBound;
    public final Sk0 snapState;
    public final Activity activity;
    public final J20 hintView;
    public final J20 closeView;
    public final J20 moveView;
    public final WindowManager windowManager;
    public final FrameLayout rootLayout;
    public final int[] screenLocation;
    public final FrameLayout contentLayout;
    public final GlyphView leftEdgeAnim;
    public final GlyphView topEdgeAnim;
    public final GlyphView rightEdgeAnim;
    public final GlyphView bottomEdgeAnim;
    public final GlyphView scaleAnim;
    public final GlyphView alphaAnim;
    public final TextView titleView;
    public final GlyphView slideAnim;
    public final LinearLayout buttonBar;
    public final GlyphView fadeAnim;
    public final Animator touchHandler;
    public final Tk0 gestureDetector;
    /**
     * touchSlop, minWidth, minHeight, startX and startY are fixed for each listener instance. New
     * values need a new listener.
     */
    public final int touchSlop;
    public final int minWidth;
    public final int minHeight;
    public final float startX;
    public final float startY;
    public final LannoRoPlayer settings;
    public final TextView previewView;
    public final J20 dismissState;
    public final Pk0 edgeBounds;
    public final TextView subtitleView;
    public final J20 showState;
    public final J20 hideState;
    public final J20 enterState;
    public final J20 exitState;
    public final J20 dragStartState;
    public final J20 dragEndState;

    /**
     * The argument order must line up with the handleTouch call in onTouch. Many parameters share
     * a type (ten J20, eight GlyphView), so a swapped pair still compiles and shows up only at run
     * time.
     */
    public FloatingWindowTouchListener(Qk0 initialParams, Qk0 moveState, Rk0 dragState, WindowManager.LayoutParams windowParams, Rk0 resizeState, Pk0 leftBound, Pk0 topBound, Qk0 rightBound, Qk0 bottomBound, Sk0 snapState, Activity activity, J20 hintView, J20 closeView, J20 moveView, WindowManager windowManager, FrameLayout rootLayout, int[] screenLocation, FrameLayout contentLayout, GlyphView leftEdgeAnim, GlyphView topEdgeAnim, GlyphView rightEdgeAnim, GlyphView bottomEdgeAnim, GlyphView scaleAnim, GlyphView alphaAnim, TextView titleView, GlyphView slideAnim, LinearLayout buttonBar, GlyphView fadeAnim, Animator touchHandler, Tk0 gestureDetector, int touchSlop, int minWidth, int minHeight, float startX, float startY, LannoRoPlayer settings, TextView previewView, J20 dismissState, Pk0 edgeBounds, TextView subtitleView, J20 showState, J20 hideState, J20 enterState, J20 exitState, J20 dragStartState, J20 dragEndState) {
        this.initialParams = initialParams;
        this.moveState = moveState;
        this.dragState = dragState;
        this.windowParams = windowParams;
        this.resizeState = resizeState;
        this.leftBound = leftBound;
        this.topBound = topBound;
        this.rightBound = rightBound;
        this.bottomBound = bottomBound;
        this.snapState = snapState;
        this.activity = activity;
        this.hintView = hintView;
        this.closeView = closeView;
        this.moveView = moveView;
        this.windowManager = windowManager;
        this.rootLayout = rootLayout;
        this.screenLocation = screenLocation;
        this.contentLayout = contentLayout;
        this.leftEdgeAnim = leftEdgeAnim;
        this.topEdgeAnim = topEdgeAnim;
        this.rightEdgeAnim = rightEdgeAnim;
        this.bottomEdgeAnim = bottomEdgeAnim;
        this.scaleAnim = scaleAnim;
        this.alphaAnim = alphaAnim;
        this.titleView = titleView;
        this.slideAnim = slideAnim;
        this.buttonBar = buttonBar;
        this.fadeAnim = fadeAnim;
        this.touchHandler = touchHandler;
        this.gestureDetector = gestureDetector;
        this.touchSlop = touchSlop;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.startX = startX;
        this.startY = startY;
        this.settings = settings;
        this.previewView = previewView;
        this.dismissState = dismissState;
        this.edgeBounds = edgeBounds;
        this.subtitleView = subtitleView;
        this.showState = showState;
        this.hideState = hideState;
        this.enterState = enterState;
        this.exitState = exitState;
        this.dragStartState = dragStartState;
        this.dragEndState = dragEndState;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FN.r(motionEvent);
        // The event is passed last, after every field in declaration order.
        PlayerFloatWindow.handleTouch(this.initialParams, this.moveState, this.dragState, this.windowParams, this.resizeState, this.leftBound, this.topBound, this.rightBound, this.bottomBound, this.snapState, this.activity, this.hintView, this.closeView, this.moveView, this.windowManager, this.rootLayout, this.screenLocation, this.contentLayout, this.leftEdgeAnim, this.topEdgeAnim, this.rightEdgeAnim, this.bottomEdgeAnim, this.scaleAnim, this.alphaAnim, this.titleView, this.slideAnim, this.buttonBar, this.fadeAnim, this.touchHandler, this.gestureDetector, this.touchSlop, this.minWidth, this.minHeight, this.startX, this.startY, this.settings, this.previewView, this.dismissState, this.edgeBounds, this.subtitleView, this.showState, this.hideState, this.enterState, this.exitState, this.dragStartState, this.dragEndState, motionEvent);
        // Always true, so every event counts as consumed. The view's own onTouchEvent and click
        // handling never see it.
        return true;
    }
}
