package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas

/**
 * A compose canvas for Java callers that pass points as packed offsets (x float bits in the high
 * 32 bits, y in the low 32 bits).
 */
class CanvasSurface(@JvmField val canvas: Canvas) {
    /** Draws a line from [start] to [end] with [paint]. */
    fun drawLine(start: Long, end: Long, paint: PaintAdapter) {
        canvas.drawLine(unpack(start), unpack(end), paint.paint)
    }

    private fun unpack(packed: Long): Offset =
        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
}
