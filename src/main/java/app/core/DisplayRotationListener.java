/*
 * Reacts to display changes by building an UpdateRunnable from a large set of captured views,
 * Compose states, Kotlin Ref holders and fixed numbers. It posts that update to a Handler twice:
 * once right away and once 350 ms later. The constructor only stores its arguments in final
 * fields, and onDisplayChanged is the only method that reads them. The Ref holders, MutableState
 * objects, views and int array are passed by reference, so both runs, and any other code holding
 * them, work on the same mutable values. Display additions and removals do nothing.
 */
package app.core;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import android.animation.Animator;
import kotlin.jvm.internal.Ref;
import android.view.TextureView;

public final class DisplayRotationListener implements DisplayManager.DisplayListener {
    /**
     * Every update is posted to this handler, so UpdateRunnable runs on its looper thread.
     */
    public final Handler handler;
    public final FrameLayout layout;
    /**
     * Passed unchanged to every UpdateRunnable.
     */
    public final long startTime;
    public final WindowManager.LayoutParams layoutParams;
    /**
     * The same array instance goes to each UpdateRunnable, so writes one run makes to it are seen
     * by the next.
     */
    public final int[] location;
    public final Ref.ObjectRef topView;
    public final Ref.IntRef rootView;
    public final Activity activity;
    public final TextureView overlayCallback;
    public final MutableState visibleState;
    public final MutableState alphaState;
    public final MutableState offsetState;
    public final WindowManager windowManager;
    public final MutableState widthState;
    public final MutableState heightState;
    public final Ref.BooleanRef dragHandle;
    public final FrameLayout container;
    public final GlyphView fadeInAnim;
    public final GlyphView fadeOutAnim;
    public final GlyphView scaleInAnim;
    public final GlyphView scaleOutAnim;
    public final GlyphView slideInAnim;
    public final GlyphView slideOutAnim;
    public final TextView messageView;
    public final GlyphView bounceAnim;
    public final LinearLayout buttonRow;
    public final GlyphView pulseAnim;
    public final Animator settings;
    public final Ref.ObjectRef anchorView;
    /**
     * These five numbers are fixed at construction, so every update reuses the values captured
     * then rather than reading them afresh.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final int density;
    public final float offsetX;
    public final float offsetY;
    public final LannoRoPlayer theme;
    public final TextView subtitleView;
    public final MutableState contentState;
    public final Ref.BooleanRef pinState;
    public final TextView titleView;
    public final MutableState positionState;
    public final MutableState snapshotState;

    /**
     * Arguments arrive in a different order from both the fields and UpdateRunnable's parameters.
     * The two floats go to offsetX and offsetY, the three ints to screenWidth, screenHeight and
     * density, and the long to startTime. The first BooleanRef goes to dragHandle and the second
     * to pinState, the IntRef to rootView, and the two ObjectRefs to topView and then anchorView.
     */
    public DisplayRotationListener(float f, float f2, int i, int i2, int i3, long j, Activity activity, Handler handler, WindowManager.LayoutParams layoutParams, WindowManager windowManager, FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, GlyphView glyphView, GlyphView glyphView2, GlyphView glyphView3, GlyphView glyphView4, GlyphView glyphView5, GlyphView glyphView6, GlyphView glyphView7, GlyphView glyphView8, Animator animator, TextureView overlayCallback, LannoRoPlayer lannoRoPlayer, Ref.BooleanRef anchorState, Ref.BooleanRef anchorState2, Ref.IntRef intHolder, Ref.ObjectRef ref, Ref.ObjectRef ref2, int[] iArr) {
        this.handler = handler;
        this.layout = frameLayout;
        this.startTime = j;
        this.layoutParams = layoutParams;
        this.location = iArr;
        this.topView = ref;
        this.rootView = intHolder;
        this.activity = activity;
        this.overlayCallback = overlayCallback;
        this.visibleState = mutableState;
        this.alphaState = mutableState2;
        this.offsetState = mutableState3;
        this.windowManager = windowManager;
        this.widthState = mutableState4;
        this.heightState = mutableState5;
        this.dragHandle = anchorState;
        this.container = frameLayout2;
        this.fadeInAnim = glyphView;
        this.fadeOutAnim = glyphView2;
        this.scaleInAnim = glyphView3;
        this.scaleOutAnim = glyphView4;
        this.slideInAnim = glyphView5;
        this.slideOutAnim = glyphView6;
        this.messageView = textView;
        this.bounceAnim = glyphView7;
        this.buttonRow = linearLayout;
        this.pulseAnim = glyphView8;
        this.settings = animator;
        this.anchorView = ref2;
        this.screenWidth = i;
        this.screenHeight = i2;
        this.density = i3;
        this.offsetX = f;
        this.offsetY = f2;
        this.theme = lannoRoPlayer;
        this.subtitleView = textView2;
        this.contentState = mutableState6;
        this.pinState = anchorState2;
        this.titleView = textView3;
        this.positionState = mutableState7;
        this.snapshotState = mutableState8;
    }

