/*
 * Holds the inputs for text measurement (layout direction, style, density and font resolver), the
 * style with defaults resolved for that direction, and two measured sizes that start unset.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

public final class TextLayoutCache {
    public static TextLayoutCache lastInstance;

    public final LayoutDirection layoutDirection;
    public final TextStyle textStyle;
    public final Density layoutContext;
    public final FontFamily.Resolver measureContext;
    public final TextStyle resolvedStyle;
    // Not yet measured while NaN
    public float cachedHeight;
    /**
     * Also starts as NaN. Because NaN never equals itself, test it with Float.isNaN, not ==.
     */
    public float cachedLineHeight;

    public TextLayoutCache(LayoutDirection layoutDirection, TextStyle textStyle, Density layoutContext, FontFamily.Resolver measureContext) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.layoutContext = layoutContext;
        this.measureContext = measureContext;
        // Resolved once at construction from the given style and direction.
        this.resolvedStyle = TextStyleKt.resolveDefaults(textStyle, layoutDirection);
        this.cachedHeight = Float.NaN;
        this.cachedLineHeight = Float.NaN;
    }
}
