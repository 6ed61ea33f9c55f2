package app.core

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * Java's view of the content draw scope a draw-with-content block runs in: [drawContent] draws the
 * node's own content, [toPx] converts a dp value to pixels with the scope's density, and
 * [drawState] gives the canvas, the size and a stroke paint to draw with.
 */
class PaintingScope(private val scope: ContentDrawScope) {
    @JvmField
    val drawState: DrawState = DrawState(scope)

    fun drawContent() {
        scope.drawContent()
    }

    fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }
}
