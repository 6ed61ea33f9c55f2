package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The cache of the Filled.Speed icon of the long-press menu's 从此处倍速播放 item: LongPressMenuContent builds the icon on first use and keeps it here for the
 * life of the process.
 */
public final class SpeedIcon {
    /** The icon once built; null until the first composition that draws it. */
    public static ImageVector cached;

    private SpeedIcon() {
    }
}
