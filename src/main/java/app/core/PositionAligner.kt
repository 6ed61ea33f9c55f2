package app.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * An Alignment for Java callers (PositionTracker). Java can't call Alignment.align in its Kotlin
 * form, whose name the IntSize and IntOffset value classes mangle; sizes and the result travel
 * as packed longs (width or x in the high 32 bits, height or y in the low).
 */
class PositionAligner(private val alignment: Alignment) {
    /**
     * Returns where a box of [size] sits inside [space] under [alignment] in [layoutDirection],
     * as a packed IntOffset.
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
        alignment.align(unpack(size), unpack(space), layoutDirection).let {
            (it.x.toLong() shl 32) or (it.y.toLong() and 0xffffffffL)
        }

    private fun unpack(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
}
