package app.core;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.Orientation;

/**
 * The anchored-drag offset of a layout: the drag state whose offset moves the content and the axis
 * it moves along. ActionHandler2 case 6 places the content at the state's offset on that axis.
 */
public final class AnchoredOffsetNode {
    public final AnchoredDraggableState state;
    public final Orientation orientation;

    public AnchoredOffsetNode(AnchoredDraggableState state, Orientation orientation) {
        this.state = state;
        this.orientation = orientation;
    }
}
