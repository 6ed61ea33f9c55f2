package app.core;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;

/**
 * A background node's outline cache: the shape it draws and the outline last built from it for the
 * current canvas size and layout direction.
 */
public final class DrawNode {
    public Shape drawResult;
    public Outline cachedResult;
}
