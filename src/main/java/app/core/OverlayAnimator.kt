/*
 * Handles a pointer gesture that opens and tracks an overlay. On the first down, the position is
 * mapped into view coordinates and sizeState decides whether the gesture may start. If it may, the
 * animation states are seeded with the start point, a width taken from contentState and a computed
 * offset. Each later event on the Initial pass updates the tracked point, reports it to
 * onSizeChanged and consumes every change. The gesture ends when runningState is cleared, or when
 * another pointer stays pressed after the tracked one is gone. It also ends when all pointers
 * lift, and then the final hit goes to onChanged.
 */
package app.core

import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.Unit

class OverlayAnimator(
    private val sizeState: State<(Float, Float) -> Boolean>,
    private val alphaState: State<Float>,
    private val density: Density,
    private val onSizeChanged: State<(Float, Float) -> HitTarget?>,
    private val onChanged: State<(HitTarget?, Float, Float) -> Unit>,
    private val startBoundsX: MutableState<Float>,
    private val startBoundsY: MutableState<Float>,
    private val startBoundsW: MutableState<Float>,
    private val view: View?,
    private val visibleState: MutableState<Boolean?>,
    private val alphaAnim: MutableFloatState,
    private val runningState: MutableState<Boolean>,
    private val contentState: MutableState<Dp>,
    private val widthAnim: MutableFloatState,
    private val duration: Long,
    private val minSize: MutableState<Long>,
    private val maxSize: MutableState<Long>,
    private val xAnim: MutableFloatState,
    private val yAnim: MutableFloatState,
    private val startXAnim: MutableFloatState,
    private val startYAnim: MutableFloatState,
    private val widthAnimValue: MutableFloatState,
    private val heightAnimValue: MutableFloatState
) {

    suspend operator fun AwaitPointerEventScope.invoke() {
        // On the Initial pass, with requireUnconsumed false, this press is seen before child
        // handlers and even if it was already consumed.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val bounds = mapPointerPosition(startBoundsX, startBoundsY, startBoundsW, view, down.position)
        var startX = bounds.x
        var startY = bounds.y
        // A rejected start changes no state and leaves the down unconsumed for others.
        if (!sizeState.value(startX, startY)) {
            return
        }
        visibleState.value = null
        alphaAnim.floatValue = alphaState.value
        runningState.value = true
        val targetWidth = with(density) { contentState.value.toPx() }
        widthAnim.floatValue = targetWidth
        // Height follows a 16:9 aspect ratio.
        val targetHeight = targetWidth / 1.7777778f
        val target = computeOverlayOffset(duration, minSize, maxSize, targetWidth, targetHeight)
        xAnim.floatValue = target.x
        yAnim.floatValue = target.y
        startXAnim.floatValue = startX
        startYAnim.floatValue = startY
        // These hold the far edges: the offset's x plus the width, and the offset's y plus the
        // height.
        widthAnimValue.floatValue = target.x + targetWidth
        heightAnimValue.floatValue = target.y + targetHeight
        down.consume()

        while (true) {
            val changes = awaitPointerEvent(PointerEventPass.Initial).changes
            // Tracks the first pointer by its id, so extra fingers do not move the point.
            var change = changes.firstOrNull { it.id == down.id }
            // The tracked pointer is gone while another one is still pressed: cancel.
            if (change == null && changes.any { it.pressed }) {
                runningState.value = false
                visibleState.value = null
                return
            }
            // The tracked id is missing but nothing is pressed, for example a final up reported
            // under another id, so the first change is used instead.
            if (change == null) {
                change = changes.firstOrNull()
            }
            if (change != null) {
                val position = mapPointerPosition(startBoundsX, startBoundsY, startBoundsW, view, change.position)
                startX = position.x
                startY = position.y
                change.consume()
                // The result is ignored while dragging; only the call made after release is passed
                // on to onChanged.
                onSizeChanged.value(startX, startY)
            }
            // Everything is consumed so handlers below do not react while the overlay is active.
            changes.forEach { it.consume() }
            // Clearing runningState elsewhere ends the gesture here without calling onChanged.
            if (!runningState.value) {
                return
            }
            if (changes.any { it.pressed }) {
                continue
            }
            // With every pointer up, the last point is hit-tested once more, and the result, which
            // may be null, goes to onChanged.
            val hit = onSizeChanged.value(startX, startY)
            onChanged.value(hit, startX, startY)
            return
        }
    }
}
