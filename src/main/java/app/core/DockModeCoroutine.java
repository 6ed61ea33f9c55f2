package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import app.core.AG0;
import app.core.Cy0;
import app.core.Dx;
import app.core.FN;
import app.core.J20;
import app.core.JR;
import app.core.QQ;
import app.core.Qv;
import app.core.WF;
import app.core.Wr;
import app.core.gr;
import app.core.gw0;
import app.core.i20;
import app.core.jN;

/**
 * Runs once after a floating player window hands control back, moving the player into IN_APP_MINI
 * from OVERLAY or FULLSCREEN.
 */
public final class DockModeCoroutine extends Cy0 implements WF {
    public final Qv density;

    public final float miniSize;

    public final ViewStateHolder stateHolder;

    public final J20 dockMode;

    public final Activity activity;

    public final BrowserLaunchRequest launchRequest;

    public final Context context;

    public final float[] offsets;

    public final J20 miniPosition;

    public final View hostView;

    public final J20 hostOffset;

    public final J20 miniWidth;

    public final J20 miniOffset;

    public final J20 motionState;

    public final J20 dragX;

    public final J20 dragY;

    public final J20 expandedSize;

    public final J20 expandedOffset;

    public final J20 fullscreenSize;

    public final LannoRoPlayer playerState;

    public final J20 fullscreenOffset;

    public final J20 contentScale;

    public final i20 contentIndex;

    public final i20 targetIndex;

    public final J20 orientation;

    public final J20 visibleState;

    public final J20 gestureSize;

    public final J20 showFlag;

    public final i20 activeIndex;

    public final J20 resumeFlag;

    public final J20 viewSize;

    public final gw0 floatingState;

