/*
 * Handles one drag from first touch to release and turns vertical finger movement into adjustments
 * reported through onVolumeUp or onVolumeDown. Once the drag passes touch slop, it is classified a
 * single time. A horizontal drag, or any drag while the controls are visible, is locked out. A
 * vertical drag picks a side from the start x and switches session.mode. After that, each move's y
 * delta is reported as a fraction of screen height. On release, the saved mode is restored and
 * slideMode goes back to 0.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.Unit

suspend fun AwaitPointerEventScope.volumeSlideCoroutine(
    session: ViewStateHolder,
    onBrightnessChanged: ((Boolean) -> Unit)?,
    onVolumeUp: (Float) -> Unit,
    onVolumeDown: (Float) -> Unit,
    screenSize: MutableState<IntSize>,
    slideMode: MutableIntState,
    slideOffset: MutableFloatState,
) {
    var startedInSystemGuard = false
    var multiTouch = false
    var started = false
    var locked = false
    var ownedBottomStripDrag = false
    var pendingDelta = 0f
    val initial = awaitFirstDown(requireUnconsumed = false)
    val sideMaskWidth = 40.dp.toPx()
    val bottomNavHeight = 124.dp.toPx()
    val start = initial.position
    // Drags that begin at the side edges or above the bottom navigation area are ignored
    startedInSystemGuard = start.x <= sideMaskWidth ||
        start.x >= screenSize.value.width - sideMaskWidth ||
        start.y >= screenSize.value.height - bottomNavHeight
    val slop = viewConfiguration.touchSlop
    // Holds the last y seen, so each event gives an incremental delta rather than the total
    // distance from the start.
    var prevY = start.y

    while (true) {
        val events = awaitPointerEvent()
        val pressedPointers =
            events.changes.filter { it.pressed }

        // Once a second finger goes down, the gesture stays multi-touch until release, because the
        // flag is never cleared.
        if (pressedPointers.size >= 2) {
            multiTouch = true
        }

        // The loop ends when no pointer is pressed any more, which is the release of the last
        // finger.
        val change = pressedPointers.lastOrNull() ?: if (events.changes.any { it.pressed }) {
            continue
        } else {
            break
        }

        val y = change.position.y
        val delta = y - prevY
        prevY = y

        if (!started && !locked && !multiTouch && !startedInSystemGuard) {
            if (!session.visible.value) {
                val dy = abs(change.position.y - start.y)
                val dx = abs(change.position.x - start.x)
                // With a slop of 8 px: dx 20 and dy 10 gives 10 < 13, so the drag is horizontal.
                // Dx 10 and dy 12 gives 12 ≥ 6.5 and 12 > 8, so it is vertical. Movement under the
                // slop on both axes waits for more events.
                val horizontalDominant = dx > slop && dy < dx * 0.65f
                val verticalDominant = dy > slop && dy >= dx * 0.65f
                if (horizontalDominant) {
                    locked = true
                } else if (verticalDominant) {
                    // 1 = left half (brightness), 2 = right half (volume)
                    val side = if (start.x < screenSize.value.width / 2f) 1 else 2
                    slideMode.intValue = side
                    val toBrightness = side == 1
                    if (!session.visible.value) {
                        // lastMode is saved only when the current mode is not already a sliding
                        // mode, so the mode from before the drag is the one restored later.
                        if (session.mode.value != ControlsModeEnum.SLIDING_BRIGHT &&
                            session.mode.value != ControlsModeEnum.SLIDING_VOLUME
                        ) {
                            session.lastMode = session.mode.value
                        }
                        session.mode.value = if (toBrightness) {
                            ControlsModeEnum.SLIDING_BRIGHT
                        } else {
                            ControlsModeEnum.SLIDING_VOLUME
                        }
                    }
                    onBrightnessChanged?.invoke(side == 1)
                    pendingDelta = 0f
                    started = true
                }
            } else {
                locked = true
            }
        }

        if (started && !multiTouch) {
            change.consume()
            val effectiveDelta = pendingDelta + delta
            // In mode 3, the offset accumulates. Beyond 18% of the screen height in either
            // direction, the hint subtitle is cleared. On a 1000 px screen, that threshold is 180
            // px.
            if (slideMode.intValue == 3) {
                if (!ownedBottomStripDrag) {
                    slideOffset.floatValue = slideOffset.floatValue + effectiveDelta
                    val height = screenSize.value.height.toFloat().coerceAtLeast(1f)
                    val threshold = height * 0.18f
                    session.subtitle =
                        when {
                            slideOffset.floatValue < -threshold || slideOffset.floatValue > threshold -> null
                            else -> "上滑关闭 · 下滑小窗"
                        }
                }
            } else {
                // The delta is negated because screen y grows downward. Dragging up 200 px on a
                // 2000 px screen gives a ratio of 0.1, and dragging down gives a negative ratio.
                // Height is clamped to 1 so the division never divides by zero.
                val dragUps = -effectiveDelta
                val height = screenSize.value.height.coerceAtLeast(1).toFloat()
                val ratio = (dragUps / height)
                if (slideMode.intValue == 1) {
                    onVolumeUp(ratio)
                } else {
                    onVolumeDown(ratio)
                }
            }
            pendingDelta = 0f
        }

        if (multiTouch) {
            change.consume()
        }
    }

        // A multi-touch gesture that had started is cancelled: mode 3 clears the subtitle and
        // offset, and the other modes restore lastMode.
        if (multiTouch) {
            if (started) {
                if (slideMode.intValue == 3) {
                    session.subtitle =
                        null
                    slideOffset.floatValue = 0f
                } else {
                    session.mode.value = session.lastMode
                }
            }
            slideMode.intValue = 0
        } else if (started) {
            if (slideMode.intValue == 3) {
                if (!ownedBottomStripDrag && !session.visible.value) {
                    val height = screenSize.value.height.toFloat().coerceAtLeast(1f)
                    val threshold = height * 0.18f
                    when {
                        slideOffset.floatValue < -threshold -> Unit
                        slideOffset.floatValue > threshold -> Unit
                        else -> Unit
                    }
                }
                session.subtitle =
                    null
                slideOffset.floatValue = 0f
            } else {
                session.mode.value = session.lastMode
            }
            slideMode.intValue = 0
        }
}
