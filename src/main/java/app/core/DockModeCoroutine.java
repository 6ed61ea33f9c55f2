/*
 * Consumes a pending return from PlayerFloatWindow once and moves the in-app player into the right
 * mode. If nothing is pending, it changes nothing. In OVERLAY mode it either hands everything to
 * PlayerLayerKt.restoreOverlay or switches to IN_APP_MINI. In FULLSCREEN mode it switches to
 * IN_APP_MINI only when the floating session is IN_APP and the layout is MINI_HALF or MINI_FULL.
 * When switching, it picks a mini width from a chain of fallbacks, never narrower than miniSize,
 * and when an exit width is pending it also places the mini player at the exit point. All the
 * MutableState objects are shared with the composition that created this coroutine, and
 * stateHolder.update() runs after they are written.
 */
package app.core;
import androidx.compose.material3.ChipKt;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

public final class DockModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Density density;

    /**
     * In dp. Used both as the default mini width and as the lower bound applied to every computed
     * width.
     */
    public final float miniSize;

    public final ViewStateHolder stateHolder;

    public final MutableState dockMode;

    public final Activity activity;

    public final BrowserLaunchRequest launchRequest;

    public final Context context;

    /**
     * Used only by the restoreOverlay path.
     */
    public final float[] offsets;

    public final MutableState miniPosition;

    public final View hostView;

    /**
     * Passed with hostView to PlayerLayerKt.viewOffset, whose packed result is subtracted from the
     * exit coordinates.
     */
    public final MutableState hostOffset;

    public final MutableState miniWidth;

    public final MutableState miniOffset;

    public final MutableState motionState;

    public final MutableState dragX;

    public final MutableState dragY;

    public final MutableState expandedSize;

    public final MutableState expandedOffset;

    public final MutableState fullscreenSize;

    public final LannoRoPlayer playerState;

    public final MutableState fullscreenOffset;

    public final MutableState contentScale;

    public final MutableIntState contentIndex;

    public final MutableIntState targetIndex;

    public final MutableState orientation;

    public final MutableState visibleState;

    public final MutableState gestureSize;

    public final MutableState showFlag;

    public final MutableIntState activeIndex;

    public final MutableState resumeFlag;

    /**
     * Measured size as a packed IntSize, with width in the high 32 bits and height in the low 32
     * bits. It is used only when both parts are positive.
     */
    public final MutableState viewSize;

    /**
     * Only its session and layout are read, and only in the FULLSCREEN branch.
     */
    public final State floatingState;

    public DockModeCoroutine(Density density, float f, ViewStateHolder holder, MutableState mode, Activity activity, BrowserLaunchRequest request, Context context1, float[] af, MutableState position, View view, MutableState viewOffset, MutableState width, MutableState offset, MutableState motion, MutableState x, MutableState y, MutableState expanded, MutableState expandedOffset1, MutableState fullscreen, LannoRoPlayer player, MutableState fullscreenOffset1, MutableState scale, MutableIntState index, MutableIntState target, MutableState orientation1, MutableState visible, MutableState gesture, MutableState show, MutableIntState active, MutableState resume, MutableState size, State floating, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, continuation);
        this.density = density;
        miniSize = f;
        stateHolder = holder;
        dockMode = mode;
        this.activity = activity;
        launchRequest = request;
        context = context1;
        offsets = af;
        miniPosition = position;
        hostView = view;
        hostOffset = viewOffset;
        miniWidth = width;
        miniOffset = offset;
        motionState = motion;
        dragX = x;
        dragY = y;
        expandedSize = expanded;
        this.expandedOffset = expandedOffset1;
        fullscreenSize = fullscreen;
        playerState = player;
        fullscreenOffset = fullscreenOffset1;
        contentScale = scale;
        contentIndex = index;
        targetIndex = target;
        orientation = orientation1;
        visibleState = visible;
        gestureSize = gesture;
        showFlag = show;
        activeIndex = active;
        resumeFlag = resume;
        viewSize = size;
        floatingState = floating;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance that shares every captured state reference and differs only in
        // the continuation. The scope argument is not used.
        return new DockModeCoroutine(density, miniSize, stateHolder, dockMode, activity, launchRequest, context, offsets, miniPosition, hostView, hostOffset, miniWidth, miniOffset, motionState, dragX, dragY, expandedSize, this.expandedOffset, fullscreenSize, playerState, fullscreenOffset, contentScale, contentIndex, targetIndex, orientation, visibleState, gestureSize, showFlag, activeIndex, resumeFlag, viewSize, floatingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DockModeCoroutine coroutine = (DockModeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends and returns Unit on every path, so Unit is returned directly
        // instead of the result of invokeSuspend.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        if (PlayerFloatWindow.hasPendingReturn()) {
            // The pending values are consumed once.
            boolean pendingRestore = PlayerFloatWindow.pendingRestore;
            // The restore flag is cleared at once, so a second run cannot take the restore path
            // again for the same return.
            PlayerFloatWindow.pendingRestore = false;
            boolean useDefaultSize = PlayerFloatWindow.pendingDefaultSize;
            int pendingWidthPx = PlayerFloatWindow.pendingWidth;
            float exitX = PlayerFloatWindow.pendingX;
            float exitY = PlayerFloatWindow.pendingY;
            // Clearing the pending marker here, before any branch, means that even the paths that
            // change no mode still use up this return.
            PlayerFloatWindow.setPending(false);

            if ((PlayerMode) dockMode.getValue() == PlayerMode.OVERLAY) {
                // Restoring returns at once and skips the width and offset logic below; any
                // further state changes are left to restoreOverlay.
                if (pendingRestore) {
                    PlayerLayerKt.restoreOverlay(activity, launchRequest, stateHolder, context, offsets, miniSize, density, miniPosition, dockMode, hostView, hostOffset, miniWidth, miniOffset, motionState, dragX, dragY, expandedSize, this.expandedOffset, fullscreenSize, playerState, fullscreenOffset, contentScale, contentIndex, targetIndex, orientation, visibleState, gestureSize, 1342177280);
                    return unit;
                }
                // When the float window is still showing, its show flag and active index are reset
                // and the resume flag is set before continuing. When it is closing instead,
                // nothing else changes. When neither holds, the switch below goes ahead.
                if (PlayerFloatWindow.isShowing()) {
                    showFlag.setValue(Boolean.FALSE);
                    activeIndex.setIntValue(-1);
                    resumeFlag.setValue(Boolean.TRUE);
                } else if (PlayerFloatWindow.isClosing()) {
                    return unit;
                }
                orientation.setValue(OrientationMode.PORTRAIT);
                dockMode.setValue(PlayerMode.IN_APP_MINI);
                float miniWidthDp;
                // Width priority: first a pending pixel width, then the default miniSize, then the
                // measured view size, then the display metrics.
                if (pendingWidthPx > 0) {
                    miniWidthDp = DensityConversions.toDp(density, pendingWidthPx);
                } else if (useDefaultSize) {
                    miniWidthDp = miniSize;
                } else if ((int) (((IntSize) viewSize.getValue()).getPackedValue() >> 32) > 0
                        && (int) (((IntSize) viewSize.getValue()).getPackedValue() & 0xffffffffL) > 0) {
                    int viewWidth = (int) (((IntSize) viewSize.getValue()).getPackedValue() >> 32);
                    int viewHeight = (int) (((IntSize) viewSize.getValue()).getPackedValue() & 0xffffffffL);
                    miniWidthDp = DensityConversions.toDp(density, ChipKt.miniSize(new ScreenSize(viewWidth, viewHeight), MiniLayout.MINI_HALF, 1.0f).width);
                } else {
                    Intrinsics.checkNotNullParameter(context, "context");
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    int screenWidth;
                    // A non-zero ScreenState.rotation swaps the metrics. For example, metrics of
                    // 1080 x 2400 are read as width 2400 and height 1080.
                    if (ScreenState.rotation != 0) {
                        screenWidth = displayMetrics.heightPixels;
                    } else {
                        screenWidth = displayMetrics.widthPixels;
                    }
                    // Clamped to at least 1 so ChipKt.miniSize never gets a zero dimension.
                    if (screenWidth < 1) {
                        screenWidth = 1;
                    }
                    DisplayMetrics displayMetrics1 = context.getResources().getDisplayMetrics();
                    int screenHeight;
                    if (ScreenState.rotation != 0) {
                        screenHeight = displayMetrics1.widthPixels;
                    } else {
                        screenHeight = displayMetrics1.heightPixels;
                    }
                    int minHeight = screenHeight >= 1 ? screenHeight : 1;
                    miniWidthDp = DensityConversions.toDp(density, ChipKt.miniSize(new ScreenSize(screenWidth, minHeight), MiniLayout.MINI_HALF, 1.0f).width);
                }
                // Worked example: if the chosen width converts to 100 dp and miniSize is 160, then
                // 160 is stored.
                PlayerLayerKt.setMiniWidth(miniWidth, ((Dp) RangesKt.coerceAtLeast(DpBridge.box(miniWidthDp), DpBridge.box(miniSize))).getValue());
                // An offset is written only when a pending pixel width exists. Otherwise the
                // earlier mini offset is kept.
                if (pendingWidthPx > 0) {
                    long offset = PlayerLayerKt.viewOffset(hostView, hostOffset);
                    float offsetX = exitX - Float.intBitsToFloat((int) (offset >> 32));
                    // Turns exit coordinates into host-relative ones. For example, an exit at
                    // (300, 900) with a host offset of (0, 80) gives (300, 820).
                    float offsetY = exitY - Float.intBitsToFloat((int) (offset & 0xffffffffL));
                    PlayerLayerKt.setMiniOffset(miniOffset, (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                }
                // Runs after all mode, width and offset writes, so it sees the new values.
                stateHolder.update();
                return unit;
            }
            // Any other mode, session or layout leaves the player as it is; the pending values
            // were still consumed above.
            if ((PlayerMode) dockMode.getValue() == PlayerMode.FULLSCREEN && ((FloatingState) floatingState.getValue()).session == PlayerSessionState.IN_APP) {
                MiniLayout layout = ((FloatingState) floatingState.getValue()).layout;
                MiniLayout miniHalf = MiniLayout.MINI_HALF;
                // The width below is computed with MINI_HALF even when the layout is MINI_FULL.
                if (layout == miniHalf || ((FloatingState) floatingState.getValue()).layout == MiniLayout.MINI_FULL) {
                    orientation.setValue(OrientationMode.PORTRAIT);
                    dockMode.setValue(PlayerMode.IN_APP_MINI);
                    float miniWidthDp2;
                    if (pendingWidthPx > 0) {
                        miniWidthDp2 = DensityConversions.toDp(density, pendingWidthPx);
                    } else if (useDefaultSize) {
                        miniWidthDp2 = miniSize;
                    } else if ((int) (((IntSize) viewSize.getValue()).getPackedValue() >> 32) > 0
                            && (int) (((IntSize) viewSize.getValue()).getPackedValue() & 0xffffffffL) > 0) {
                        int viewWidth = (int) (((IntSize) viewSize.getValue()).getPackedValue() >> 32);
                        int viewHeight = (int) (((IntSize) viewSize.getValue()).getPackedValue() & 0xffffffffL);
                        miniWidthDp2 = DensityConversions.toDp(density, ChipKt.miniSize(new ScreenSize(viewWidth, viewHeight), miniHalf, 1.0f).width);
                    } else {
                        Intrinsics.checkNotNullParameter(context, "context");
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        int screenWidth;
                        if (ScreenState.rotation != 0) {
                            screenWidth = displayMetrics.heightPixels;
                        } else {
                            screenWidth = displayMetrics.widthPixels;
                        }
                        if (screenWidth < 1) {
                            screenWidth = 1;
                        }
                        DisplayMetrics displayMetrics1 = context.getResources().getDisplayMetrics();
                        int screenHeight;
                        if (ScreenState.rotation != 0) {
                            screenHeight = displayMetrics1.widthPixels;
                        } else {
                            screenHeight = displayMetrics1.heightPixels;
                        }
                        int minHeight = screenHeight >= 1 ? screenHeight : 1;
                        miniWidthDp2 = DensityConversions.toDp(density, ChipKt.miniSize(new ScreenSize(screenWidth, minHeight), miniHalf, 1.0f).width);
                    }
                    PlayerLayerKt.setMiniWidth(miniWidth, ((Dp) RangesKt.coerceAtLeast(DpBridge.box(miniWidthDp2), DpBridge.box(miniSize))).getValue());
                    if (pendingWidthPx > 0) {
                        long offset = PlayerLayerKt.viewOffset(hostView, hostOffset);
                        float offsetX = exitX - Float.intBitsToFloat((int) (offset >> 32));
                        float offsetY = exitY - Float.intBitsToFloat((int) (offset & 0xffffffffL));
                        PlayerLayerKt.setMiniOffset(miniOffset, (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                    }
                    stateHolder.update();
                    // In this branch the float-window reset comes after stateHolder.update(), and
                    // there is no closing check.
                    if (PlayerFloatWindow.isShowing()) {
                        showFlag.setValue(Boolean.FALSE);
                        activeIndex.setIntValue(-1);
                        resumeFlag.setValue(Boolean.TRUE);
                    }
                }
            }
        }
        return unit;
    }
}
