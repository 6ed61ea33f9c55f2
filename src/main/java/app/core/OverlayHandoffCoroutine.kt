/*
 * Decides, as a suspend block run in a coroutine, whether an in-app mini player should be promoted
 * to a floating overlay window, and then does the promotion. Every input is captured in the
 * constructor. The player mode, fullscreen, overlay-shown and overlay-pending flags are shared
 * mutable states that are read here and then handed on to OverlayManager.showOverlay. Guards run
 * in a fixed order: player state, source access, the videoFloatPlay setting, then window
 * permission and existing windows. Only after two frames pass does it re-check the mode and
 * promote.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.withFrameNanos
import com.lannoro.MainActivity
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import kotlin.Unit

/**
 * Implements a suspend function type over CoroutineScope so an instance can be passed directly as
 * a coroutine body; the scope argument itself is never read.
 */
class OverlayHandoffCoroutine(
    val handoffSuppressed: Boolean,
    val blockerCount: Int,
    val playbackSource: PlaybackSource,
    val settings: Map<String, String>,
    val context: Context,
    val playerModeState: MutableState<Any?>,
    val fullscreenState: MutableState<Any?>,
    val overlayShownState: MutableState<Any?>,
    val overlayPendingState: MutableState<Any?>,
    val activity: Activity,
    val playerState: LannoRoPlayer,
    val miniBounds: MutableState<Any?>,
    val overlayBounds: MutableState<Any?>,
    val playingState: MutableState<Any?>,
    val positionState: MutableState<Any?>,
    val durationState: MutableState<Any?>,
    val bufferingState: MutableState<Any?>,
    val volumeState: MutableState<Any?>,
    val mutedState: MutableState<Any?>,
    val speedState: MutableState<Any?>,
    val titleState: MutableState<Any?>,
    val hostView: View,
    val subtitleState: MutableState<Any?>,
    val controlsState: MutableState<Any?>,
    val queueState: MutableState<Any?>,
    val windowParams: OverlayWindowParams,
    val lockedState: MutableState<Any?>,
    val aspectRatioState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val playbackSession: PlaybackSession,
    val overlayHandler: OverlayHandler,
    val thumbnailState: MutableState<Any?>,
    val videoUrl: String,
    val callbacks: OverlayCallbacks
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns at the first failed guard, and writes no state except through showOverlay.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Requires mini mode, no suppression, no fullscreen, zero blockers and no overlay already
        // shown; fullscreenState and overlayShownState must hold Boolean values, or the casts
        // throw.
        if (playerModeState.value != PlayerMode.IN_APP_MINI || handoffSuppressed ||
            fullscreenState.value as Boolean || blockerCount != 0 || overlayShownState.value as Boolean
        ) {
            return
        }
        // For external files, the handoff goes ahead only when ExternalFileAccess reports that
        // access is granted.
        if (playbackSource.sourceType == SourceType.EXTERNAL_FILE) {
            val mainState = MainActivity.uiState
            if (!ExternalFileAccess.isGranted()) {
                return
            }
        }
        // Any value other than exactly "on", including a missing key, turns the handoff off.
        if (settings["videoFloatPlay"] != "on") {
            return
        }
        // Stops when the window cannot be shown, one is already showing, or a show is pending, so
        // repeated runs do not open a second window.
        if (!FloatingWindow.canShow(context) || FloatingWindow.isShowing() || overlayPendingState.value as Boolean) {
            return
        }
        // Let two frames pass before promoting the mini player to the overlay.
        withFrameNanos { }
        withFrameNanos { }
        // Re-reads the shared mode and shown flag because they may change during the two frame
        // waits; if the mode left IN_APP_MINI or an overlay appeared meanwhile, nothing is
        // promoted.
        if (playerModeState.value == PlayerMode.IN_APP_MINI && !(overlayShownState.value as Boolean)) {
            AppLog.log("HANDOFF", "promote in-app mini -> overlay (same geometry)")
            // Passes the mini bounds together with all the shared states, so the overlay carries
            // on from the same geometry and playback state.
            OverlayManager.showOverlay(
                settings, activity, context, playerState, 1.7777778f, playbackSource, miniBounds,
                playerModeState, overlayBounds, playingState, positionState, durationState, bufferingState,
                volumeState, mutedState, speedState, fullscreenState, titleState, hostView, subtitleState,
                controlsState, queueState, windowParams, lockedState, aspectRatioState, overlayPendingState,
                errorState, playbackSession, overlayHandler, thumbnailState, videoUrl, false, callbacks,
                false, null, 122
            )
        }
    }
}
