package app.core;

import androidx.compose.foundation.text.selection.SelectionAdjustment;

/**
 * Receives the steps of a touch selection gesture. Positions and movements are packed Offset
 * values.
 */
public interface tA0 {
    /** The selection starts at the given position, widened by the given adjustment. */
    void e(long position, SelectionAdjustment adjustment);

    /** The pointer moved by the given amount while the selection is dragged. */
    void d(long delta);

    /** The pointer was lifted: the selection gesture ends normally. */
    void a();

    /** The gesture was cancelled before it ended normally. */
    void onCancel();
}
