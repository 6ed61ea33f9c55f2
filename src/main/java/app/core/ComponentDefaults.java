package app.core;

public abstract class ComponentDefaults {
    public static final float DefaultSize;
    public static final float DefaultSpacing;

    static {
        ColorRole colorRole = ColorRole.Error;
        float level = ElevationLevels.level0;
        ShapeRole shapeRole = ShapeRole.CornerExtraLarge;
        // Both defaults are 24; spacing is tied to the size value.
        DefaultSize = (float) 24.0;
        DefaultSpacing = DefaultSize;
    }
}
