/*
 * Forwards each touch on a floating window's view to PlayerFloatWindow.handleTouch, together with
 * the 46 values captured at construction, and consumes the event. The listener itself holds no
 * logic. The Ref boxes, the layout params, the int array and the MutableState objects are shared
 * references with mutable contents, so what one event writes can be read by the next. The
 * primitive arguments, by contrast, stay fixed.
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

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref;

public final class FloatingWindowTouchListener implements View.OnTouchListener {
    /**
     * Each Ref field is a final pointer to a mutable box: the box never changes, but its element
     * may be rewritten, which is how values can persist from one touch event to the next.
     */
    public final Ref.FloatRef initialParams;
    public final Ref.FloatRef moveState;
    public final Ref.IntRef dragState;
    /**
     * The same LayoutParams object is passed on every event, so any field set on it during one
     * event is still there on the next.
     */
    public final WindowManager.LayoutParams windowParams;
    public final Ref.IntRef resizeState;
    public final Ref.BooleanRef leftBound;
    public final Ref.BooleanRef topBound;
    public final Ref.FloatRef rightBound;
    public final Ref.FloatRef bottomBound;
    public final Ref.LongRef snapState;
    public final Activity activity;
    public final MutableState hintView;
    public final MutableState closeView;
    public final MutableState moveView;
    public final WindowManager windowManager;
    public final FrameLayout rootLayout;
    /**
     * The array is final but its elements are not, so like the Ref boxes it can carry values
     * between calls.
     */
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
    /**
     * touchHandler is an Animator passed through unchanged; this class never starts or cancels it.
     */
    public final Animator touchHandler;
    /**
     * Held in an ObjectRef rather than directly, so the object it points to can be swapped while
     * this field stays final.
     */
    public final Ref.ObjectRef gestureDetector;
    /**
     * touchSlop, minWidth, minHeight, startX and startY are primitives copied in here, so unlike
     * the Ref boxes they keep their construction values for the listener's whole life.
     */
    public final int touchSlop;
    public final int minWidth;
    public final int minHeight;
    public final float startX;
    public final float startY;
    public final LannoRoPlayer settings;
    public final TextView previewView;
    public final MutableState dismissState;
    public final Ref.BooleanRef edgeBounds;
    public final TextView subtitleView;
    public final MutableState showState;
    public final MutableState hideState;
    public final MutableState enterState;
    public final MutableState exitState;
    public final MutableState dragStartState;
    public final MutableState dragEndState;

    /**
     * The argument order must line up with the handleTouch call in onTouch. Many parameters share
     * a type (ten MutableState, eight GlyphView), so a swapped pair still compiles and shows up only at run
     * time.
     */
    public FloatingWindowTouchListener(Ref.FloatRef initialParams, Ref.FloatRef moveState, Ref.IntRef dragState, WindowManager.LayoutParams windowParams, Ref.IntRef resizeState, Ref.BooleanRef leftBound, Ref.BooleanRef topBound, Ref.FloatRef rightBound, Ref.FloatRef bottomBound, Ref.LongRef snapState, Activity activity, MutableState hintView, MutableState closeView, MutableState moveView, WindowManager windowManager, FrameLayout rootLayout, int[] screenLocation, FrameLayout contentLayout, GlyphView leftEdgeAnim, GlyphView topEdgeAnim, GlyphView rightEdgeAnim, GlyphView bottomEdgeAnim, GlyphView scaleAnim, GlyphView alphaAnim, TextView titleView, GlyphView slideAnim, LinearLayout buttonBar, GlyphView fadeAnim, Animator touchHandler, Ref.ObjectRef gestureDetector, int touchSlop, int minWidth, int minHeight, float startX, float startY, LannoRoPlayer settings, TextView previewView, MutableState dismissState, Ref.BooleanRef edgeBounds, TextView subtitleView, MutableState showState, MutableState hideState, MutableState enterState, MutableState exitState, MutableState dragStartState, MutableState dragEndState) {
        // Only references are stored; no box, view or state object is copied, so this listener and
        // anything else holding them see the same objects.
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
        // A null event fails here with a NullPointerException before any state is handed on.
        Intrinsics.checkNotNull(motionEvent);
        // This method does not filter by action, so down, move, up and cancel events all reach
        // handleTouch alike.
        PlayerFloatWindow.handleTouch(this.initialParams, this.moveState, this.dragState, this.windowParams, this.resizeState, this.leftBound, this.topBound, this.rightBound, this.bottomBound, this.snapState, this.activity, this.hintView, this.closeView, this.moveView, this.windowManager, this.rootLayout, this.screenLocation, this.contentLayout, this.leftEdgeAnim, this.topEdgeAnim, this.rightEdgeAnim, this.bottomEdgeAnim, this.scaleAnim, this.alphaAnim, this.titleView, this.slideAnim, this.buttonBar, this.fadeAnim, this.touchHandler, this.gestureDetector, this.touchSlop, this.minWidth, this.minHeight, this.startX, this.startY, this.settings, this.previewView, this.dismissState, this.edgeBounds, this.subtitleView, this.showState, this.hideState, this.enterState, this.exitState, this.dragStartState, this.dragEndState, motionEvent);
        // Returning true on every event marks it consumed, so Android keeps sending this listener
        // the rest of the gesture and skips the view's own onTouchEvent, including its click
        // handling.
        return true;
    }
}
