/*
 * Follows one pointer from its first down, read on the Initial pass. Within timeoutMillis it waits
 * for the pointer to move farther than cancelThresholdPx. If it does, the code consumes the down
 * and calls onMovedPastThreshold, then consumes each later move and passes its position to
 * onThrottledMove until the lift, which calls onCancel. A lift inside the timeout calls onTimeout
 * instead, and any other outcome returns with no callback.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.Unit

private suspend fun AwaitPointerEventScope.throttledSyncLoop(
    timeoutMillis: Long,
    onTimeout: State<() -> Unit>,
    onCancel: State<() -> Unit>,
    onFinish: State<() -> Unit>,
    cancelThresholdPx: Float,
    onMovedPastThreshold: State<() -> Unit>,
    onThrottledMove: State<(Offset) -> Unit>
) {
    var movedPast = false
    val firstDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)

    var downBeforeTimeout = false
    var longPressFired = false

    // true once the pointer leaves the threshold, false if it is lifted, lost or consumed first
    val completed = withTimeoutOrNull(timeoutMillis) {
        var result: Boolean? = null
        // The loop ends on the first case that sets result, and a move within the threshold leaves
        // it null; for example, with 20 px an offset of (12, 16) is exactly 20 and keeps waiting.
        while (result == null) {
            val change = awaitPointerEvent(PointerEventPass.Initial).changes
                .firstOrNull { it.id == firstDown.id }
            when {
                change == null -> result = false
                !change.pressed -> {
                    downBeforeTimeout = true
                    result = false
                }
                change.isConsumed -> {
                    longPressFired = true
                    result = false
                }
                (change.position - firstDown.position).getDistance() > cancelThresholdPx -> result = true
            }
        }
        result
    }

    // Null means the timeout passed while the pointer was still down inside the threshold.
    if (completed == true) {
        firstDown.consume()
        onMovedPastThreshold.value()
        movedPast = true
    } else {
        if (downBeforeTimeout && !longPressFired) {
            onTimeout.value()
            return
        }

        return
    }


    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)

        // Losing the tracked pointer ends the loop with no callback.
        val change = event.changes.firstOrNull { it.id == firstDown.id } ?: break

        if (!change.pressed) {
            change.consume()

            if (movedPast) {
                onCancel.value() // slid off
            } else {
                onFinish.value() // normal tap
            }
            return
        }

        val pos = change.position

        // detect slide-off threshold
        if (!movedPast) {
            val distance = (pos - firstDown.position).getDistance()
            if (distance > cancelThresholdPx) {
                onMovedPastThreshold.value()
                movedPast = true
            }
        }

        if (movedPast) {
            change.consume()
            onThrottledMove.value(pos)
        }
    }
}
