/*
 * Polls shared Compose state every 700 ms for as long as the coroutine runs. While the player is
 * fullscreen and not paused, it copies leftCount into rightCount when leftCount is larger, no
 * orientation lock is set and the seek overlay is hidden. The only state it writes is rightCount.
 */
package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.fullscreenWatcherCoroutine(
    screenMode: MutableState<PlayerMode>,
    isFullscreen: MutableState<Boolean>,
    isPaused: MutableState<Boolean>,
    leftCount: MutableIntState,
    rightCount: MutableIntState,
    orientationMode: MutableState<OrientationMode>,
    showSeekOverlay: MutableState<Boolean?>,
) {
    // Counts consecutive qualifying polls. The sync check runs only after two in a row, about 1.4
    // s, and then the count restarts.
    var lostConsecutive = 0
    // Polls every 700 ms for as long as the coroutine runs
    while (true) {
        val shouldWatch =
            screenMode.value == PlayerMode.FULLSCREEN && isFullscreen.value && !isPaused.value
        if (!shouldWatch) {
            lostConsecutive = 0
        } else {
            lostConsecutive++
            if (lostConsecutive >= 2) {
                // True when either count is zero or negative, which blocks the sync. For example,
                // left 5 and right 3 syncs right to 5, but left 5 and right 0 does not sync.
                val otherSideActive = leftCount.intValue <= 0 || rightCount.intValue <= 0
                val manualLandscape = orientationMode.value == OrientationMode.LANDSCAPE
                val manualPortrait = orientationMode.value == OrientationMode.PORTRAIT
                val controlsVisible = showSeekOverlay.value != null
                if (
                    !otherSideActive &&
                    !manualLandscape &&
                    !manualPortrait &&
                    !controlsVisible &&
                    leftCount.intValue > rightCount.intValue
                ) {
                    rightCount.intValue = leftCount.intValue
                }
                lostConsecutive = 0
            }
        }
        delay(700L)
    }
}
