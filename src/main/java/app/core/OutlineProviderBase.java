package app.core;

import androidx.compose.ui.geometry.Rect;

/**
 * Base of the outline providers: each gives the rectangle that bounds the outline it describes,
 * as PathOutlineProvider does with the bounds of its path.
 */
public abstract class OutlineProviderBase {
    /** Returns the bounds of the outline. */
    public abstract Rect getOutline();
}
