package app.core;

import androidx.compose.foundation.layout.LayoutOrientation;

/**
 * Layout state of a list: orientation says which axis is the main one (Vertical for a column,
 * Horizontal for a row), and so which half of a packed item size is its main-axis size.
 */
public final class ListState {
    public final LayoutOrientation orientation;

    public ListState(LayoutOrientation orientation) {
        this.orientation = orientation;
    }
}
