package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Icons of the download sheet's action row: the cache of the Filled.OpenInNew icon, which the
 * sheet builds on first use, and the material Filled.Share icon.
 */
public final class DownloadActions {
    private DownloadActions() {
    }

    /** The Filled.OpenInNew icon once built; null until the first composition that draws it. */
    public static ImageVector openIcon;

    /** The material Filled.Share icon. */
    public static ImageVector getShareIcon() {
        return ShareKt.getShare(Icons.Filled.INSTANCE);
    }
}
