/*
 * Polls every 700 ms for an overlay left showing over in-app fullscreen, and removes it once the
 * stale condition has held for three polls in a row. A poll counts only when the mode is
 * FULLSCREEN, PlayerFloatWindow reports the overlay as showing, the activity is resumed,
 * isPlaybackActive is false for the six flags, hidden is false and PlayerController2 is active.
 */
package app.core

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Self-healing watchdog: if the floating overlay is still active while in-app
 * fullscreen is the active UI mode, force-remove it after three consecutive
 * checks (~2s).
 */
class FullscreenOverlayWatchdog(
    private val fullscreenState: MutableState<PlayerMode>,
    private val activity: Activity,
    private val overlayVisible: MutableState<Boolean>,
    private val keyboardVisible: MutableState<Boolean>,
    private val splitMode: MutableState<Boolean>,
    private val pipActive: MutableState<Boolean>,
    private val dialogShown: MutableState<Boolean>,
    private val toastShown: MutableState<Boolean>,
    private val hidden: MutableState<Boolean>,
    private val context: Context,
    private val overlayParams: LannoRoPlayer
) {
    /**
     * Loops until the calling coroutine is cancelled, and delay is where cancellation takes
     * effect.
     */
    suspend fun run(scope: CoroutineScope) {
        var fsWatchdogFires = 0
        while (true) {
            delay(700L)
            var keep = false
            if (fullscreenState.value == PlayerMode.FULLSCREEN && PlayerFloatWindow.isShowing() && isResumed(activity)) {
                if (!isPlaybackActive(
                        overlayVisible, keyboardVisible, splitMode, pipActive, dialogShown, toastShown
                    ) && !hidden.value && PlayerController2.state.value.active
                ) {
                    fsWatchdogFires++
                    keep = true
                    if (fsWatchdogFires >= 3) {
                        HandoffLogger.log("WATCHDOG", "stale overlay over in-app fullscreen -> removed")
                        // runCatching stops a failing removal from ending the loop, and the count
                        // starts over either way.
                        runCatching { PlayerFloatWindow.hideOverlay(context, overlayParams, keepService = false) }
                        fsWatchdogFires = 0
                        keep = false
                    }
                }
            }
            // keep is false after any poll that misses a condition and right after a removal, so
            // only an unbroken streak reaches three.
            if (!keep) fsWatchdogFires = 0
        }
    }
}
