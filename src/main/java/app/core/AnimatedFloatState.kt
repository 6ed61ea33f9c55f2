package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AnimatedFloatState(
    val initialValue: AnimatedFloat,
    var animationSpec: Float,
    var finalSpring: Float,
    targetValue: AnimationSpec<Float>
) : State<Float?> {
    @JvmField
    var animation = TargetBasedAnimation(
        targetValue,
        Float.VectorConverter,
        animationSpec,
        finalSpring,
        null
    )
    @JvmField
    var frequency: Long = 0
    @JvmField
    var animating = false
    @JvmField
    var started = false

    /**
     * Seeded from animationSpec only once; later assignments to animationSpec do not change value.
     */
    @JvmField
    val valueState = mutableStateOf(animationSpec)
    override val value: Float?
        get() = valueState.value

    /**
     * The group (the infinite transition) this animation runs in; its flag is raised whenever this
     * animation gets new start or target values, so the group's frame loop picks them up. Set by
     * whoever adds the animation to the group, before the animation is updated.
     */
    lateinit var owner: AnimationGroup

}
