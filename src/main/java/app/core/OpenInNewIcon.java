package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The cache of the AutoMirrored.Filled.OpenInNew icon of the long-press menu's 在新标签打开 item: LongPressMenuContent builds the icon on first use and keeps it here for the
 * life of the process.
 */
public final class OpenInNewIcon {
    /** The icon once built; null until the first composition that draws it. */
    public static ImageVector cached;

    private OpenInNewIcon() {
    }
}
