/*
 * Turns one horizontal drag into position callbacks. After a press it waits for movement past
 * touch slop and ignores the rest of the press if vertical movement dominates. Otherwise every
 * move, including the deciding one, reports the finger's x fraction of the width scaled by the
 * duration and consumes the change. Release reports the end value.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import kotlin.math.abs
import kotlin.math.max
import kotlin.Unit

/**
 * 横向拖动跟踪：
 * - 位移超过 touch slop 后判定方向；纵向为主则不再处理；
 * - 横向为主时，按手指 x 位置占宽度的比例乘以时长回调，并消费事件；
 * - 松手时若已在拖动，回调结束值。
 */
suspend fun AwaitPointerEventScope.runScrollTracker(
    endCallbackHolder: State<(Long) -> Unit>,
    endValueHolder: State<Long>,
    callbackHolder: State<(Long) -> Unit>,
    durationHolder: State<Long>,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    var decided = false
    var dragging = false
    while (true) {
        val event = awaitPointerEvent()
        // Stops without a callback if the pressed pointer is no longer in the event.
        val change = event.changes.firstOrNull { it.id == down.id } ?: return
        if (change.changedToUpIgnoreConsumed()) {
            if (dragging) {
                endCallbackHolder.value(endValueHolder.value)
            }
            return
        }
        val dx = change.position.x - down.position.x
        val dy = change.position.y - down.position.y
        if (!decided) {
            val absDx = abs(dx)
            val absDy = abs(dy)
            if (max(absDx, absDy) > viewConfiguration.touchSlop) {
                // Ties count as vertical, leaving decided true with dragging false, so later moves
                // are ignored.
                if (absDy >= absDx) {
                    decided = true
                } else {
                    var width = size.width
                    if (width < 1) {
                        width = 1
                    }
                    // Width is floored at 1 to avoid dividing by zero; x = 150 on width 300 gives
                    // 0.5, so duration 8000 reports 4000, and x outside the width clamps to 0 or
                    // the full duration.
                    val progress = (change.position.x / width).coerceIn(0f, 1f)
                    callbackHolder.value((progress * durationHolder.value).toLong())
                    change.consume()
                    dragging = true
                    decided = true
                }
            }
        } else if (dragging) {
            var width = size.width
            if (width < 1) {
                width = 1
            }
            val progress = (change.position.x / width).coerceIn(0f, 1f)
            callbackHolder.value((progress * durationHolder.value).toLong())
            change.consume()
        }
    }
}
