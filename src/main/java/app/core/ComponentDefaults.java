/*
 * Static size constants computed once at class load: DefaultSize is 24 and DefaultSpacing copies
 * it.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ComponentDefaults {
    public static final float DefaultSize;
    public static final float DefaultSpacing;

    static {
        ColorSchemeKeyTokens colorRole = ColorSchemeKeyTokens.Error;
        float level = ElevationLevels.level0;
        ShapeKeyTokens shapeRole = ShapeKeyTokens.CornerExtraLarge;
        DefaultSize = (float) 24.0;
        // Reads DefaultSize after it has been assigned, so both fields hold 24.
        DefaultSpacing = DefaultSize;
    }
}
