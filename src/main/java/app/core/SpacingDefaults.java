/*
 * Layout constants: a header height of 58, an icon size taken from IconDefaults, and two
 * PaddingValues made with PaddingValuesBridge.of in a static block.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class SpacingDefaults {
    public static final float HEADER_HEIGHT = 58;
    public static final float ICON_SIZE = IconDefaults.size;
    public static final PaddingValues CONTENT_PADDING;
    public static final PaddingValues BUTTON_PADDING;

    static {
        float padding = ComponentDefaults.DefaultSize;
        float spacing = ComponentDefaults.DefaultSpacing;
        // Its first and third values come from ComponentDefaults, so it follows any change there.
        CONTENT_PADDING = PaddingValuesBridge.of(padding, 8, spacing, 8);
        PaddingValuesBridge.of(16, 8, spacing, 8);
        BUTTON_PADDING = PaddingValuesBridge.of(12, 8, 12, 8);
        PaddingValuesBridge.of(12, 8, 16, 8);
    }
}
