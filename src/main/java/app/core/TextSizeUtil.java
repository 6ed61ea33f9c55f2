/*
 * Measures how much space a text takes in a given style by laying out a paragraph and packing its
 * width and height into one long.
 */
package app.core;

import androidx.compose.foundation.text.TextDelegateKt;
import androidx.compose.ui.unit.ConstraintsKt;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.font.FontFamily;

public abstract class TextSizeUtil
{
    public static final String SAMPLE_TEXT = StringPrefixKt.repeat(10, "H");

    public static final long measureSize(TextStyle textStyle, Controller2 fontFamilyResolver, FontFamily.Resolver density, String text, int maxLines)
    {
        // The width is the paragraph's minimum intrinsic width, and both sizes are rounded up to
        // whole pixels. Example: width 120 and height 24 pack as (120 << 32) | 24.
        Paragraph paragraph = ParagraphBridges.createParagraph(text, textStyle, ParagraphBridges.constraints(0, 0, 0, 0, 15), fontFamilyResolver, density, maxLines, 64);
        // Width in the high 32 bits, height in the low 32 bits.
        return (((long) TextDelegateKt.ceilToIntPx(paragraph.getMinIntrinsicWidth())) << 32) | (((long) TextDelegateKt.ceilToIntPx(paragraph.getHeight())) & 4294967295L);
    }

    public static long measureDefaultSize(TextStyle textStyle, Controller2 fontFamilyResolver, FontFamily.Resolver density)
    {
        // Measures the ten-character sample on a single line, giving a typical one-line size for
        // the style.
        return measureSize(textStyle, fontFamilyResolver, density, SAMPLE_TEXT, 1);
    }
}
