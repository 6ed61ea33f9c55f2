@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextPainter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Draws a legacy text field (ActionHandler2 case 4): one highlight, then the text. The field's
 * state is foundation's LegacyTextFieldState, whose highlight ranges and selection colour have no
 * public accessor, so this file reads them with the internal-access suppression; everything else
 * goes through the public drawing and text API.
 */
object TextFieldDrawBridge {
    /**
     * Draws nothing until the state holds a layout. Only one highlight is drawn: a non-collapsed
     * selection preview range wins, then the deletion preview range (the text colour at a fifth of
     * its alpha), then the value's own selection; both selection kinds use the selection background
     * colour. Range ends are mapped through [offsetMapping], and a range that maps to equal offsets
     * draws nothing. The text is then painted, clipped to the layout when it overflows.
     */
    @JvmStatic
    fun drawTextField(scope: DrawScope, state: Any, value: TextFieldValue, offsetMapping: OffsetMapping) {
        val fieldState = state as LegacyTextFieldState
        val layout = fieldState.layoutResult?.value ?: return
        val preview = fieldState.selectionPreviewHighlightRange
        val deletion = fieldState.deletionPreviewHighlightRange
        scope.drawIntoCanvas { canvas ->
            val paint = fieldState.highlightPaint
            fun highlight(range: TextRange, color: Color) {
                val start = offsetMapping.originalToTransformed(range.min)
                val end = offsetMapping.originalToTransformed(range.max)
                if (start != end) {
                    paint.color = color
                    canvas.drawPath(layout.getPathForRange(start, end), paint)
                }
            }
            when {
                !preview.collapsed -> highlight(preview, fieldState.selectionBackgroundColor)
                !deletion.collapsed -> {
                    val textColor = layout.layoutInput.style.color.takeOrElse { Color.Black }
                    highlight(deletion, textColor.copy(alpha = textColor.alpha * 0.2f))
                }
                !value.selection.collapsed -> highlight(value.selection, fieldState.selectionBackgroundColor)
            }
            TextPainter.paint(canvas, layout)
        }
    }
}
