package app.core

import kotlin.Unit
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.unit.dp

/** How far a swipe must travel inward from the edge before it navigates. */
private val EdgeSwipeDistance = 56.dp

/**
 * The edge swipe on the home page's right-hand strip: a drag inward (to the left) from the edge
 * goes forward in [controller], to the page that back left, once it has travelled
 * [EdgeSwipeDistance]; a shorter drag does nothing.
 *
 * [dragOffset] holds the distance dragged so far (negative, inward) and [feedback] the share of the
 * needed distance reached, from 0 to 1, for the screen to show; both go back to 0 when the finger
 * lifts or the drag is cancelled.
 */
suspend fun PointerInputScope.detectEdgeSwipe(
    dragOffset: MutableFloatState,
    controller: BrowserController,
    feedback: MutableState<Float>,
) {
    val threshold = EdgeSwipeDistance.toPx()
    val reset = {
        dragOffset.floatValue = 0f
        feedback.value = 0f
    }
    detectHorizontalDragGestures(
        onDragStart = { reset() },
        onDragEnd = {
            val reached = -dragOffset.floatValue >= threshold
            reset()
            if (reached && controller.canGoForward) controller.goForward()
        },
        onDragCancel = { reset() },
        onHorizontalDrag = { change, amount ->
            change.consume()
            dragOffset.floatValue = (dragOffset.floatValue + amount).coerceAtMost(0f)
            feedback.value = (-dragOffset.floatValue / threshold).coerceIn(0f, 1f)
        }
    )
}
