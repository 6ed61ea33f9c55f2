/*
 * Constants for disabled styling: an alpha of 0.38 plus Material 3 color-scheme keys. Disabled
 * content reuses OnSurfaceVariant and disabled borders use OutlineVariant.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class DisabledTokens {
    public static final float disabledAlpha = 0.38f;
    public static final ColorSchemeKeyTokens onSurfaceVariant = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens disabledContentColor = onSurfaceVariant;
    public static final ColorSchemeKeyTokens disabledBorderColor = ColorSchemeKeyTokens.OutlineVariant;
}
