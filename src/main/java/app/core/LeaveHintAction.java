/*
 * Decides, from the current PlayerMode in modeState and the session held by PlayerController2,
 * whether to hand playback off through PlayerLayerKt.startHandoff. With no active session it stops
 * the keep-alive service and does nothing else. Otherwise it picks a branch by mode. The captured
 * states and callbacks are only stored and passed unchanged to startHandoff. The branches differ
 * in the form flag they pass and in what they do to the activity before or after the call.
 */
package app.core;
import kotlin.ResultKt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.lannoro.ui.player.PlayerKeepAliveService;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.DisposableEffectScope;

/**
 * Handles the leave-hint event of the player according to the current player mode.
 */
public final class LeaveHintAction implements Function0 {
    public final Context context;
    public final Map params;
    public final Activity activity;
    /**
     * Form flag passed to startHandoff only in the in-app mini branch.
     */
    public final boolean wide;
    /**
     * Holds the current PlayerMode; invoke reads it afresh at each branch test rather than caching
     * it once.
     */
    public final MutableState modeState;
    public final ViewStateHolder playerState;
    public final MutableState overlayState;
    public final MutableState fullscreenState;
    public final MutableState miniState;
    public final MutableState hideState;
    public final MutableState hintState;
    public final MutableState touchState;
    public final MutableState timeState;
    public final MutableState speedState;
    public final BrowserLaunchRequest sizeState;
    public final State floatProvider;
    public final LannoRoPlayer player;
    public final MutableState sessionState;
    public final MutableState pendingState;
    public final MutableState flagState;
    public final View view;
    public final MutableState readyState;
    public final MutableState leaveState;
    public final MutableState shownState;
    public final MutableState hostState;
    public final MutableState overlayLock;
    public final MutableState touchLock;
    public final MutableState positionState;
    public final Function1 callback;
    public final MutableState stateFlag;
    public final String url;
    public final Function0 onDone;

