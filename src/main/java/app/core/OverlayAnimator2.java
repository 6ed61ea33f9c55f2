/*
 * Repeating layout step for a floating overlay. Each run calls FloatingOverlay.applyLayout with
 * the views, window parameters, state holders and measurements captured at construction, then
 * posts itself again on the same handler after 250 ms while passes remain. Runs stop as soon as
 * FloatingOverlay.activeRoot no longer points at this overlay's root, so a replaced or removed
 * overlay is not laid out again. The object only stores and forwards values; all layout work
 * happens in applyLayout.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.jvm.internal.Ref;
import android.view.TextureView;
import androidx.compose.runtime.MutableState;

public final class OverlayAnimator2 implements Runnable {
    public final FrameLayout root;
    public final Handler handler;
    public final long token;
    public final WindowManager.LayoutParams layoutParams;
    /**
     * The location array and the ObjectHolder and Ref fields are held by reference, so values
     * written into them by applyLayout, or by other code holding the same objects, are seen on the
     * next pass.
     */
    public final int[] location;
    public final ObjectHolder lpRef;
    public final Ref.IntRef formExpanded;
    public final Activity activity;
    public final TextureView callback;
    public final MutableState sidebar;
    public final MutableState onTap;
    public final MutableState playerMini;
    public final WindowManager windowManager;
    public final MutableState ready;
    public final MutableState landscape;
    public final Ref.BooleanRef anchor;
    public final FrameLayout bgView;
    public final GlyphView playPauseView;
    public final GlyphView skipPrevView;
    public final GlyphView skipNextView;
    public final GlyphView speedIco;
    public final GlyphView btn;
    public final GlyphView btnBack;
    public final TextView titleView;
    public final GlyphView btnSpeedIco;
    public final LinearLayout barLayout;
    public final GlyphView dragView;
    public final AnimationDriver animator;
    public final ObjectHolder animToken;
    public final int limitW;
    public final int limitH;
    public final int containerMargin;
    public final float xLeft;
    public final float downRawPointX;
    public final LannoRoPlayer player;
    public final TextView badge;
    public final MutableState minute;
    public final Ref.BooleanRef anchorX;
    public final TextView speedView;
    public final MutableState expanded;
    public final MutableState posY;
    // further layout passes after the first one
    public int ticks;

    /**
     * The parameter order differs from both the field order and applyLayout's argument order, so
     * values must be matched by name whenever either list changes.
     */
    public OverlayAnimator2(float xLeft, float downRawPointX, int limitW, int limitH, int containerMargin, long token,
            Activity activity, Handler handler, WindowManager.LayoutParams lp, WindowManager wm, FrameLayout root,
            FrameLayout bgView, LinearLayout barLayout, TextView titleView, TextView badge, TextView speedView,
            MutableState sidebar, MutableState onTap, MutableState playerMini, MutableState ready,
            MutableState landscape, MutableState minute, MutableState expanded, MutableState posY,
            GlyphView playPauseView, GlyphView skipPrevView, GlyphView skipNextView, GlyphView speedIco,
            GlyphView btn, GlyphView btnBack, GlyphView btnSpeedIco, GlyphView dragView, AnimationDriver animator,
            TextureView callback, LannoRoPlayer player, Ref.BooleanRef anchor, Ref.BooleanRef anchorX,
            Ref.IntRef formExpanded, ObjectHolder lpRef, ObjectHolder animToken, int[] location) {
        this.root = root;
        this.handler = handler;
        this.token = token;
        this.layoutParams = lp;
        this.location = location;
        this.lpRef = lpRef;
        this.formExpanded = formExpanded;
        this.activity = activity;
        this.callback = callback;
        this.sidebar = sidebar;
        this.onTap = onTap;
        this.playerMini = playerMini;
        this.windowManager = wm;
        this.ready = ready;
        this.landscape = landscape;
        this.anchor = anchor;
        this.bgView = bgView;
        this.playPauseView = playPauseView;
        this.skipPrevView = skipPrevView;
        this.skipNextView = skipNextView;
        this.speedIco = speedIco;
        this.btn = btn;
        this.btnBack = btnBack;
        this.titleView = titleView;
        this.btnSpeedIco = btnSpeedIco;
        this.barLayout = barLayout;
        this.dragView = dragView;
        this.animator = animator;
        this.animToken = animToken;
        this.limitW = limitW;
        this.limitH = limitH;
        this.containerMargin = containerMargin;
        this.xLeft = xLeft;
        this.downRawPointX = downRawPointX;
        this.player = player;
        this.badge = badge;
        this.minute = minute;
        this.anchorX = anchorX;
        this.speedView = speedView;
        this.expanded = expanded;
        this.posY = posY;
        // Starting at 1 gives one repost after the first pass.
        this.ticks = 1;
    }

    @Override
    public final void run() {
        // Read on every run, so a root swapped in later stops this chain at its next tick.
        FrameLayout activeRoot = FloatingOverlay.activeRoot;
        FrameLayout root = this.root;
        // only re-apply while this overlay is still the one shown
        if (activeRoot == root) {
            // Every pass sends the same captured objects; only what is inside the state and holder
            // objects can differ from one pass to the next.
            FloatingOverlay.applyLayout(root, token, layoutParams, location, lpRef, formExpanded, activity, callback,
                    sidebar, onTap, playerMini, windowManager, ready, landscape, anchor, bgView, playPauseView,
                    skipPrevView, skipNextView, speedIco, btn, btnBack, titleView, btnSpeedIco, barLayout, dragView,
                    animator, animToken, limitW, limitH, containerMargin, xLeft, downRawPointX, player, badge, minute,
                    anchorX, speedView, expanded, posY);
            // The post-decrement tests the old value. With ticks at 1, the first pass reposts and
            // leaves 0; the second pass sees 0, leaves -1 and stops, giving two passes per chain.
            if (ticks-- > 0) {
                // The same instance is reposted, so ticks carries over; a later run of this object
                // applies once and does not repost.
                handler.postDelayed(this, 250L);
            }
        }
    }
}
