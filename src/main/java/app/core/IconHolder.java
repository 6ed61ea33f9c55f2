package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The icon of the long-press menu's 转发给别人 item: the material Filled.Share icon.
 */
public final class IconHolder {
    private IconHolder() {
    }

    /** The material Filled.Share icon. */
    public static ImageVector shareIcon() {
        return DownloadActions.getShareIcon();
    }
}
