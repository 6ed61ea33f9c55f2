/*
 * Handles a tap on the floating player window by switching its wide mode and then showing its
 * controls. Every view, state holder, layout parameter and number it needs is captured at
 * construction and passed unchanged to two static `PlayerFloatWindow` routines. Both calls receive
 * the same mutable objects, so the second one sees whatever the first one changed in them.
 */
package app.core;
import android.animation.Animator;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref;

/**
 * Holds no logic of its own; each field is a value captured when the listener was built and is
 * handed on by `onClick`.
 */
public final class OverlayClickListener implements View.OnClickListener {
    /**
     * Window layout parameters shared with both calls, so changes made while toggling are visible
     * when the controls are shown.
     */
    public final WindowManager.LayoutParams layoutParams;
    public final MutableState mutableState;
    public final int[] intArray;
    public final MutableState mutableState2;
    public final MutableState mutableState3;
    public final WindowManager windowManager;
    public final FrameLayout frameLayout;
    /**
     * A mutable boolean box; both calls receive the same instance, so a flag set by one is read by
     * the other.
     */
    public final Ref.BooleanRef anchorState;
    public final FrameLayout frameLayout2;
    public final GlyphView glyphView;
    public final GlyphView glyphView2;
    public final GlyphView glyphView3;
    public final GlyphView glyphView4;
    public final GlyphView glyphView5;
    public final GlyphView glyphView6;
    public final TextView textView;
    public final GlyphView glyphView7;
    public final LinearLayout linearLayout;
    public final GlyphView glyphView8;
    public final Animator animator;
    /**
     * Shared object box, passed by reference so a value stored in it outlives a single click.
     */
    public final Ref.ObjectRef ref;
    /**
     * The three ints and two floats below are fixed at construction and reach both calls unchanged
     * on every click.
     */
    public final int intValue;
    public final int intValue2;
    public final int intValue3;
    public final float floatValue;
    public final float floatValue2;
    public final LannoRoPlayer lannoRoPlayer;
    public final TextView textView2;
    public final MutableState mutableState4;
    public final Ref.BooleanRef anchorState2;
    public final TextView textView3;
    public final MutableState mutableState5;
    public final MutableState mutableState6;
    public final MutableState mutableState7;
    /**
     * `mutableState7` through `mutableState10` are passed only to `showControls`.
     */
    public final MutableState mutableState8;
    public final MutableState mutableState9;
    public final MutableState mutableState10;

    /**
     * Stores all 37 arguments as given; none are checked for null here.
     */
    public OverlayClickListener(WindowManager.LayoutParams layoutParams, MutableState mutableState, int[] intArray, MutableState mutableState2, MutableState mutableState3, WindowManager windowManager, FrameLayout frameLayout, Ref.BooleanRef anchorState, FrameLayout frameLayout2, GlyphView glyphView, GlyphView glyphView2, GlyphView glyphView3, GlyphView glyphView4, GlyphView glyphView5, GlyphView glyphView6, TextView textView, GlyphView glyphView7, LinearLayout linearLayout, GlyphView glyphView8, Animator animator, Ref.ObjectRef ref, int intValue, int intValue2, int intValue3, float floatValue, float floatValue2, LannoRoPlayer lannoRoPlayer, TextView textView2, MutableState mutableState4, Ref.BooleanRef anchorState2, TextView textView3, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10) {
        this.layoutParams = layoutParams;
        this.mutableState = mutableState;
        this.intArray = intArray;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
        this.windowManager = windowManager;
        this.frameLayout = frameLayout;
        this.anchorState = anchorState;
        this.frameLayout2 = frameLayout2;
        this.glyphView = glyphView;
        this.glyphView2 = glyphView2;
        this.glyphView3 = glyphView3;
        this.glyphView4 = glyphView4;
        this.glyphView5 = glyphView5;
        this.glyphView6 = glyphView6;
        this.textView = textView;
        this.glyphView7 = glyphView7;
        this.linearLayout = linearLayout;
        this.glyphView8 = glyphView8;
        this.animator = animator;
        this.ref = ref;
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.intValue3 = intValue3;
        this.floatValue = floatValue;
        this.floatValue2 = floatValue2;
        this.lannoRoPlayer = lannoRoPlayer;
        this.textView2 = textView2;
        this.mutableState4 = mutableState4;
        this.anchorState2 = anchorState2;
        this.textView3 = textView3;
        this.mutableState5 = mutableState5;
        this.mutableState6 = mutableState6;
        this.mutableState7 = mutableState7;
        this.mutableState8 = mutableState8;
        this.mutableState9 = mutableState9;
        this.mutableState10 = mutableState10;
    }

    @Override
    public final void onClick(View view) {
        // Runs first, on the first six states and the shared views, switching the window between
        // its two sizes.
        PlayerFloatWindow.toggleWide(layoutParams, mutableState, intArray, mutableState2, mutableState3, windowManager, frameLayout, anchorState, frameLayout2, glyphView, glyphView2, glyphView3, glyphView4, glyphView5, glyphView6, textView, glyphView7, linearLayout, glyphView8, animator, ref, intValue, intValue2, intValue3, floatValue, floatValue2, lannoRoPlayer, textView2, mutableState4, anchorState2, textView3, mutableState5, mutableState6);
        // Runs after the toggle, with the two leading 1.0f values and the full set of states, so
        // the controls are shown for the size just chosen.
        PlayerFloatWindow.showControls(1.0f, 1.0f, floatValue, floatValue2, intValue, intValue2, intValue3, layoutParams, frameLayout2, linearLayout, textView, textView2, textView3, mutableState4, mutableState5, mutableState, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, glyphView, glyphView2, glyphView3, glyphView4, glyphView5, glyphView6, glyphView7, glyphView8, animator, lannoRoPlayer, anchorState, anchorState2, ref);
    }
}
