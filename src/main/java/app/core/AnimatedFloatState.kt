package app.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AnimatedFloatState(
    val initialValue: AnimatedFloat,
    var animationSpec: Float?,
    var finalSpring: Float?,
    targetValue: MotionSpec
) : State<Float?> {
    var animation = TargetAnimation(
        targetValue,
        Converters.floatConverter,
        animationSpec,
        finalSpring,
        null
    )
    var frequency: Long = 0
    var animating = false
    var started = false

    /**
     * Seeded from animationSpec only once; later assignments to animationSpec do not change value.
     */
    val valueState = mutableStateOf(animationSpec)
    override val value: Float?
        get() = valueState.value

}
