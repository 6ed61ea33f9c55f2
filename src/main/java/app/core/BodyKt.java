package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Icons built on first use and kept for the life of the process.
 */
public final class BodyKt {
    /**
     * The Filled.Add icon (a plus), or null until the first composition that draws it builds and
     * stores it here.
     */
    public static ImageVector cachedAddIcon;

    private BodyKt() {
    }
}