    public DockModeCoroutine(Qv density, float f, ViewStateHolder holder, J20 mode, Activity activity, BrowserLaunchRequest request, Context context1, float[] af, J20 position, View view, J20 viewOffset, J20 width, J20 offset, J20 motion, J20 x, J20 y, J20 expanded, J20 expandedOffset1, J20 fullscreen, LannoRoPlayer player, J20 fullscreenOffset1, J20 scale, i20 index, i20 target, J20 orientation1, J20 visible, J20 gesture, J20 show, i20 active, J20 resume, J20 size, gw0 floating, gr continuation) {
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
    public final gr create(Object obj, gr continuation) {
        return new DockModeCoroutine(density, miniSize, stateHolder, dockMode, activity, launchRequest, context, offsets, miniPosition, hostView, hostOffset, miniWidth, miniOffset, motionState, dragX, dragY, expandedSize, this.expandedOffset, fullscreenSize, playerState, fullscreenOffset, contentScale, contentIndex, targetIndex, orientation, visibleState, gestureSize, showFlag, activeIndex, resumeFlag, viewSize, floatingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy and runs its body directly. Whatever invokeSuspend returns is
        // dropped; the caller always gets unit.
        DockModeCoroutine coroutine = (DockModeCoroutine) create((Wr) obj, (gr) obj2);
        AG0 unit = AG0.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        QQ.w(obj);
        AG0 unit = AG0.a;
        // Nothing happens unless a return is pending.
        if (PlayerFloatWindow.hasPendingReturn()) {
            // The pending values are consumed once.
            boolean pendingRestore = PlayerFloatWindow.pendingRestore;
            // Cleared before use, so a restore request is acted on at most once.
            PlayerFloatWindow.pendingRestore = false;
            boolean useDefaultSize = PlayerFloatWindow.pendingDefaultSize;
            int pendingWidthPx = PlayerFloatWindow.pendingWidth;
            float exitX = PlayerFloatWindow.pendingX;
            float exitY = PlayerFloatWindow.pendingY;
            // Clears the pending state before any branch runs. A later branch that changes nothing
            // still consumes the return.
            PlayerFloatWindow.setPending(false);

            if ((PlayerMode) dockMode.getValue_2() == PlayerMode.OVERLAY) {
                if (pendingRestore) {
                    // Restoring the overlay replaces the mini-player switch; the rest of this
                    // branch is skipped.
                    PlayerLayerKt.restoreOverlay(activity, launchRequest, stateHolder, context, offsets, miniSize, density, miniPosition, dockMode, hostView, hostOffset, miniWidth, miniOffset, motionState, dragX, dragY, expandedSize, this.expandedOffset, fullscreenSize, playerState, fullscreenOffset, contentScale, contentIndex, targetIndex, orientation, visibleState, gestureSize, 1342177280);
                    return unit;
                }
                // A window that is still showing is hidden and deselected, and resume is
                // requested. A closing window stops here, leaving the mode as OVERLAY.
                if (PlayerFloatWindow.isShowing()) {
                    showFlag.setValue(Boolean.FALSE);
                    activeIndex.setIntValue(-1);
                    resumeFlag.setValue(Boolean.TRUE);
                } else if (PlayerFloatWindow.isClosing()) {
                    return unit;
                }
                // Switching to the mini player always forces portrait.
                orientation.setValue(OrientationMode.PORTRAIT);
                dockMode.setValue(PlayerMode.IN_APP_MINI);
                float miniWidthDp;
                // Width priority: an explicit pending width (px converted to dp), then miniSize,
                // then half the measured view, then half the screen.
                if (pendingWidthPx > 0) {
                    miniWidthDp = density.l0(pendingWidthPx);
                } else if (useDefaultSize) {
                    miniWidthDp = miniSize;
                } else if ((int) (((jN) viewSize.getValue_2()).a >> 32) > 0
                        && (int) (((jN) viewSize.getValue_2()).a & 0xffffffffL) > 0) {
                    int viewWidth = (int) (((jN) viewSize.getValue_2()).a >> 32);
                    int viewHeight = (int) (((jN) viewSize.getValue_2()).a & 0xffffffffL);
                    miniWidthDp = density.l0(ChipKt.miniSize(new ScreenSize(viewWidth, viewHeight), MiniLayout.MINI_HALF, 1.0f).width);
                } else {
                    FN.u(context, "context");
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    int screenWidth;
                    // With a non-zero rotation, height and width pixels are swapped before sizing.
                    if (ScreenState.rotation != 0) {
                        screenWidth = displayMetrics.heightPixels;
                    } else {
                        screenWidth = displayMetrics.widthPixels;
                    }
                    // Both dimensions are clamped to at least 1 px, so ChipKt.miniSize never gets
                    // a zero side.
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
                    miniWidthDp = density.l0(ChipKt.miniSize(new ScreenSize(screenWidth, minHeight), MiniLayout.MINI_HALF, 1.0f).width);
                }
                PlayerLayerKt.setMiniWidth(miniWidth, ((Dx) JR.s(new Dx(miniWidthDp), new Dx(miniSize))).e);
                // Only an explicit exit position is carried over. It is converted from screen
                // coordinates into host-view coordinates, e.g. exit (500, 800) with the host at
                // (0, 200) gives (500, 600).
                if (pendingWidthPx > 0) {
                    long offset = PlayerLayerKt.viewOffset(hostView, hostOffset);
                    float offsetX = exitX - Float.intBitsToFloat((int) (offset >> 32));
                    float offsetY = exitY - Float.intBitsToFloat((int) (offset & 0xffffffffL));
                    PlayerLayerKt.setMiniOffset(miniOffset, (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                }
                stateHolder.update();
                return unit;
            }
            // Applies only to an in-app session in one of the two mini layouts; any other
            // fullscreen state is left as it is.
            if ((PlayerMode) dockMode.getValue_2() == PlayerMode.FULLSCREEN && ((FloatingState) floatingState.getValue_2()).session == PlayerSessionState.IN_APP) {
                MiniLayout layout = ((FloatingState) floatingState.getValue_2()).layout;
                MiniLayout miniHalf = MiniLayout.MINI_HALF;
                if (layout == miniHalf || ((FloatingState) floatingState.getValue_2()).layout == MiniLayout.MINI_FULL) {
                    orientation.setValue(OrientationMode.PORTRAIT);
                    dockMode.setValue(PlayerMode.IN_APP_MINI);
                    float miniWidthDp2;
                    if (pendingWidthPx > 0) {
                        miniWidthDp2 = density.l0(pendingWidthPx);
                    } else if (useDefaultSize) {
                        miniWidthDp2 = miniSize;
                    } else if ((int) (((jN) viewSize.getValue_2()).a >> 32) > 0
                            && (int) (((jN) viewSize.getValue_2()).a & 0xffffffffL) > 0) {
                        int viewWidth = (int) (((jN) viewSize.getValue_2()).a >> 32);
                        int viewHeight = (int) (((jN) viewSize.getValue_2()).a & 0xffffffffL);
                        miniWidthDp2 = density.l0(ChipKt.miniSize(new ScreenSize(viewWidth, viewHeight), miniHalf, 1.0f).width);
                    } else {
                        FN.u(context, "context");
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
                        miniWidthDp2 = density.l0(ChipKt.miniSize(new ScreenSize(screenWidth, minHeight), miniHalf, 1.0f).width);
                    }
                    PlayerLayerKt.setMiniWidth(miniWidth, ((Dx) JR.s(new Dx(miniWidthDp2), new Dx(miniSize))).e);
                    if (pendingWidthPx > 0) {
                        long offset = PlayerLayerKt.viewOffset(hostView, hostOffset);
                        float offsetX = exitX - Float.intBitsToFloat((int) (offset >> 32));
                        float offsetY = exitY - Float.intBitsToFloat((int) (offset & 0xffffffffL));
                        PlayerLayerKt.setMiniOffset(miniOffset, (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                    }
                    stateHolder.update();
                    // Unlike the overlay path, a closing window does not stop the switch, and the
                    // showing check runs after stateHolder.update().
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
