/*
 * Springs a float from 0 up to animator.targetValue(startTime) with zero initial velocity, and
 * hands each frame to a ComposeContentLambda3 built from config, animator and input.
 */
package app.core

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import kotlin.jvm.internal.Ref

class ScrollAnimationJob(
    private val animator: ScrollAnimator,
    private val startTime: Long,
    private val config: Ref.FloatRef
) {
    suspend fun run(input: AnimationInput) {
        val seconds = animator.targetValue(startTime)
        val onFrame = ComposeContentLambda3(config, animator, input, 8)
        animate(0.0f, seconds, 0.0f, spring(), onFrame)
    }
}
