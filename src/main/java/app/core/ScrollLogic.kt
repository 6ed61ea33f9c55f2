@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.core

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

/**
 * A scrollable's scrolling logic (foundation's ScrollingLogic) seen along its one axis, as
 * [GatedFlow] reads it: the state it scrolls, the axis value of an offset and back, the reversal
 * of a reversed scrollable, and its fling. Each member does what the library logic does.
 */
class ScrollLogic(private val logic: ScrollingLogic) {
    /** The state that the logic scrolls. */
    val state: ScrollableState
        get() = logic.scrollableState

    /** True while the logic runs a fling. */
    val isFlinging: Boolean
        get() = logic.isFlinging

    /** [value] negated when the scrollable is reversed, else [value] as it is. */
    fun reverseIfNeeded(value: Float): Float = with(logic) { value.reverseIfNeeded() }

    /** The part of [offset] along the scrolling axis. */
    fun toAxisValue(offset: Offset): Float = with(logic) { offset.toFloat() }

    /** An offset of [value] along the scrolling axis and zero across it. */
    fun toOffset(value: Float): Offset = with(logic) { value.toOffset() }

    /** Flings with [available] velocity; gives back the velocity the fling left unused. */
    suspend fun fling(available: Velocity): Velocity = logic.doFlingAnimation(available)
}
