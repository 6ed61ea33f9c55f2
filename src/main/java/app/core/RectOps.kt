package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Calls on [Rect] that take or return an [Offset], for Java callers that hold the offset packed in
 * a Long (x in the high 32 bits, y in the low 32 bits, both as raw float bits).
 */
object RectOps {
    /** The top-left corner of [rect], packed. */
    @JvmStatic
    fun topLeft(rect: Rect): Long = rect.topLeft.packedValue

    /**
     * Whether the packed point lies inside [rect]: left and top edges count as inside, right and
     * bottom edges do not.
     */
    @JvmStatic
    fun contains(rect: Rect, packedOffset: Long): Boolean = rect.contains(Offset(packedOffset))

    /** A copy of [rect] moved by the packed offset. */
    @JvmStatic
    fun translate(rect: Rect, packedOffset: Long): Rect = rect.translate(Offset(packedOffset))
}
