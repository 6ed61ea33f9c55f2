/*
 * Action that leaves the launching state and opens fullscreen mode. It first sets launchingFlag
 * and resetFlag to false. It then forwards every captured state, view and controller to
 * PlayerLayerKt.openFullscreenMode. Finally it stores the Dp produced by
 * PlayerLayerKt.computeMiniHalfScale in visibleState. It keeps no state of its own beyond the
 * references captured at construction.
 */
package app.core;
import androidx.compose.runtime.IntState;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PlayerStartAction implements Function0 {
    public final BrowserLaunchRequest layoutState;
    public final MutableState launchingFlag;
    public final MutableState resetFlag;
    public final ViewStateHolder screenMetrics;
    public final View rootView;
    /**
     * Arrays are shared by reference, so openFullscreenMode works on the same float[] the creator
     * of this action holds.
     */
    public final float[] matrix;
    public final float scale;
    public final MutableState windowSize;
    public final Controller2 gestureState;
    public final Activity activity;
    public final MutableState cornerState;
    public final Context context;
    public final MutableState dragState;
    public final MutableState visibleState;
    public final MutableState anchorState;
    public final MutableState edgeState;
    public final MutableState snapState;
    public final MutableState paddingState;
    public final MutableState marginState;
    public final MutableState insetState;
    public final MutableState scrollState;
    public final LannoRoPlayer viewConfig;
    public final MutableState zoomState;
    public final MutableState focusState;
    public final IntState frameSpec;
    /**
     * Used only for computeMiniHalfScale and never passed to openFullscreenMode.
     */
    public final long timeoutMillis;
    public final MutableState dismissState;
    public final IntState innerFrameSpec;
    public final MutableState alphaState;
    public final MutableState visibilityState;
    public final MutableState motionState;

    /**
     * Parameter names differ from field names: layoutState$delegate is stored in launchingFlag,
     * motionState$delegate in resetFlag, and motionState2$delegate in motionState. Keep this
     * mapping in mind when changing call sites, since all three are the same MutableState type and
     * a swap would not fail to compile.
     */
    public PlayerStartAction(MutableState layoutState$delegate, MutableState motionState$delegate, Activity activity, BrowserLaunchRequest layoutState, ViewStateHolder screenMetrics, Context context, float[] matrix, float scale, Controller2 gestureState, MutableState windowSize$delegate, MutableState cornerState$delegate, View rootView, MutableState dragState$delegate, MutableState visibleState$delegate, MutableState anchorState$delegate, MutableState edgeState$delegate, MutableState snapState$delegate, MutableState paddingState$delegate, MutableState marginState$delegate, MutableState insetState$delegate, MutableState scrollState$delegate, LannoRoPlayer viewConfig, MutableState zoomState$delegate, MutableState focusState$delegate, IntState frameSpec, IntState innerFrameSpec, MutableState alphaState$delegate, MutableState visibilityState$delegate, MutableState motionState2$delegate, long timeoutMillis, MutableState dismissState$delegate) {
        this.launchingFlag = layoutState$delegate;
        this.resetFlag = motionState$delegate;
        this.activity = activity;
        this.layoutState = layoutState;
        this.screenMetrics = screenMetrics;
        this.context = context;
        this.matrix = matrix;
        this.scale = scale;
        this.gestureState = gestureState;
        this.windowSize = windowSize$delegate;
        this.cornerState = cornerState$delegate;
        this.rootView = rootView;
        this.dragState = dragState$delegate;
        this.visibleState = visibleState$delegate;
        this.anchorState = anchorState$delegate;
        this.edgeState = edgeState$delegate;
        this.snapState = snapState$delegate;
        this.paddingState = paddingState$delegate;
        this.marginState = marginState$delegate;
        this.insetState = insetState$delegate;
        this.scrollState = scrollState$delegate;
        this.viewConfig = viewConfig;
        this.zoomState = zoomState$delegate;
        this.focusState = focusState$delegate;
        this.frameSpec = frameSpec;
        this.innerFrameSpec = innerFrameSpec;
        this.alphaState = alphaState$delegate;
        this.visibilityState = visibilityState$delegate;
        this.motionState = motionState2$delegate;
        this.timeoutMillis = timeoutMillis;
        this.dismissState = dismissState$delegate;
    }

    @Override
    public final Object invoke() {
        // Both flags are cleared before fullscreen opens, so any code run inside
        // openFullscreenMode already sees them as false.
        this.launchingFlag.setValue(Boolean.FALSE);
        this.resetFlag.setValue(Boolean.FALSE);
        // The fields are copied into locals only to pass them on; none is modified here.
        BrowserLaunchRequest layoutState = this.layoutState;
        ViewStateHolder screenMetrics = this.screenMetrics;
        Controller2 gestureState = this.gestureState;
        MutableState cornerState$delegate = this.cornerState;
        View rootView = this.rootView;
        MutableState dragState$delegate = this.dragState;
        MutableState visibleState$delegate = this.visibleState;
        MutableState anchorState$delegate = this.anchorState;
        MutableState edgeState$delegate = this.edgeState;
        MutableState snapState$delegate = this.snapState;
        MutableState paddingState$delegate = this.paddingState;
        MutableState marginState$delegate = this.marginState;
        MutableState insetState$delegate = this.insetState;
        MutableState scrollState$delegate = this.scrollState;
        LannoRoPlayer viewConfig = this.viewConfig;
        MutableState zoomState$delegate = this.zoomState;
        MutableState focusState$delegate = this.focusState;
        IntState frameSpec = this.frameSpec;
        IntState innerFrameSpec = this.innerFrameSpec;
        MutableState alphaState$delegate = this.alphaState;
        MutableState visibilityState$delegate = this.visibilityState;
        MutableState motionState$delegate = this.motionState;
        // The arguments must follow openFullscreenMode's parameter order exactly, because many
        // share the MutableState type. The trailing int is a fixed constant passed unchanged on
        // every invocation.
        PlayerLayerKt.openFullscreenMode(this.activity, layoutState, screenMetrics, this.context, this.matrix, this.scale, gestureState, this.windowSize, cornerState$delegate, rootView, dragState$delegate, visibleState$delegate, anchorState$delegate, edgeState$delegate, snapState$delegate, paddingState$delegate, marginState$delegate, insetState$delegate, scrollState$delegate, viewConfig, zoomState$delegate, focusState$delegate, frameSpec, innerFrameSpec, alphaState$delegate, visibilityState$delegate, motionState$delegate, 805306368);
        // visibleState, which was also passed to openFullscreenMode, is written only after that
        // call returns. The value comes from computeMiniHalfScale, called with a fixed false and
        // this action's timeoutMillis, context, gestureState and dismissState.
        PlayerLayerKt.writeDp(this.visibleState, PlayerLayerKt.computeMiniHalfScale(false, this.timeoutMillis, this.context, this.gestureState, this.dismissState));
        return Unit.INSTANCE;
    }
}
