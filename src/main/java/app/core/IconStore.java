package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The cache of the Filled.Folder icon, which the download sheet builds on first use.
 */
public final class IconStore {
    private IconStore() {
    }

    /** The Filled.Folder icon once built; null until the first composition that draws it. */
    public static ImageVector folderIcon;
}
