package app.core

import androidx.compose.runtime.mutableStateOf
import kotlin.Unit

/** 可动画的值：持有动画状态、目标值状态及各分量的上下界 */
class AnimatableValue(
    startValue: Any,
    val converter: AnimationContext,
    val initialValue: Any? = null,
) {
    val animationState = AnimationState(converter, startValue)
    val isRunning = mutableStateOf(false)
    val currentValueState = mutableStateOf(startValue)
    val mutatorMutex = MutatorMutex()
    val decayBehavior = SpringSpec<Any>(initialValue)
    val minimumBounds: AnimationValue
    val maximumBounds: AnimationValue
    val lowerBound: AnimationValue
    val upperBound: AnimationValue

    init {
        // Bounds are chosen by the vector's dimension. minimumBounds and upperBound's partner
        // maximumBounds start as the same objects as the working bounds.
        lowerBound = when (animationState.vector) {
            is AnimationVector1D -> VectorBounds.MIN_1D
            is AnimationVector2D -> VectorBounds.MIN_2D
            is AnimationVector3D -> VectorBounds.MIN_3D
            else                 -> VectorBounds.MIN_DEFAULT
        }
        minimumBounds = lowerBound
        upperBound = when (animationState.vector) {
            is AnimationVector1D -> VectorBounds.MAX_1D
            is AnimationVector2D -> VectorBounds.MAX_2D
            is AnimationVector3D -> VectorBounds.MAX_3D
            else                 -> VectorBounds.MAX_DEFAULT
        }
        maximumBounds = upperBound
    }

    fun coerceToBounds(value: Any?): Any? {
        // While the bounds still equal the per-dimension defaults, the value is returned without
        // converting it to a vector.
        if (lowerBound == minimumBounds && upperBound == maximumBounds) return value
        val vector = converter.convertToVector(value)
        var modified = false
        for (i in 0 until vector.size) {
            if (vector.get(i) < lowerBound.get(i) || vector.get(i) > upperBound.get(i)) {
                vector.set(i, BrowserUtils.coerceInFloat(
                    vector.get(i), lowerBound.get(i), upperBound.get(i))
                )
                modified = true
            }
        }
        // The value is converted back only when some component was clamped, so in-range input is
        // returned as the same instance.
        return if (modified) converter.convertFromVector(vector) else value
    }

    fun stopAnimation() {
        animationState.vector.reset()
        // Long.MIN_VALUE is what the next AnimationRunner receives as its last frame time.
        animationState.lastFrameTime = Long.MIN_VALUE
        isRunning.value = false
    }

    suspend fun startAnimation(
        targetValue: Any,
        animationSpec: AnimationSpec<Any> = decayBehavior,
        onFrame: ((Any) -> Unit)? = null,
    ): Any? {
        // The request's initial vector is rebuilt from startVec rather than passing
        // animationState.vector itself.
        val startVec = converter.convertFromVector(animationState.vector)
        val currentValue = getCurrentValue()
        val request = AnimationRequest(
            animationSpec,
            converter,
            currentValue,
            targetValue,
            converter.convertToVector(startVec),
        )
        val runner = AnimationRunner(
            this, startVec, request, animationState.lastFrameTime, onFrame
        )
        // This shares mutatorMutex with snapTo, so animations and snaps go through the same mutex.
        return mutatorMutex.mutate(runner)
    }

    fun getCurrentValue(): Any? {
        return animationState.value
    }

    suspend fun snapTo(value: Any) {
        mutatorMutex.mutate(SetValueContinuation(this, value))
    }
}
