package app.core;

public abstract class DisabledTokens {
    /**
     * Disabled content and borders use separate colour tokens.
     */
    public static final float disabledAlpha = 0.38f;
    public static final ColorToken onSurfaceVariant = ColorToken.OnSurfaceVariant;
    /**
     * This is the same token as onSurfaceVariant, so changing one changes both.
     */
    public static final ColorToken disabledContentColor = onSurfaceVariant;
    public static final ColorToken disabledBorderColor = ColorToken.OutlineVariant;
}
