/*
 * Outline provider that reports the bounds of a wrapped Compose path. It reads them from the path
 * on each call, so later edits to the path are reflected.
 */
package app.core;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.geometry.Rect;

public final class PathOutlineProvider extends OutlineProviderBase {
    public final AndroidPath path;

    public PathOutlineProvider(AndroidPath composePath) {
        this.path = composePath;
    }

    @Override
    public final Rect getOutline() {
        return this.path.getBounds();
    }
}