    /**
     * New displays are ignored; only changes trigger updates.
     */
    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayChanged(int i) {
        // The display id is not consulted, so a change on any display produces the same pair of
        // updates. Fields are copied to locals only to build the long argument lists below.
        FrameLayout frameLayout = this.layout;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        int[] iArr = this.location;
        Ref.ObjectRef ref = this.topView;
        Ref.IntRef intHolder = this.rootView;
        TextureView overlayCallback = this.overlayCallback;
        MutableState mutableState = this.offsetState;
        WindowManager windowManager = this.windowManager;
        Ref.BooleanRef anchorState = this.dragHandle;
        FrameLayout frameLayout2 = this.container;
        GlyphView glyphView = this.fadeInAnim;
        GlyphView glyphView2 = this.fadeOutAnim;
        GlyphView glyphView3 = this.scaleInAnim;
        GlyphView glyphView4 = this.scaleOutAnim;
        GlyphView glyphView5 = this.slideInAnim;
        GlyphView glyphView6 = this.slideOutAnim;
        TextView textView = this.messageView;
        GlyphView glyphView7 = this.bounceAnim;
        LinearLayout linearLayout = this.buttonRow;
        GlyphView glyphView8 = this.pulseAnim;
        Animator animator = this.settings;
        Ref.ObjectRef ref2 = this.anchorView;
        TextView textView2 = this.subtitleView;
        long j = this.startTime;
        Activity activity = this.activity;
        MutableState mutableState2 = this.visibleState;
        MutableState mutableState3 = this.alphaState;
        MutableState mutableState4 = this.widthState;
        MutableState mutableState5 = this.heightState;
        int i2 = this.screenWidth;
        int i3 = this.screenHeight;
        int i4 = this.density;
        float f = this.offsetX;
        float f2 = this.offsetY;
        LannoRoPlayer lannoRoPlayer = this.theme;
        MutableState mutableState6 = this.contentState;
        Ref.BooleanRef anchorState2 = this.pinState;
        TextView textView3 = this.titleView;
        MutableState mutableState7 = this.positionState;
        MutableState mutableState8 = this.snapshotState;
        // UpdateRunnable takes its arguments in its own order, starting with the layout, start
        // time, layout params and location array. Swapping two arguments of the same type, such as
        // the MutableStates or TextViews, still compiles but passes the wrong value.
        UpdateRunnable updateRunnable = new UpdateRunnable(frameLayout, j, layoutParams, iArr, ref, intHolder, activity, overlayCallback, mutableState2, mutableState3, mutableState, windowManager, mutableState4, mutableState5, anchorState, frameLayout2, glyphView, glyphView2, glyphView3, glyphView4, glyphView5, glyphView6, textView, glyphView7, linearLayout, glyphView8, animator, ref2, i2, i3, i4, f, f2, lannoRoPlayer, textView2, mutableState6, anchorState2, textView3, mutableState7, mutableState8);
        Handler handler = this.handler;
        // The first update runs as soon as the handler reaches it.
        handler.post(updateRunnable);
        // The second runnable re-reads the same final fields, so it gets exactly the same objects
        // and numbers as the first. Any change the first run made inside those shared objects is
        // visible to it.
        TextView textView4 = this.subtitleView;
        Ref.BooleanRef anchorState3 = this.pinState;
        TextView textView5 = this.titleView;
        MutableState mutableState9 = this.snapshotState;
        long j2 = this.startTime;
        Activity activity2 = this.activity;
        MutableState mutableState10 = this.visibleState;
        MutableState mutableState11 = this.alphaState;
        MutableState mutableState12 = this.widthState;
        MutableState mutableState13 = this.heightState;
        int i5 = this.screenWidth;
        int i6 = this.screenHeight;
        int i7 = this.density;
        float f3 = this.offsetX;
        float f4 = this.offsetY;
        LannoRoPlayer lannoRoPlayer2 = this.theme;
        MutableState mutableState14 = this.contentState;
        MutableState mutableState15 = this.positionState;
        // The delay is 350 milliseconds, and this pass applies the update again after the display
        // has had that long to change further. Nothing here removes earlier posts, so several
        // display changes in a row each queue their own immediate and delayed pair.
        handler.postDelayed(new UpdateRunnable(frameLayout, j2, layoutParams, iArr, ref, intHolder, activity2, overlayCallback, mutableState10, mutableState11, mutableState, windowManager, mutableState12, mutableState13, anchorState, frameLayout2, glyphView, glyphView2, glyphView3, glyphView4, glyphView5, glyphView6, textView, glyphView7, linearLayout, glyphView8, animator, ref2, i5, i6, i7, f3, f4, lannoRoPlayer2, textView4, mutableState14, anchorState3, textView5, mutableState15, mutableState9), 350L);
    }

    /**
     * Removal is ignored, and runnables already posted still run.
     */
    @Override
    public final void onDisplayRemoved(int i) {
    }
}
