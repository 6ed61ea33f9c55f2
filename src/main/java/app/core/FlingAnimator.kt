/*
 * Drives a smooth scroll toward a target value that can keep moving, by animating a float state
 * and passing each change on to the receiver. Each loop pass first jumps one threshold-sized step,
 * then animates the rest linearly. A delta polled during a frame cancels the animation and starts
 * another pass. When the event is immediate or the gap is below the threshold, the whole gap is
 * dispatched at once. The loop ends once no new delta arrives during the wait.
 */
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

private class FlingAnimator(
    private val target: Ref.FloatRef,
    private val animation: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val event: Ref.ObjectRef<ScrollEvent>,
    private val threshold: Float,
    private val scroller: SmoothScroller,
    private val step: Float,
    private val logic: ScrollLogic,
) {
    suspend fun run(receiver: ScrollReceiver) {
        var again = true
        while (again) {
            again = false
            val remaining = target.element - animation.element.value
            if (!event.element.immediate && !(abs(remaining) < threshold)) {
                // For example, remaining -40 with threshold 10 gives a first jump of -10.
                val delta = sign(remaining) * threshold
                scroller.dispatch(receiver, delta)
                val previous = animation.element
                // The stored state is advanced by the jump, so the animation starts from the
                // position already dispatched.
                animation.element = previous.copy(value = previous.value + delta)
                // Animation length in milliseconds, capped at 100
                val durationMillis = (abs(target.element - animation.element.value) / step).roundToInt().coerceAtMost(100)
                val state = animation.element
                val targetValue = target.element
                val shouldStop: (Float) -> Boolean = {
                    again = SmoothScroller.pollNextDelta(scroller, event, target, logic)
                    again
                }
                var lastValue = state.value
                state.animateTo(targetValue, tween(durationMillis, easing = LinearEasing), true) {
                    // Only the change since the previous frame is dispatched, so the frame deltas
                    // add up to the distance animated.
                    val frameDelta = value - lastValue
                    scroller.dispatch(receiver, frameDelta)
                    lastValue = value
                    if (shouldStop(lastValue)) cancelAnimation()
                }
                if (!again) {
                    // Waits out the rest of a 50 ms window; for example, a 30 ms animation leaves
                    // 20 ms.
                    again = SmoothScroller.awaitNextDelta(scroller, event, target, logic, animation, 50L - durationMillis)
                }
            } else {
                scroller.dispatch(receiver, remaining)
                again = SmoothScroller.awaitNextDelta(scroller, event, target, logic, animation, 50L)
            }
        }
    }
}
