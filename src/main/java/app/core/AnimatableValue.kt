/*
 * Holds a value that can be animated with Compose animation primitives. An AnimationState carries
 * the value and velocity, and a MutatorMutex serialises work on them. startAnimation builds a
 * TargetBasedAnimation from the current value and velocity and runs it through an AnimationRunner
 * under the mutex. snapTo runs a SetValueContinuation under the same mutex, so a newer call
 * cancels one still running. The per-component bounds are picked once from the velocity vector's
 * dimension. The file-level suppression gives access to Compose members with restricted
 * visibility, such as the AnimationState frame-time setter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.core

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.foundation.MutatorMutex
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.mutableStateOf
import kotlin.Unit

/** 可动画的值：持有动画状态、目标值状态及各分量的上下界 */
class AnimatableValue(
    startValue: Any,
    val converter: TwoWayConverter<Any?, AnimationVector>,
    val initialValue: Any? = null,
) {
    @JvmField
    val animationState = AnimationState(converter, startValue)
    /**
     * An observable flag that stopAnimation sets back to false.
     */
    val isRunning = mutableStateOf(false)
    @JvmField
    val currentValueState = mutableStateOf(startValue)
    val mutatorMutex = MutatorMutex()
    /**
     * This is the default spec for startAnimation. initialValue becomes the spring's visibility
     * threshold, so omitting it leaves the threshold null.
     */
    val decayBehavior = SpringSpec<Any?>(visibilityThreshold = initialValue)
    val minimumBounds: AnimationVector
    val maximumBounds: AnimationVector
    val lowerBound: AnimationVector
    val upperBound: AnimationVector

    init {
        // The velocity vector's concrete type shows the value's dimension. For example, a
        // converter producing AnimationVector2D gets the 2D bounds, and any other vector type gets
        // the default pair.
        lowerBound = when (animationState.velocityVector) {
            is AnimationVector1D -> VectorBounds.MIN_1D
            is AnimationVector2D -> VectorBounds.MIN_2D
            is AnimationVector3D -> VectorBounds.MIN_3D
            else                 -> VectorBounds.MIN_DEFAULT
        }
        // minimumBounds and maximumBounds keep the bounds chosen at construction. coerceToBounds
        // compares the working bounds against them.
        minimumBounds = lowerBound
        upperBound = when (animationState.velocityVector) {
            is AnimationVector1D -> VectorBounds.MAX_1D
            is AnimationVector2D -> VectorBounds.MAX_2D
            is AnimationVector3D -> VectorBounds.MAX_3D
            else                 -> VectorBounds.MAX_DEFAULT
        }
        maximumBounds = upperBound
    }

    fun coerceToBounds(value: Any?): Any? {
        if (lowerBound == minimumBounds && upperBound == maximumBounds) return value
        val vector = converter.convertToVector(value)
        var modified = false
        // Each component is clamped on its own. For example, with bounds [0, 3] in both
        // components, (5, -1) becomes (3, 0).
        for (i in 0 until vector.size) {
            if (vector.get(i) < lowerBound.get(i) || vector.get(i) > upperBound.get(i)) {
                vector.set(i, BrowserUtils.coerceInFloat(
                    vector.get(i), lowerBound.get(i), upperBound.get(i))
                )
                modified = true
            }
        }
        // The vector is converted back only when a component changed, so an in-range input is
        // returned as the same object.
        return if (modified) converter.convertFromVector(vector) else value
    }

    fun stopAnimation() {
        // Zeroing the velocity matters because startAnimation reads this vector as the initial
        // velocity. Without it, a new animation would inherit the stopped one's speed.
        animationState.velocityVector.reset()
        // Long.MIN_VALUE stands for an unspecified frame time. This field is handed to
        // AnimationRunner as the last frame time.
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunning.value = false
    }

    suspend fun startAnimation(
        targetValue: Any,
        animationSpec: AnimationSpec<Any?> = decayBehavior,
        onFrame: ((Any) -> Unit)? = null,
    ): Any? {
        // The velocity takes a round trip through the converter: out to a value here, then back to
        // a vector as the animation's initial velocity.
        val startVec = converter.convertFromVector(animationState.velocityVector)
        val currentValue = getCurrentValue()
        val request = TargetBasedAnimation<Any?, AnimationVector>(
            animationSpec,
            converter,
            currentValue,
            targetValue,
            initialVelocityVector = converter.convertToVector(startVec),
        )
        val runner = AnimationRunner(
            this, startVec, request, animationState.lastFrameTimeNanos, onFrame
        )
        // mutate runs the runner while holding the mutex and returns its result. A later mutate at
        // default priority cancels this run.
        return mutatorMutex.mutate(block = runner)
    }

    fun getCurrentValue(): Any? {
        return animationState.value
    }

    suspend fun snapTo(value: Any) {
        mutatorMutex.mutate(block = SetValueContinuation(this, value, null) as suspend () -> Any?)
    }

    companion object {
        /** Clamps [value] to the bounds of [owner]; the form Java code calls. */
        @JvmStatic
        fun coerceToBounds(owner: AnimatableValue, value: Any?): Any? = owner.coerceToBounds(value)

        /** Stops the animation of [owner]; the form Java code calls. */
        @JvmStatic
        fun stopAnimation(owner: AnimatableValue) = owner.stopAnimation()
    }
}
