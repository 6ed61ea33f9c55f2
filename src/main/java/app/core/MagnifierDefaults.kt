@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The selection magnifier's animation constants of foundation's SelectionMagnifier.kt, in the
 * shape copied code takes them: the converter typed for an Animatable of any value, and the
 * threshold as a packed Offset.
 */
object MagnifierDefaults {
    /** Converts an Offset to a two-value vector; an unspecified Offset becomes NaN values and back. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val offsetConverter: TwoWayConverter<Any?, AnimationVector> =
        UnspecifiedSafeOffsetVectorConverter as TwoWayConverter<Any?, AnimationVector>

    /** The distance below which the magnifier position counts as arrived, as a packed Offset. */
    @JvmField
    val visibilityThreshold: Long = OffsetDisplacementThreshold.packedValue
}

/**
 * The effect that moves the magnifier [animatable] to the position [targetState] computes
 * (foundation's rememberAnimatedMagnifierPosition). Each new target is animated to with the
 * magnifier spring when both positions are specified and the target is on another line (another
 * y), so jumps between lines glide; any other change snaps, so the magnifier stays under the
 * finger along a line. [completion] is the continuation slot of the compiled coroutine lambda and
 * is not used.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun MagnifierEffect(
    targetState: State<*>,
    animatable: Animatable<Any?, AnimationVector>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val animationScope = this
    snapshotFlow { targetState.value as Offset }.collect { target ->
        val current = animatable.value as Offset
        if (current.isSpecified && target.isSpecified && current.y != target.y) {
            // Launched rather than awaited, so a newer target starts from this animation's velocity.
            animationScope.launch {
                animatable.animateTo(target, MagnifierSpringSpec as AnimationSpec<Any?>)
            }
        } else {
            animatable.snapTo(target)
        }
    }
}

/**
 * The library's Animatable in the default-argument form compiled callers build it with: bit 3 of
 * [defaults] marks the label left at its default, "Animatable"; no other argument has a bit here.
 */
@Suppress("UNUSED_PARAMETER")
fun Animatable(
    initialValue: Any?,
    typeConverter: TwoWayConverter<Any?, AnimationVector>,
    visibilityThreshold: Any?,
    defaults: Int,
): Animatable<Any?, AnimationVector> = Animatable(initialValue, typeConverter, visibilityThreshold)
