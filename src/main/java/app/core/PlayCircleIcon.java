package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The cache of the Filled.PlayCircle icon of the long-press menu's 用独立播放器播放 item: LongPressMenuContent builds the icon on first use and keeps it here for the
 * life of the process.
 */
public final class PlayCircleIcon {
    /** The icon once built; null until the first composition that draws it. */
    public static ImageVector cached;

    private PlayCircleIcon() {
    }
}
