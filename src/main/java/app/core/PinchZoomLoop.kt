/*
 * Runs one pointer gesture from the first down to the last lift and turns two-finger movement into
 * zoom and pan callbacks. The first event with two or more pressed pointers asks enabledCheck
 * once, and that answer holds for the rest of the gesture. Once the pinch is allowed, each
 * two-finger event reports the span ratio and centroid shift of the first two pressed pointers,
 * and a single remaining finger reports pan only. zoomState.hasPending stays true while a pinch is
 * engaged and is cleared, together with a call to onEnd, when every finger lifts.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.math.hypot
import kotlin.Unit

class PinchZoomLoop(
    private val zoomState: ViewStateHolder,
    private val enabledCheck: (() -> Boolean)?,  // null = pinch never engages
    private val onZoom: ((
        zoom: Float,
        panChange: Offset,
        centroid: Offset
    ) -> Unit)?,  // null = no-op (just consume)
    private val onEnd: (() -> Unit)?
) {
    /**
     * Must run inside a pointer input block, and awaitFirstDown also accepts a down that another
     * handler has already consumed.
     */
    suspend fun AwaitPointerEventScope.run() {
        awaitFirstDown(requireUnconsumed = false)

        // 0 = not yet decided, 1 = pinch allowed, -1 = pinch refused for this gesture
        var decision    = 0
        var pinchActive = false
        var prevSpan    = 0f
        var prevCenter  = Offset.Zero
        // Set while only one finger is pressed during a pinch, so that the next two-finger event
        // measures from its own positions instead of the pair seen before.
        var rebase      = false

        do {
            val event = awaitPointerEvent()

            val pressed = event.changes.filter { it.pressed }

            when {
                // With three or more fingers, only pressed[0] and pressed[1] are measured.
                pressed.size >= 2 -> {
                    zoomState.lastTimestamp = System.currentTimeMillis()
                    if (decision == 0) {
                        val allowed = enabledCheck != null && enabledCheck.invoke()
                        decision = if (allowed) 1 else -1
                        pinchActive = if (allowed) {
                            zoomState.hasPending = true
                            prevSpan    = hypot(
                                pressed[0].position.x - pressed[1].position.x,
                                pressed[0].position.y - pressed[1].position.y
                            )
                            prevCenter  = Offset(
                                (pressed[0].position.x + pressed[1].position.x) / 2f,
                                (pressed[0].position.y + pressed[1].position.y) / 2f
                            )
                            true
                        } else false
                    }

                    if (pinchActive) {
                        val newSpan   = hypot(
                            pressed[0].position.x - pressed[1].position.x,
                            pressed[0].position.y - pressed[1].position.y
                        )
                        val newCenter = Offset(
                            (pressed[0].position.x + pressed[1].position.x) / 2f,
                            (pressed[0].position.y + pressed[1].position.y) / 2f
                        )
                        // After a rebase, prev equals new, so this event reports zoom 1 and zero
                        // pan instead of a jump between the old finger pair and the new one.
                        if (rebase) {
                            prevSpan   = newSpan
                            prevCenter = newCenter
                            rebase     = false
                        }
                        // For example, a span of 200 followed by 220 gives a zoom of 1.1, and a
                        // previous span of 1 px or less yields 1 to avoid dividing by nearly zero.
                        val zoom  = if (prevSpan > 1f) newSpan / prevSpan else 1f
                        event.changes.forEach { if (it.pressed) it.consume() }
                        onZoom?.invoke(zoom, newCenter - prevCenter, newCenter)
                        prevSpan   = newSpan
                        prevCenter = newCenter
                    } else {
                        // A refused pinch still consumes its pressed changes for the whole
                        // gesture.
                        event.changes.forEach { if (it.pressed) it.consume() }
                    }
                }

                // Consume single-finger only if pinch already engaged
                pinchActive -> {
                    rebase = true
                    val change = pressed.firstOrNull()
                    if (change != null) {
                        val pan = change.position - change.previousPosition
                        if (pan != Offset.Zero) {
                            change.consume()
                            // A zoom of 1 with the finger's per-frame delta produces pan only, and
                            // stationary events are left unconsumed.
                            onZoom?.invoke(1f, pan, change.position)
                        }
                    }
                }
            }
        } while (event.changes.any { it.pressed })

        if (pinchActive) {
            zoomState.hasPending = false
            onEnd?.invoke()
        }
    }
}
