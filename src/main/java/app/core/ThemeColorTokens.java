/*
 * Static aliases for Material 3 token keys, chained so that each alias copies an earlier field.
 * Static finals initialise in textual order, so every alias has to stay below the field it copies.
 * Along the chains, the aliases resolve to the Primary, OnSurface, Error, OnSurfaceVariant or
 * Outline colour keys, or to the CornerExtraSmall shape key. The alias names do not always match
 * the key they reach, so trace the chain before relying on one.
 */
package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ThemeColorTokens {

    public static final ColorSchemeKeyTokens primaryColor
            = ColorSchemeKeyTokens.Primary;

    public static final ShapeKeyTokens cornerExtraSmallShape =
            ShapeKeyTokens.CornerExtraSmall;

    public static final ColorSchemeKeyTokens onSurfaceColor
            = ColorSchemeKeyTokens.OnSurface;

    /**
     * From onSurfaceTintColor through onSurfaceDefaultColor, and on to onSurfaceBaseColor and
     * onSurfaceBodyColor, each alias resolves to OnSurface.
     */
    public static final ColorSchemeKeyTokens onSurfaceTintColor = onSurfaceColor;

    public static final ColorSchemeKeyTokens onSurfaceMutedColor = onSurfaceTintColor;

    public static final ColorSchemeKeyTokens onSurfaceFaintColor = onSurfaceMutedColor;

    public static final ColorSchemeKeyTokens onSurfaceSubtleColor = onSurfaceFaintColor;

    public static final ColorSchemeKeyTokens onSurfaceStrongColor =
            onSurfaceSubtleColor;

    public static final ColorSchemeKeyTokens onSurfaceDefaultColor =
            onSurfaceStrongColor;

    public static final ColorSchemeKeyTokens errorColor
            = ColorSchemeKeyTokens.Error;

    /**
     * Set to errorColor, so it holds Error rather than any separate container key.
     */
    public static final ColorSchemeKeyTokens errorContainerColor = errorColor;

    public static final ColorSchemeKeyTokens onSurfaceVariantColor
            = ColorSchemeKeyTokens.OnSurfaceVariant;

    /**
     * Every error alias, strong, muted and subtle included, resolves to ColorSchemeKeyTokens.Error.
     */
    public static final ColorSchemeKeyTokens errorStrongColor = errorContainerColor;

    public static final ColorSchemeKeyTokens errorMutedColor = errorStrongColor;

    public static final ColorSchemeKeyTokens errorSubtleColor = errorMutedColor;

    /**
     * Copies onSurfaceDefaultColor, which keeps it on OnSurface.
     */
    public static final ColorSchemeKeyTokens onSurfaceBaseColor = onSurfaceDefaultColor;

    /**
     * primaryAltColor and primaryRoleColor both resolve to Primary.
     */
    public static final ColorSchemeKeyTokens primaryAltColor = primaryColor;

    public static final ColorSchemeKeyTokens onSurfaceVariantAltColor = onSurfaceVariantColor;

    public static final ColorSchemeKeyTokens primaryRoleColor = primaryAltColor;

    /**
     * The variant chain through onSurfaceVariantTintColor stays on OnSurfaceVariant.
     */
    public static final ColorSchemeKeyTokens onSurfaceVariantRoleColor = onSurfaceVariantAltColor;

    public static final ColorSchemeKeyTokens onSurfaceVariantTintColor = onSurfaceVariantRoleColor;

    public static final ColorSchemeKeyTokens onSurfaceBodyColor = onSurfaceBaseColor;

    /**
     * Copies the variant chain rather than the OnSurface one, so label, hint, caption, note and
     * footnote all resolve to OnSurfaceVariant.
     */
    public static final ColorSchemeKeyTokens onSurfaceLabelColor = onSurfaceVariantTintColor;

    public static final ColorSchemeKeyTokens onSurfaceHintColor = onSurfaceLabelColor;

    static {
        TypographyKeyTokens bodyMediumTextStyle =
                TypographyKeyTokens.BodyMedium;
    }

    public static final ColorSchemeKeyTokens onSurfaceCaptionColor = onSurfaceHintColor;

    public static final ColorSchemeKeyTokens onSurfaceNoteColor = onSurfaceCaptionColor;

    public static final ColorSchemeKeyTokens onSurfaceFootnoteColor = onSurfaceNoteColor;

    /**
     * The only field that is set to the Outline key.
     */
    public static final ColorSchemeKeyTokens outlineColor
            = ColorSchemeKeyTokens.Outline;

    /**
     * Copies onSurfaceFootnoteColor, so this field and outlineSubtleColor resolve to
     * OnSurfaceVariant, not to Outline.
     */
    public static final ColorSchemeKeyTokens outlineVariantColor = onSurfaceFootnoteColor;

    public static final ColorSchemeKeyTokens outlineSubtleColor = outlineVariantColor;

}
