package app.core;

/**
 * Most of these names are aliases. Each resolves to one of five base tokens: Primary, OnSurface,
 * Error, OnSurfaceVariant or Outline.
 */
public abstract class ThemeColorTokens {

    public static final ColorToken primaryColor
            = ColorToken.Primary;

    public static final CornerToken cornerExtraSmallShape =
            CornerToken.CornerExtraSmall;

    public static final ColorToken onSurfaceColor
            = ColorToken.OnSurface;

    /**
     * Each alias copies a field declared above it, and static fields initialize in textual order.
     * An alias must therefore stay below its source.
     */
    public static final ColorToken onSurfaceTintColor = onSurfaceColor;

    public static final ColorToken onSurfaceMutedColor = onSurfaceTintColor;

    public static final ColorToken onSurfaceFaintColor = onSurfaceMutedColor;

    public static final ColorToken onSurfaceSubtleColor = onSurfaceFaintColor;

    public static final ColorToken onSurfaceStrongColor =
            onSurfaceSubtleColor;

    public static final ColorToken onSurfaceDefaultColor =
            onSurfaceStrongColor;

    public static final ColorToken errorColor
            = ColorToken.Error;

    public static final ColorToken errorContainerColor = errorColor;

    public static final ColorToken onSurfaceVariantColor
            = ColorToken.OnSurfaceVariant;

    /**
     * Every error alias, strong, muted and subtle included, resolves to ColorToken.Error.
     */
    public static final ColorToken errorStrongColor = errorContainerColor;

    public static final ColorToken errorMutedColor = errorStrongColor;

    public static final ColorToken errorSubtleColor = errorMutedColor;

    public static final ColorToken onSurfaceBaseColor = onSurfaceDefaultColor;

    public static final ColorToken primaryAltColor = primaryColor;

    public static final ColorToken onSurfaceVariantAltColor = onSurfaceVariantColor;

    public static final ColorToken primaryRoleColor = primaryAltColor;

    public static final ColorToken onSurfaceVariantRoleColor = onSurfaceVariantAltColor;

    public static final ColorToken onSurfaceVariantTintColor = onSurfaceVariantRoleColor;

    public static final ColorToken onSurfaceBodyColor = onSurfaceBaseColor;

    /**
     * Label, hint, caption, note and footnote all resolve to OnSurfaceVariant.
     */
    public static final ColorToken onSurfaceLabelColor = onSurfaceVariantTintColor;

    public static final ColorToken onSurfaceHintColor = onSurfaceLabelColor;

    static {
        TypographyToken bodyMediumTextStyle =
                TypographyToken.BodyMedium;
    }

    public static final ColorToken onSurfaceCaptionColor = onSurfaceHintColor;

    public static final ColorToken onSurfaceNoteColor = onSurfaceCaptionColor;

    public static final ColorToken onSurfaceFootnoteColor = onSurfaceNoteColor;

    public static final ColorToken outlineColor
            = ColorToken.Outline;

    /**
     * Both outline variants follow the footnote chain to OnSurfaceVariant, not to outlineColor.
     */
    public static final ColorToken outlineVariantColor = onSurfaceFootnoteColor;

    public static final ColorToken outlineSubtleColor = outlineVariantColor;

}
