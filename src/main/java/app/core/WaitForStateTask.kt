/*
 * Checks every 50 ms while runningState is true and player.currentIndex is still below limitState,
 * then minimizes the player if it is still running.
 */
package app.core

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import androidx.compose.runtime.IntState

internal class WaitForStateTask(
    private val player: LannoRoPlayer,
    private val enabledState: MutableState<Boolean>,
    private val limitState: IntState,
    private val runningState: MutableState<Boolean>,
    private val activity: Activity,
    private val configState: MutableState<Boolean>
) {
    suspend fun run() {
        // Returns at once when disabled or when the limit is negative. A negative limit can only
        // reach the loop if it changes during the wait.
        if (!enabledState.value || limitState.intValue < 0) return

        while (runningState.value && (limitState.intValue < 0 || player.currentIndex < limitState.intValue)) {
            delay(50)
        }
        if (runningState.value) minimizePlayer(
            activity = activity,
            player = player,
            isPlayerActivePending = runningState,
            isPlayerMinimized = configState
        )
    }
}