    /**
     * Only the values assigned below are kept, and startHandoff later receives them in a fixed
     * positional order, so adding or reordering a field means updating all three startHandoff
     * calls.
     */
    public LeaveHintAction(Context context, Map params, Activity activity, DisposableEffectScope scope, boolean wide, MutableState modeState, float ratio, long timeoutMs, Controller2 config, ViewStateHolder playerState, MutableState overlayState, MutableState fullscreenState, MutableState unused0, MutableIntState unused1, MutableIntState unused2, MutableState miniState, MutableState unused3, MutableState hideState, MutableFloatState unused4, MutableState hintState, MutableState touchState, MutableState timeState, MutableState speedState, BrowserLaunchRequest sizeState, MutableState unused5, State floatProvider, MutableState unused6, MutableState unused7, LannoRoPlayer player, MutableState sessionState, MutableState pendingState, MutableState flagState, View view, MutableState readyState, MutableState leaveState, MutableState shownState, MutableState hostState, MutableState overlayLock, MutableState touchLock, MutableState positionState, Function1 callback, MutableState stateFlag, String url, Function0 onDone) {
        this.context = context;
        this.params = params;
        this.activity = activity;
        this.wide = wide;
        this.modeState = modeState;
        this.playerState = playerState;
        this.overlayState = overlayState;
        this.fullscreenState = fullscreenState;
        this.miniState = miniState;
        this.hideState = hideState;
        this.hintState = hintState;
        this.touchState = touchState;
        this.timeState = timeState;
        this.speedState = speedState;
        this.sizeState = sizeState;
        this.floatProvider = floatProvider;
        this.player = player;
        this.sessionState = sessionState;
        this.pendingState = pendingState;
        this.flagState = flagState;
        this.view = view;
        this.readyState = readyState;
        this.leaveState = leaveState;
        this.shownState = shownState;
        this.hostState = hostState;
        this.overlayLock = overlayLock;
        this.touchLock = touchLock;
        this.positionState = positionState;
        this.callback = callback;
        this.stateFlag = stateFlag;
        this.url = url;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        PlayerMode currentMode = (PlayerMode) modeState.getValue();
        FrameLayout floatContainer = PlayerFloatWindow.overlayRoot;

        // Logs the mode and whether the float window is showing before any branch runs, giving one
        // trace line per call.
        HandoffLogger.INSTANCE.log("HANDOFF", "leaveHint hook mode=" + currentMode + " showing=" + PlayerFloatWindow.isShowing());

        PlayerSessionState sessionMode = (PlayerSessionState) PlayerController2.state.getValue();

        // An inactive session leaves nothing to hand off, so the keep-alive service is stopped and
        // no mode branch runs.
        if (!sessionMode.active) {
            Handler keepAliveHandler = PlayerKeepAliveService.handler;
            PlayerKeepAliveService.stop(context);
        } else {
            PlayerMode mode = (PlayerMode) modeState.getValue();

            PlayerMode overlayMode = PlayerMode.OVERLAY;

            // This case wins over the later OVERLAY-pending branch, which needs isOpening() to be
            // true.
            if (mode == overlayMode && PlayerFloatWindow.isShowing() && !PlayerFloatWindow.isOpening()) {

                // 小窗已显示且不在开启中：只记录日志
                HandoffLogger.INSTANCE.log("HANDOFF", "leaveHint OVERLAY -> ensureMaximized in place");

                HandoffLogger.INSTANCE.log("HANDOFF", "overlay ensureMaximized skipped: LEAVE_APP_FORCES_WIDE=false");

            } else {

                // modeState is read again here and in each later test instead of reusing the
                // earlier mode value.
                mode = (PlayerMode) modeState.getValue();

                // 小窗开启中：沿用 savedWide 形态
                if (mode == overlayMode && PlayerFloatWindow.isOpening() && Intrinsics.areEqual(params.get("videoFloatPlay"), "on") && PlayerFloatWindow.canDrawOverlays(context)) {
                    // Needs mode OVERLAY, a window still opening, videoFloatPlay equal to "on" and
                    // overlay permission; the same two settings gate the FULLSCREEN and
                    // IN_APP_MINI branches, and when no branch matches nothing is done.
                    HandoffLogger.INSTANCE.log("HANDOFF", "leaveHint OVERLAY-pending -> keep form wide=" + PlayerFloatWindow.savedWide);
                    // All three handoff calls pass the same state list in the same order, with the
                    // same literal 16f / 9f and trailing arguments; they differ only in the form
                    // flag near the end.
                    PlayerLayerKt.startHandoff(
                            params, activity, context, player,
                            16f / 9f, sizeState, sessionState, modeState, pendingState, flagState,
                            hintState, touchState, timeState, speedState,
                            miniState, fullscreenState, hideState, overlayState,
                            view, readyState, leaveState, shownState,
                            floatProvider, hostState, overlayLock, touchLock,
                            positionState,
                            playerState,
                            callback, stateFlag, url, false, onDone, PlayerFloatWindow.savedWide, null, 108);
                    if (activity != null) {
                        // A BackgroundActivityAction for the activity is handed to
                        // runAfterPlaceholder after the handoff call; with a null activity this
                        // step is skipped.
                        PlayerFloatWindow.runAfterPlaceholder(new BackgroundActivityAction(activity, 1));
                    }
                } else if ((PlayerMode) modeState.getValue() == PlayerMode.FULLSCREEN && Intrinsics.areEqual(params.get("videoFloatPlay"), "on") && PlayerFloatWindow.canDrawOverlays(context)) {

                    HandoffLogger.INSTANCE.log("HANDOFF", "leaveHint FULLSCREEN -> wide");

                    // 请求竖屏方向
                    if (activity != null) {
                        try {
                            // Skips the call when orientation 1 is already requested, so an
                            // unchanged request is not sent again.
                            if (activity.getRequestedOrientation() != 1) {
                                activity.setRequestedOrientation(1);
                            }
                        } catch (Throwable throwable) {
                            // Any failure is wrapped by createFailure and the result dropped, so
                            // an orientation error does not stop the dimming and handoff below.
                            ResultKt.createFailure(throwable);
                        }
                    }

                    if (activity != null) {
                        // The window is dimmed before the handoff starts; unlike the other two
                        // branches, this one queues no BackgroundActivityAction afterwards.
                        PlayerBridge.setWindowDimmed(activity, true);
                    }
                    // Passes true for the form flag, whatever wide or savedWide hold.
                    PlayerLayerKt.startHandoff(
                            params, activity, context, player,
                            16f / 9f, sizeState, sessionState, modeState, pendingState, flagState,
                            hintState, touchState, timeState, speedState,
                            miniState, fullscreenState, hideState, overlayState,
                            view, readyState, leaveState, shownState,
                            floatProvider, hostState, overlayLock, touchLock,
                            positionState,
                            playerState,
                            callback, stateFlag, url, false, onDone, true, null, 108);

                } else if ((PlayerMode) modeState.getValue() == PlayerMode.IN_APP_MINI && Intrinsics.areEqual(params.get("videoFloatPlay"), "on") && PlayerFloatWindow.canDrawOverlays(context)) {
                    // This branch passes the captured wide flag; for example wide=false starts the
                    // handoff in the non-wide form.
                    HandoffLogger.INSTANCE.log("HANDOFF", "leaveHint MINI -> wide=" + wide);
                    PlayerLayerKt.startHandoff(
                            params, activity, context, player,
                            16f / 9f, sizeState, sessionState, modeState, pendingState, flagState,
                            hintState, touchState, timeState, speedState,
                            miniState, fullscreenState, hideState, overlayState,
                            view, readyState, leaveState, shownState,
                            floatProvider, hostState, overlayLock, touchLock,
                            positionState,
                            playerState,
                            callback, stateFlag, url, false, onDone, wide, null, 108);
                    if (activity != null) {
                        PlayerFloatWindow.runAfterPlaceholder(new BackgroundActivityAction(activity, 1));
                    }
                }
            }
        }
        // Returns Unit whichever branch ran.
        return Unit.INSTANCE;
    }
}
