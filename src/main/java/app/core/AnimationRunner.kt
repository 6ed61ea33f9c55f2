@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.core

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy
import kotlin.coroutines.cancellation.CancellationException
import kotlin.Unit
import kotlin.jvm.internal.Ref

/**
 * The block that [AnimatableValue.startAnimation] runs under the animatable's mutex. It starts the
 * state at [initialVelocity], records the target and marks the animatable running, then plays
 * [animation] frame by frame from [startTime] on a copy of the state. Each frame goes through
 * StateLambda kind 0, which copies the frame into the animatable, clamps it to the bounds and
 * calls [onFrame]. The result is an AnimationResult whose end reason is BoundReached when a frame
 * had to be clamped and Finished otherwise. The animatable is stopped afterwards, also when the
 * animation is cancelled.
 */
class AnimationRunner(
    private val owner: AnimatableValue,
    private val initialVelocity: Any?,
    private val animation: TargetBasedAnimation<Any?, AnimationVector>,
    private val startTime: Long,
    private val onFrame: ((Any) -> Unit)?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val state = owner.animationState
        try {
            state.velocityVector = owner.converter.convertToVector(initialVelocity)
            owner.currentValueState.value = animation.targetValue as Any
            owner.isRunning.value = true
            val endState = state.copy(finishedTimeNanos = AnimationConstants.UnspecifiedTime)
            // Set by the frame step when a frame was clamped; the animation is then cancelled.
            val clampingNeeded = Ref.BooleanRef()
            @Suppress("UNCHECKED_CAST")
            val frame = StateLambda(owner, endState, onFrame, clampingNeeded, 0)
                as AnimationScope<Any?, AnimationVector>.() -> Unit
            endState.animate(animation, startTime, frame)
            val endReason =
                if (clampingNeeded.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            owner.stopAnimation()
            return AnimationResult(endState, endReason)
        } catch (e: CancellationException) {
            owner.stopAnimation()
            throw e
        }
    }
}
