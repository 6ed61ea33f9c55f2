/*
 * Waits 1.2 seconds and then acts only if auto-collapse is enabled, a collapse was requested and
 * the float window reports an active handoff. In that case it either passes a resumed activity to
 * the float window or moves the player onto the float window as an overlay.
 */
package app.core

import android.app.Activity
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class AutoCollapseMiniWindow(
    private val activity: Activity?,
    private val player: LannoRoPlayer,
    private val enabledState: MutableState<Boolean>,
    private val pendingCollapse: MutableState<Boolean>,
    private val displayModeState: MutableState<PlayerMode?>
) {
    suspend fun run() {
        if (!enabledState.value) return
        delay(1200L)

        if (pendingCollapse.value) {
            // The request is cleared before the handoff check, so it is used up even when no
            // handoff follows and nothing else happens.
            pendingCollapse.value = false

            if (PlayerFloatWindow.isHandoffActive()) {
                if (activity != null) {
                    val isResumed = isResumed(activity)

                    // A resumed activity is handed to onActivityLeave, and the overlay steps below
                    // are skipped.
                    if (isResumed) {
                        PlayerFloatWindow.onActivityLeave(activity)
                        return
                    }

                    PlayerFloatWindow.attachSurface(player)
                    PlayerFloatWindow.abortCollapse()
                    // The saved width flag picks the mini mode, for example wide gives MINI_FULL.
                    PlayerController2.updateMode(
                        if (PlayerFloatWindow.savedWide) ScreenMode.MINI_FULL else ScreenMode.MINI_HALF
                    )
                    displayModeState.value = PlayerMode.OVERLAY
                    return
                }
            }
        }
    }
}
