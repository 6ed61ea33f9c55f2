@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Nested scrolling for the Java scroll blocks. Java can't call NestedScrollScope's scroll
 * functions in their Kotlin form, whose names the Offset and NestedScrollSource value classes
 * mangle. Offsets travel as packed longs: x's float bits in the high 32 bits, y's in the low.
 */
object NestedScrolls {

    /**
     * Scrolls [scope] (a foundation NestedScrollScope, internal to Kotlin callers) by the packed
     * [offset] from the nested scroll source numbered [source] (1 = user input), letting
     * overscroll take what the scrollable doesn't; returns the consumed packed offset.
     */
    @JvmStatic
    fun scrollByWithOverscroll(scope: Any, source: Int, offset: Long): Long =
        (scope as NestedScrollScope).scrollByWithOverscroll(Offset(offset), NestedScrollSource(source)).packedValue

    /**
     * Hands the post-fling velocities [consumed] and [available] (packed like offsets) to the
     * parents of [dispatcher] through NestedScrollDispatcher.dispatchPostFling and returns the
     * velocity they consumed, or Velocity.Zero when there is no parent.
     */
    @JvmStatic
    @JvmName("dispatchPostFling")
    suspend fun dispatchPostFling(dispatcher: NestedScrollDispatcher, consumed: Long, available: Long): Velocity =
        dispatcher.dispatchPostFling(Velocity(consumed), Velocity(available))
}
