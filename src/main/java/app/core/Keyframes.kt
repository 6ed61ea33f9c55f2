@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec

/**
 * Java form of the constructor of animation-core's KeyframesSpec.KeyframeEntity, which the
 * library keeps internal (and whose arc-mode parameter, a value class, Java can't pass). ItemCache,
 * the copy of KeyframesSpecConfig, builds its keyframes through it.
 */
object Keyframes {
    /** A keyframe holding [value] that eases into the next one with [easing], with the default arc mode. */
    @JvmStatic
    fun <T> entity(value: T, easing: Easing): KeyframesSpec.KeyframeEntity<T> =
        KeyframesSpec.KeyframeEntity(value, easing)
}
