package app.core

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Drawing state of one draw pass: [context] reports the size being drawn into, [params] holds the
 * canvas, and [strokePaint] is the paint for strokes, made on first use and then reused.
 */
class DrawState(scope: DrawScope) {
    @JvmField
    val context: Context = Context(scope)

    @JvmField
    val params: Params = Params(CanvasSurface(scope.drawContext.canvas))

    @JvmField
    var strokePaint: PaintAdapter? = null

    /** The size of the draw area. */
    class Context(private val scope: DrawScope) {
        /** The size packed as float bits, width in the high 32 bits and height in the low 32 bits. */
        fun getSize(): Long {
            val size = scope.size
            return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }

    /** The canvas the pass draws on. */
    class Params(@JvmField val canvas: CanvasSurface)
}
