package app.core;

import app.core.w80;

public abstract class SpacingDefaults {
    public static final float HEADER_HEIGHT = 58;
    public static final float ICON_SIZE = IconDefaults.size;
    public static final w80 CONTENT_PADDING;
    public static final w80 BUTTON_PADDING;

    static {
        // Content padding takes its first and third values from ComponentDefaults; button padding
        // uses fixed numbers.
        float padding = ComponentDefaults.DefaultSize;
        float spacing = ComponentDefaults.DefaultSpacing;
        CONTENT_PADDING = new w80(padding, 8, spacing, 8);
        ContentKt.paddingValues(16, 8, spacing, 8);
        BUTTON_PADDING = new w80(12, 8, 12, 8);
        ContentKt.paddingValues(12, 8, 16, 8);
    }
}
