package app.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * An [Alignment] that Java can implement: [align] takes and returns the packed values of IntSize
 * and IntOffset (width or x in the high 32 bits, height or y in the low 32), and the library's
 * form forwards to it.
 */
interface Aligner : Alignment {
    /** Returns the packed offset of content of packed [size] inside packed [space]. */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val packed = align(pack(size.width, size.height), pack(space.width, space.height), layoutDirection)
        return IntOffset((packed shr 32).toInt(), packed.toInt())
    }

    private fun pack(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
}
