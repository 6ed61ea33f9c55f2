/*
 * Nested scroll connection that hands scroll and fling left over by child content to a
 * ScrollLogic, only while enabled. The pre-scroll and pre-fling hooks consume nothing, so children
 * always act first.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class GatedFlow(val source: ScrollLogic, var enabled: Boolean) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val logic = this.source
        // When disabled or while the state is already scrolling, nothing is reported as consumed.
        if (!enabled || logic.state.isScrollInProgress) return Offset.Zero
        val reduced = logic.reverseIfNeeded(logic.toAxisValue(available))
        // reverseIfNeeded is applied on the way in and on the way out, so the consumed amount is
        // reported back in the caller's direction.
        val scrolled = logic.reverseIfNeeded(logic.state.dispatchRawDelta(reduced))
        return logic.toOffset(scrolled)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val limit = if (enabled) {
            // Velocity used by the fling: what was available minus what is left over
            val remainder = if (source.isFlinging) Velocity.Zero else source.fling(available)
            // While a fling is already running, the remainder is zero, so all available velocity
            // counts as consumed.
            val scrolled = available - remainder
            scrolled
        } else {
            Velocity.Zero
        }
        return limit
    }

    override suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero
}
