package app.core;

import androidx.compose.foundation.gestures.Orientation;

/**
 * Maps a two-dimensional scroll delta onto the one axis a scrollable moves along. A reversed
 * scrollable takes deltas with both components negated.
 */
public final class ScrollAxisLogic {
    public final Orientation orientation;
    public final boolean reverseDirection;

    public ScrollAxisLogic(Orientation orientation, boolean reverseDirection) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
    }

    /** The packed offset negated on both axes when the direction is reversed, else unchanged. */
    public final long adjustDirection(long offset) {
        if (!this.reverseDirection) {
            return offset;
        }
        float x = -Float.intBitsToFloat((int) (offset >> 32));
        float y = -Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The x component of the packed offset for a horizontal scrollable, the y component otherwise. */
    public final float axisValue(long offset) {
        return this.orientation == Orientation.Horizontal
                ? Float.intBitsToFloat((int) (offset >> 32))
                : Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }
}
