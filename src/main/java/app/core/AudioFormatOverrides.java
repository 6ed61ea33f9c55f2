/*
 * Merges paragraph-style overrides into an existing ParagraphStyle. withOverrides first checks
 * whether each passed value is either unset or already equal to the style's own value, and in that
 * case returns the same instance. Otherwise it resolves each field on its own, taking the override
 * when it is set and the style's value when it is not, and builds a new ParagraphStyle from the
 * results. The static block fixes the int that means unset at zero and the default text unit at
 * TextUnit.unspecified.
 */
package app.core;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnitType;

public abstract class AudioFormatOverrides {
    /**
     * Zero, the int value that withOverrides treats as an unset align, direction, line-break or
     * hyphens override.
     */
    public static final int DEFAULT_VALUE;
    public static final long DEFAULT_TEXT_UNIT;

    static {
        DEFAULT_VALUE = 0;
        TextUnitType[] unitTable = TextUnit.unitTable;
        DEFAULT_TEXT_UNIT = TextUnit.unspecified;
    }

    // Returns the style itself when every override is unset or already equal, otherwise a new style
    // with the set overrides applied. A zero int, a null object or a text unit without unit bits means unset.
    public static final ParagraphStyle withOverrides(ParagraphStyle style, int i, int i2, long j, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int i3, int i4, TextMotion textMotion) {
        if (i == 0 || i == style.textAlign) {
            TextUnitType[] textUnitTypes = TextUnit.unitTable;
            // Bits 32 to 39 of the packed text unit hold its unit type; when all of them are zero
            // the line-height override counts as unset, otherwise its packed value is compared
            // with the style's line height.
            if ((j & 0xff00000000L) == 0 || TextUnit.isPackedEqual(j, style.lineHeight)) {
                if (textIndent == null || textIndent.equals(style.textIndent)) {
                    // Text direction and platform style are tested together; a failed test here,
                    // as at any other level, falls through to building a new style.
                    if ((i2 == 0 || i2 == style.textDirection) && (platformStyle == null || platformStyle.equals(style.platformStyle))) {
                        if ((lineHeightStyle == null || lineHeightStyle.equals(style.lineHeightStyle)) && ((i3 == 0 || i3 == style.lineBreak) && ((i4 == 0 || i4 == style.hyphens) && (textMotion == null || textMotion.equals(style.textMotion))))) {
                            return style;
                        }
                    }
                }
            }
        }
        TextUnitType[] textUnitTypes2 = TextUnit.unitTable;
        long j2;
        // This is the same unit-bit test as the early check, so a j whose bits 32 to 39 are zero
        // keeps the style's line height even when its lower bits are nonzero.
        if ((j & 0xff00000000L) == 0) {
            j2 = style.lineHeight;
        } else {
            j2 = j;
        }
        TextIndent textIndent2;
        if (textIndent == null) {
            textIndent2 = style.textIndent;
        } else {
            textIndent2 = textIndent;
        }
        int i5;
        if (i == 0) {
            i5 = style.textAlign;
        } else {
            i5 = i;
        }
        int i7;
        if (i2 == 0) {
            i7 = style.textDirection;
        } else {
            i7 = i2;
        }
        PlatformParagraphStyle platformStyle2;
        // A null override falls back to the style's platform style; when both are null the result
        // is null either way.
        if (style.platformStyle != null && platformStyle == null) {
            platformStyle2 = style.platformStyle;
        } else {
            platformStyle2 = platformStyle;
        }
        LineHeightStyle lineHeightStyle2;
        if (lineHeightStyle == null) {
            lineHeightStyle2 = style.lineHeightStyle;
        } else {
            lineHeightStyle2 = lineHeightStyle;
        }
        int i11;
        if (i3 == 0) {
            i11 = style.lineBreak;
        } else {
            i11 = i3;
        }
        // The i4 parameter is reused to hold the resolved hyphens value before it is copied into
        // i12.
        if (i4 == 0) {
            i4 = style.hyphens;
        }
        int i12 = i4;
        TextMotion textMotion2;
        if (textMotion == null) {
            textMotion2 = style.textMotion;
        } else {
            textMotion2 = textMotion;
        }
        // Each field was resolved independently, so setting one override never changes any field
        // whose override was left unset.
        return new ParagraphStyle(i5, i7, j2, textIndent2, platformStyle2, lineHeightStyle2, i11, i12, textMotion2);
    }
}
