@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.runtime.MutableFloatState

/**
 * Bridge to the cursor-alpha state of foundation's CursorAnimationState, which ProgressPulseTask
 * writes. The library keeps that state and its setter private (no public or internal way in), so
 * the backing field is looked up once by reflection.
 */
private val cursorAlphaField = CursorAnimationState::class.java
    .getDeclaredField("cursorAlpha\$delegate")
    .apply { isAccessible = true }

/** The state behind the cursor's alpha: 1 while the cursor shows, 0 while it is hidden. */
internal val CursorAnimationState.progress: MutableFloatState
    get() = cursorAlphaField.get(this) as MutableFloatState

/** Sets the state to [value]: the call form ProgressPulseTask uses on the cursor-alpha state. */
internal fun MutableFloatState.setFloatValue(value: Float) {
    floatValue = value
}
