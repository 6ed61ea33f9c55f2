package app.core

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D

/**
 * The bounds an [AnimatableValue] starts with, one pair per vector size: every component of a MIN
 * vector is negative infinity and every component of a MAX vector is positive infinity, so values
 * are not clamped until real bounds are set. MIN_DEFAULT and MAX_DEFAULT are the four-component
 * vectors used for any larger type.
 */
object VectorBounds {
    @JvmField val MIN_1D: AnimationVector1D = AnimationVector(Float.NEGATIVE_INFINITY)
    @JvmField val MIN_2D: AnimationVector2D = AnimationVector(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    @JvmField val MIN_3D: AnimationVector3D =
        AnimationVector(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    @JvmField val MIN_DEFAULT: AnimationVector4D = AnimationVector(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
    )
    @JvmField val MAX_1D: AnimationVector1D = AnimationVector(Float.POSITIVE_INFINITY)
    @JvmField val MAX_2D: AnimationVector2D = AnimationVector(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    @JvmField val MAX_3D: AnimationVector3D =
        AnimationVector(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    @JvmField val MAX_DEFAULT: AnimationVector4D = AnimationVector(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
    )
}
