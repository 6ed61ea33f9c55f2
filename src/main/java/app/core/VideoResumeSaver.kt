/*
 * Runs an endless loop, one pass every half second, that copies the player's position and duration
 * into shared state. Each pass also keeps the shared controller's playing flag in step with the
 * player and moves between overlay and fullscreen modes when needed. It then stores a resume
 * position in private preferences. Many constructor parameters are only passed through to
 * openFullscreenMode. save() never returns on its own, so it runs until its coroutine is
 * cancelled.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import androidx.compose.runtime.State
import androidx.compose.runtime.IntState

internal class VideoResumeSaver(
    private val context: Context,
    private val player: LannoRoPlayer,
    private val positionMs: MutableLongState,
    private val durationMs: MutableLongState,
    private val isLocked: MutableState<Boolean>,
    private val isDragging: MutableState<Boolean>,
    private val isCastConnected: MutableState<Boolean>,
    private val playerMode: MutableState<PlayerMode>,
    private val activity: Activity,
    private val currentVideo: BrowserLaunchRequest,
    private val insets: ViewStateHolder,
    private val colorMatrix: FloatArray,
    private val fontScale: Float,
    private val overlayPositionState: Controller2,
    private val ultraDimValueState: MutableState<Int>,
    private val videoViewRef: View,
    private val ultraDimMaxLevel: MutableState<Int>,
    private val volumeLevel: MutableState<Float>,
    private val brightnessLevel: MutableState<Float>,
    private val maxVolume: MutableState<Float>,
    private val maxBrightness: MutableState<Float>,
    private val resizeMode: MutableState<Int>,
    private val currentMediaId: MutableState<String?>,
    private val showControls: MutableState<Boolean>,
    private val isBuffering: MutableState<Boolean>,
    private val pixelShiftX: IntState,
    private val pixelShiftY: IntState,
    private val canControlOrientation: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val currentAudioFocusState: MutableState<Boolean>,
    private val videoResumeKey: State<BrowserLaunchRequest>,
    private val playbackState: MutableState<LoadState>
) {

    suspend fun save() {
        val prefs = context.getSharedPreferences("video_resume", Context.MODE_PRIVATE)
        // Starts at 0 and lives only for this call, so the first READY pass may save at once;
        // after that, writes are limited to one every 3 seconds.
        var lastSaveMs = 0L

        while (true) {
            positionMs.longValue = player.currentPosition
            durationMs.longValue = player.duration

            // setSpeedPreserved is called only when the controller's isPlaying differs from the
            // player's, and it gets the player's flag.
            if (player.player.isPlaying != PlayerController2.state.value.isPlaying)
                PlayerController2.setSpeedPreserved(player.player.isPlaying)

            val playerState = PlayerController2.state.value
            // Mode switching is skipped while the controller is inactive, the screen is locked,
            // the user is dragging, casting is connected, or the float window is expanding or
            // opening.
            if (playerState.active && !isLocked.value && !isDragging.value && !isCastConnected.value) {
                if (!PlayerFloatWindow.isExpandTransition && !PlayerFloatWindow.isOpening) {
                    // An overlay-mode player hosted in the app with no float window showing is
                    // opened in fullscreen.
                    if (playerMode.value == PlayerMode.OVERLAY &&
                        playerState.host == PlayerLocation.IN_APP &&
                        !PlayerFloatWindow.isShowing) {
                        openFullscreenMode(
                            activity,
                            currentVideo,
                            insets,
                            context,
                            colorMatrix,
                            fontScale,
                            overlayPositionState,
                            ultraDimValueState,
                            playerMode,
                            videoViewRef,
                            ultraDimMaxLevel,
                            volumeLevel,
                            brightnessLevel,
                            isDragging,
                            isLocked,
                            maxVolume,
                            maxBrightness,
                            resizeMode,
                            currentMediaId,
                            player,
                            showControls,
                            isBuffering,
                            pixelShiftX,
                            pixelShiftY,
                            canControlOrientation,
                            isPlaying,
                            currentAudioFocusState,
                            1879048192
                        )
                    } else if (playerMode.value == PlayerMode.FULLSCREEN &&
                        playerState.host == PlayerLocation.OVERLAY &&
                        PlayerFloatWindow.isShowing) {
                        // In fullscreen mode, when the host is the overlay and the float window is
                        // showing, only the mode flag is set back to OVERLAY.
                        playerMode.value = PlayerMode.OVERLAY
                    }
                }
            }

            // The key is rebuilt on every pass, so a changed resume key takes effect on the next
            // pass.
            val key = "videoResume:" + videoResumeKey.value.key

            when (playbackState.value) {
                LoadState.READY -> {
                    val now = System.currentTimeMillis()
                    // Positions of 5000 ms or less are never saved. For example, with the last
                    // save at now=10000, a pass at now=12500 is skipped (2500 < 3000), and a pass
                    // at now=13000 saves.
                    if (positionMs.longValue > 5000 && now - lastSaveMs >= 3000) {
                        prefs.edit().putLong(key, positionMs.longValue).apply()
                        lastSaveMs = now
                    }
                }
                // When playback has ended, the stored position is reset to 0, and this write
                // repeats on every pass while the state stays ENDED.
                LoadState.ENDED -> prefs.edit().putLong(key, 0L).apply()
                else -> {}
            }

            // The half-second delay sets the pace, and it is also where cancelling the coroutine
            // ends the loop.
            delay(500)
        }
    }
}
