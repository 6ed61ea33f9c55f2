/*
 * Captures an overlay's window, views, layout parameters and sizing values at construction and, on
 * every configuration change, hands the whole set to PlayerFloatWindow.refreshOverlayBounds.
 * Holder objects such as Ref.BooleanRef, Ref.IntRef, ObjectHolder, MutableState and the location
 * array are kept by reference, so the refresh sees whatever other code has written into them
 * since. The primitive width, height, gravity, scale and time values are fixed copies. Low-memory
 * callbacks are accepted but do nothing.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.jvm.internal.Ref;
import android.view.TextureView;
import androidx.compose.runtime.MutableState;

public final class ConfigChangeOverlay implements ComponentCallbacks {
    /**
     * anchorHolder and dismissHolder are ObjectHolder cells shared by reference and passed on
     * unchanged to each refresh.
     */
    public final ObjectHolder anchorHolder;
    public final Activity activity;
    public final MutableState bodyView;
    public final GlyphView buttonView;
    /**
     * Shared flag: the refresh reads its current value, not the value it had when this object was
     * built.
     */
    public final Ref.BooleanRef toolbar;
    public final GlyphView closeView;
    /**
     * Kept by reference, so element writes made elsewhere after construction reach the next
     * refresh.
     */
    public final int[] location;
    public final GlyphView actionView;
    public final FrameLayout container;
    public final MutableState headerView;
    public final GlyphView iconView;
    public final MutableState leftView;
    public final MutableState rightView;
    /**
     * Copied once; unlike the holder fields it cannot change between refreshes.
     */
    public final long timeMs;
    public final ObjectHolder dismissHolder;
    public final GlyphView subtitleView;
    public final LannoRoPlayer player;
    public final GlyphView titleView;
    public final TextureView contentHolder;
    public final OverlayAnimator stateHolder;
    public final Ref.BooleanRef secondaryToolbar;
    public final TextView captionView;
    public final TextView messageView;
    public final WindowManager windowManager;
    public final MutableState extraView;
    public final int width;
    public final int gravity;
    public final float scaleX;
    public final MutableState footerView;
    public final int height;
    public final LinearLayout buttonRow;
    /**
     * Shared int cell, read at refresh time like the boolean refs.
     */
    public final Ref.IntRef sizeHolder;
    public final float scaleY;
    public final FrameLayout overlayFrame;
    public final GlyphView hintView;
    public final GlyphView footerIcon;
    public final MutableState changeCallback;
    public final TextView subtitleText;
    /**
     * The same LayoutParams instance is passed on each refresh, so any changes made to it in
     * between carry over.
     */
    public final android.view.WindowManager.LayoutParams windowParams;
    public final MutableState trailingView;

    /**
     * Parameters come in the same order that onConfigurationChanged passes them to
     * refreshOverlayBounds, so the two lists can be checked side by side; frameLayout is stored as
     * container and layoutParams as windowParams.
     */
    public ConfigChangeOverlay(FrameLayout frameLayout, long timeMs, android.view.WindowManager.LayoutParams layoutParams, int[] location, ObjectHolder anchorHolder, Ref.IntRef sizeHolder, Activity activity, TextureView contentHolder, MutableState headerView, MutableState footerView, MutableState bodyView, WindowManager windowManager, MutableState leftView,
                               MutableState rightView, Ref.BooleanRef toolbar, FrameLayout overlayFrame, GlyphView iconView, GlyphView titleView, GlyphView subtitleView, GlyphView buttonView, GlyphView closeView, GlyphView actionView, TextView messageView, GlyphView hintView, LinearLayout buttonRow, GlyphView footerIcon, OverlayAnimator stateHolder, ObjectHolder dismissHolder, int width, int height, int gravity, float scaleX, float scaleY, LannoRoPlayer player, TextView captionView, MutableState extraView, Ref.BooleanRef secondaryToolbar, TextView subtitleText, MutableState trailingView, MutableState changeCallback) {
        this.container = frameLayout;
        this.timeMs = timeMs;
        this.windowParams = layoutParams;
        this.location = location;
        this.anchorHolder = anchorHolder;
        this.sizeHolder = sizeHolder;
        this.activity = activity;
        this.contentHolder = contentHolder;
        this.headerView = headerView;
        this.footerView = footerView;
        this.bodyView = bodyView;
        this.windowManager = windowManager;
        this.leftView = leftView;
        this.rightView = rightView;
        this.toolbar = toolbar;
        this.overlayFrame = overlayFrame;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonView = buttonView;
        this.closeView = closeView;
        this.actionView = actionView;
        this.messageView = messageView;
        this.hintView = hintView;
        this.buttonRow = buttonRow;
        this.footerIcon = footerIcon;
        this.stateHolder = stateHolder;
        this.dismissHolder = dismissHolder;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.player = player;
        this.captionView = captionView;
        this.extraView = extraView;
        this.secondaryToolbar = secondaryToolbar;
        this.subtitleText = subtitleText;
        this.trailingView = trailingView;
        this.changeCallback = changeCallback;
    }

    /**
     * Runs for each configuration change delivered to this callback and repeats the full refresh
     * every time, even if nothing relevant changed.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // newConfig is not passed on, so the refresh sees only the captured values. Many arguments
        // share a type (MutableState, GlyphView), so swapping two of them still compiles but sends
        // the wrong view.
        PlayerFloatWindow.refreshOverlayBounds(this.container, this.timeMs, this.windowParams, location, this.anchorHolder, this.sizeHolder, this.activity, this.contentHolder, this.headerView, this.footerView, this.bodyView, this.windowManager, this.leftView, this.rightView, this.toolbar,
                this.overlayFrame, this.iconView, this.titleView, this.subtitleView, this.buttonView, this.closeView, this.actionView, this.messageView, this.hintView, this.buttonRow, this.footerIcon, this.stateHolder, this.dismissHolder, this.width, this.height, this.gravity, this.scaleX, this.scaleY, this.player, this.captionView, this.extraView, this.secondaryToolbar, this.subtitleText, this.trailingView, this.changeCallback);
    }

    /**
     * Required by ComponentCallbacks; low-memory signals are ignored and nothing is released.
     */
    @Override
    public final void onLowMemory() {
    }
}
