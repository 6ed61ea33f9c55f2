/*
 * Static button style tokens: color-scheme keys for the primary, on-primary, surface and
 * surface-variant roles, plus opacity values. All are set once, in the static initializer; the
 * class is abstract and has no instance members.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ButtonTokens {
    public static final ColorSchemeKeyTokens onPrimaryColor;
    public static final float onPrimaryOpacity;
    public static final ColorSchemeKeyTokens primaryColor;
    public static final float primaryOpacity;
    public static final ColorSchemeKeyTokens surfaceColor;
    public static final float activeOpacity;
    public static final float disabledContentOpacity;
    public static final float disabledOpacity;
    public static final float selectedOpacity;
    public static final float selectedAlpha;
    public static final ColorSchemeKeyTokens surfaceVariantColor;

    static {
        ColorSchemeKeyTokens colorToken = ColorSchemeKeyTokens.Primary;
        primaryColor = colorToken;
        // Opacities that are not literals are read from SpacingConstants: spacingNone supplies
        // primaryOpacity and activeOpacity, and spacingUnit supplies onPrimaryOpacity.
        float f = SpacingConstants.spacingNone;
        primaryOpacity = f;
        surfaceColor = ColorSchemeKeyTokens.OnSurface;
        activeOpacity = f;
        disabledOpacity = 0.1f;
        surfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        disabledContentOpacity = 0.38f;
        // selectedOpacity and selectedAlpha copy activeOpacity, so all four of primaryOpacity,
        // activeOpacity, selectedOpacity and selectedAlpha end up with the value of spacingNone;
        // changing that one source changes all four.
        float f2 = activeOpacity;
        selectedOpacity = f2;
        ColorSchemeKeyTokens colorToken2 = ColorSchemeKeyTokens.OnPrimary;
        onPrimaryOpacity = SpacingConstants.spacingUnit;
        onPrimaryColor = colorToken2;
        selectedAlpha = f2;
    }
}
