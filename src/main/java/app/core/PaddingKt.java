package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Padding modifiers in their default-argument form, under the names the download sheet calls them
 * by (they hand over to the Java bridges PaddingModifiers and ModifierBridges, as Java can't call
 * androidx.compose.foundation.layout.PaddingKt), and the cache of the Filled.Delete icon, which the
 * sheet builds on first use.
 */
public final class PaddingKt {
    private PaddingKt() {
    }

    /** The Filled.Delete icon once built; null until the first composition that draws it. */
    public static ImageVector deleteIcon;

    /**
     * modifier padded by start, top, end and bottom dp; a set bit of defaultMask (1 start, 2 top,
     * 4 end, 8 bottom) leaves that side unpadded.
     */
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaultMask) {
        return PaddingModifiers.padding(modifier, start, top, end, bottom, defaultMask);
    }

    /**
     * modifier padded by horizontal dp left and right and vertical dp top and bottom; bit 1 of
     * defaults leaves the left and right unpadded and bit 2 the top and bottom.
     */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ModifierBridges.padding(modifier, horizontal, vertical, defaults);
    }
}
