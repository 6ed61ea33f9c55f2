/*
 * Zero-argument callback that, each time it runs, first derives a fresh factor from the delay,
 * context, navigator and window info, then hands every captured value to ScreenLayout.render. The
 * constructor only stores its arguments, so the callback works with whatever the captured state
 * holders contain when it is invoked, not when it was built. Nothing is computed or checked on
 * construction.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

/** Computes a factor from the current state and renders the screen layout with all captured values. */
public final class LayoutRenderAction implements Function0 {

    /**
     * Captured arguments, all final and read only in invoke; the MutableState and
     * MutableFloatState holders are passed on as the holders themselves, so render receives the
     * live holders rather than snapshots of their values.
     */
    public final long delay;
    public final Context context;
    public final Controller2 navigator;
    public final MutableState windowInfo;
    /**
     * Stored factor that goes first to render; it is separate from the factor recomputed in
     * invoke, which goes last.
     */
    public final float factor;
    public final ScreenConfig controller;
    public final ScreenHost host;
    public final boolean enabled;
    public final Map map;
    public final ViewStateHolder renderer;
    public final MutableState selectedQuality;
    public final MutableState isLive;
    public final MutableState videoSize;
    public final MutableState layoutCoordinates;
    public final ValueHolder2 keyboard;
    public final ValueHolder2 touchAction;
    public final MutableState modifiedBuffer;
    public final MutableState showCategoryProgress;
    public final MutableState qualities;
    public final MutableFloatState accBytes;
    public final MutableState scrollOffset;
    public final MutableState readOnly;
    public final MutableState state;
    public final MutableState bufferDatabase;
    public final BrowserLaunchRequest launchRequest;
    public final MutableState openRequests;
    public final State isCaretVisible;
    public final Activity activity;
    public final MutableState measureCache;
    public final MutableState pendingState;
    public final MutableFloatState accTime;
    public final MutableFloatState accRequests;
    public final View rootView;
    public final MutableState overlayState;

    /**
     * The argument order here differs from both the field order and render's parameter order, so a
     * new value must be added at the matching position in each of the three.
     */
    public LayoutRenderAction(final float factor, final long delay, final Activity activity, final Context context, final View rootView, final Map map, final ScreenConfig controller, final Controller2 navigator, final MutableFloatState accBytes, final MutableFloatState accTime, final MutableFloatState accRequests, final ValueHolder2 keyboard, final ValueHolder2 touchAction, final MutableState windowInfo, final MutableState selectedQuality, final MutableState isLive, final MutableState videoSize, final MutableState layoutCoordinates, final MutableState modifiedBuffer, final MutableState showCategoryProgress, final MutableState qualities, final MutableState scrollOffset, final MutableState readOnly, final MutableState state, final MutableState bufferDatabase, final MutableState openRequests, final MutableState measureCache, final MutableState pendingState, final MutableState overlayState, final ViewStateHolder renderer, final State isCaretVisible, final ScreenHost host, final BrowserLaunchRequest launchRequest, final boolean enabled) {
        this.delay = delay;
        this.context = context;
        this.navigator = navigator;
        this.windowInfo = windowInfo;
        this.factor = factor;
        this.controller = controller;
        this.host = host;
        this.enabled = enabled;
        this.map = map;
        this.renderer = renderer;
        this.selectedQuality = selectedQuality;
        this.isLive = isLive;
        this.videoSize = videoSize;
        this.layoutCoordinates = layoutCoordinates;
        this.keyboard = keyboard;
        this.touchAction = touchAction;
        this.modifiedBuffer = modifiedBuffer;
        this.showCategoryProgress = showCategoryProgress;
        this.qualities = qualities;
        this.accBytes = accBytes;
        this.scrollOffset = scrollOffset;
        this.readOnly = readOnly;
        this.state = state;
        this.bufferDatabase = bufferDatabase;
        this.launchRequest = launchRequest;
        this.openRequests = openRequests;
        this.isCaretVisible = isCaretVisible;
        this.activity = activity;
        this.measureCache = measureCache;
        this.pendingState = pendingState;
        this.accTime = accTime;
        this.accRequests = accRequests;
        this.rootView = rootView;
        this.overlayState = overlayState;
    }

    @Override
    public final Object invoke() {
        Controller2 navigator = this.navigator;
        MutableState windowInfo = this.windowInfo;
        long delay = this.delay;
        Context context = this.context;
        // computeFactor gets false as its first argument and reuses windowInfo, which render also
        // receives; it runs on every invocation, so the result is never kept between calls.
        float computed = ScreenLayout.computeFactor(false, delay, context, navigator, windowInfo);
        // Both the stored factor (first argument) and the newly computed one (last argument) are
        // passed; both are floats, so swapping them would still compile.
        ScreenLayout.render(factor, navigator, controller, host, enabled, context, delay, map, renderer, selectedQuality,
                isLive, videoSize, layoutCoordinates, keyboard, touchAction, modifiedBuffer, showCategoryProgress,
                qualities, accBytes, scrollOffset, readOnly, state, bufferDatabase, launchRequest, openRequests,
                isCaretVisible, activity, measureCache, pendingState, windowInfo, accTime, accRequests, rootView,
                overlayState, computed);
        // Always returns Unit, so callers get no signal of what render did.
        return Unit.INSTANCE;
    }

}
