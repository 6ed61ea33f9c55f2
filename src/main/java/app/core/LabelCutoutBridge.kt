package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Draws an outlined text field's border with a gap cut out where the floating label sits
 * (ActionHandler2 case 18), through the public drawing API.
 */
object LabelCutoutBridge {
    /** The space kept free on each side of the label inside the cutout (material3 uses 4 dp). */
    private val LabelGap = 4.dp

    /**
     * Draws the content of [scope] clipped around the label's horizontal slot. [labelSize] gives the
     * label's current size; a label of zero width draws the content without any clip. The label is
     * placed by [alignment] in the width left after [padding], and the cut spans the label plus the
     * gap on each side, clamped to the drawing width, and the label height centred on y = 0.
     */
    @JvmStatic
    fun drawWithCutout(scope: ContentDrawScope, labelSize: () -> Size, padding: PaddingValues, alignment: Alignment.Horizontal) {
        with(scope) {
            val label = labelSize()
            val labelWidth = label.width
            if (labelWidth > 0f) {
                val gap = LabelGap.toPx()
                val startPadding = padding.calculateStartPadding(layoutDirection).toPx()
                val endPadding = padding.calculateEndPadding(layoutDirection).toPx()
                val space = (size.width - startPadding - endPadding).roundToInt()
                val left = alignment.align(labelWidth.roundToInt(), space, layoutDirection) + startPadding
                val half = labelWidth / 2f
                val center = left + half
                val clipStart = (center - half - gap).coerceAtLeast(0f)
                val clipEnd = (center + half + gap).coerceAtMost(size.width)
                val height = label.height
                clipRect(clipStart, -height / 2f, clipEnd, height / 2f, ClipOp.Difference) {
                    this@with.drawContent()
                }
            } else {
                drawContent()
            }
        }
    }
}
