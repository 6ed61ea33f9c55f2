package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.withFrameNanos
import com.lannoro.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend block with a scope. It moves the in-app mini player into a floating overlay
 * only when every guard below passes.
 */
class OverlayHandoffCoroutine(
    val handoffSuppressed: Boolean,
    val blockerCount: Int,
    val playbackSource: PlaybackSource,
    val settings: Map<String, String>,
    val context: Context,
    val playerModeState: StateValue,
    val fullscreenState: StateValue,
    val overlayShownState: StateValue,
    val overlayPendingState: StateValue,
    val activity: Activity,
    val playerState: LannoRoPlayer,
    val miniBounds: StateValue,
    val overlayBounds: StateValue,
    val playingState: StateValue,
    val positionState: StateValue,
    val durationState: StateValue,
    val bufferingState: StateValue,
    val volumeState: StateValue,
    val mutedState: StateValue,
    val speedState: StateValue,
    val titleState: StateValue,
    val hostView: View,
    val subtitleState: StateValue,
    val controlsState: StateValue,
    val queueState: StateValue,
    val windowParams: OverlayWindowParams,
    val lockedState: StateValue,
    val aspectRatioState: StateValue,
    val errorState: StateValue,
    val playbackSession: PlaybackSession,
    val overlayHandler: OverlayHandler,
    val thumbnailState: StateValue,
    val videoUrl: String,
    val callbacks: OverlayCallbacks
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any one of these returns without a handoff: not in mini mode, handoff suppressed,
        // fullscreen, a nonzero blocker count, or an overlay already shown.
        if (playerModeState.value != PlayerMode.IN_APP_MINI || handoffSuppressed ||
            fullscreenState.value as Boolean || blockerCount != 0 || overlayShownState.value as Boolean
        ) {
            return
        }
        // External-file sources also need file access granted. Without it, no handoff happens.
        if (playbackSource.sourceType == SourceType.EXTERNAL_FILE) {
            val mainState = MainActivity.R
            if (!ExternalFileAccess.isGranted()) {
                return
            }
        }
        // Only the exact value "on" enables this. A missing key reads as null and also returns.
        if (settings["videoFloatPlay"] != "on") {
            return
        }
        // Needs overlay permission, no floating window showing and no overlay pending, so a second
        // window is never requested.
        if (!FloatingWindow.canShow(context) || FloatingWindow.isShowing() || overlayPendingState.value as Boolean) {
            return
        }
        // Let two frames pass before promoting the mini player to the overlay.
        withFrameNanos { }
        withFrameNanos { }
        // Mode and overlay state can change while waiting for frames, so both are checked again
        // before showing.
        if (playerModeState.value == PlayerMode.IN_APP_MINI && !(overlayShownState.value as Boolean)) {
            AppLog.log("HANDOFF", "promote in-app mini -> overlay (same geometry)")
            // 1.7777778f is 16/9, the 16:9 aspect ratio.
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
