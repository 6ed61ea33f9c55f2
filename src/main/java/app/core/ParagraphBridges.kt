package app.core

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * Default-argument forms of the Compose text functions that Java measure code calls. Java can't
 * call them in their Kotlin form (the Constraints value class mangles their names), so each one
 * takes the caller's arguments plus the mask of arguments left at their defaults and forwards to
 * the Compose function with those defaults filled in.
 */
object ParagraphBridges {
    /**
     * Constraints(minWidth, maxWidth, minHeight, maxHeight) where each set bit of [defaults] (1, 2,
     * 4, 8 in that order) leaves its bound at the default: 0 for a minimum, unbounded for a maximum.
     */
    @JvmStatic
    @JvmName("constraints")
    fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Constraints =
        Constraints(
            minWidth = if (defaults and 1 != 0) 0 else minWidth,
            maxWidth = if (defaults and 2 != 0) Constraints.Infinity else maxWidth,
            minHeight = if (defaults and 4 != 0) 0 else minHeight,
            maxHeight = if (defaults and 8 != 0) Constraints.Infinity else maxHeight,
        )

    /**
     * A paragraph of [text] laid out in [style] within [constraints], with no span styles, no
     * placeholders and overflowing text clipped. A set 128 bit of [defaults] leaves the line count
     * unlimited instead of [maxLines]; the 64 bit (placeholders) changes nothing, as none are given.
     */
    @JvmStatic
    @JvmName("createParagraph")
    fun createParagraph(
        text: String,
        style: TextStyle,
        constraints: Constraints,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        maxLines: Int,
        defaults: Int,
    ): Paragraph =
        Paragraph(
            text = text,
            style = style,
            constraints = constraints,
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            spanStyles = emptyList(),
            placeholders = emptyList(),
            maxLines = if (defaults and 128 != 0) Int.MAX_VALUE else maxLines,
            overflow = TextOverflow.Clip,
        )
}
