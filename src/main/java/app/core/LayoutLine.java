/*
 * Holds one line of measured Placeables laid out along a vertical or horizontal main axis and
 * stores their computed offsets. The constructor takes the cross-axis size from the largest item,
 * place writes each item's offset by stacking items along the main axis and aligning them on the
 * cross axis, and offset later shifts only the main-axis coordinates. positions holds two ints per
 * item, x at even indices and y at odd ones, and crossAxisPosition stays Integer.MIN_VALUE until
 * place runs.
 */
package app.core;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import java.util.List;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.NoWhenBranchMatchedException;

public final class LayoutLine {
    public final List items;
    public final boolean vertical;
    public final long constraints;
    public final Object contentKey;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final LayoutDirection layoutDirection;
    public final int crossAxisSize;
    /**
     * Two slots per item: positions[2i] is x and positions[2i+1] is y of item i.
     */
    public final int[] positions;
    public int crossAxisPosition;
    public int mainAxisPos;
    public final int index;

    public LayoutLine(int index, int extra, List items, long constraints, Object contentKey, Orientation orientation, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, LayoutDirection layoutDirection) {
        this.index = index;
        this.items = items;
        this.constraints = constraints;
        this.contentKey = contentKey;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        this.vertical = orientation == Orientation.Vertical;
        int maxCross = 0;
        int count = items.size();

        for (int i = 0; i < count; ++i) {
            Placeable item = (Placeable) items.get(i);
            // Cross size is the largest height for a horizontal line or the largest width for a
            // vertical one; heights 20 and 35 give 35, and an empty list gives 0.
            maxCross = Math.max(maxCross, !this.vertical ? item.getHeight() : item.getWidth());
        }

        this.crossAxisSize = maxCross;
        this.positions = new int[this.items.size() * 2];
        // Sentinel meaning place has not yet run.
        this.crossAxisPosition = Integer.MIN_VALUE;
    }

    // Shifts only the main-axis entries of the packed positions.
    public final void offset(int delta) {
        // Keeps mainAxisPos in step with the shifted positions so both move by the same delta.
        int prev = mainAxisPos;

        mainAxisPos = prev + delta;
        int[] values = positions;
        int length = values.length;

        for (int i = 0; i < length; ++i) {
            int mainAxis;
            // Main-axis slots are the odd (y) ones when vertical and the even (x) ones otherwise;
            // vertical [0,10,5,30] shifted by 4 becomes [0,14,5,34].
            if ((!vertical || i % 2 != 1) && (vertical || i % 2 != 0)) {
                mainAxis = 0;
            } else {
                mainAxis = 1;
            }

            if (mainAxis != 0) {
                values[i] += delta;
            }
        }
    }

    /**
     * Items are stacked from mainAxisPos, each advancing by its height when vertical or its width
     * otherwise; with heights 20 and 30 from 0, the y values are 0 and 20.
     */
    public final void place(int mainAxisPos, int horizontalSpace, int verticalSpace) {
        this.mainAxisPos = mainAxisPos;
        boolean vertical = this.vertical;
        int crossIndex;
        if (vertical) {
            crossIndex = verticalSpace;
        } else {
            crossIndex = horizontalSpace;
        }

        this.crossAxisPosition = crossIndex;
        int n = mainAxisPos;
        List items = this.items;
        int count = items.size();

        for (int i = 0; i < count; ++i) {
            Placeable item = (Placeable) items.get(i);
            int slot = i * 2;
            int[] values = this.positions;
            int step;
            if (vertical) {
                Alignment.Horizontal align = this.horizontalAlignment;
                // The alignment for the cross axis of this orientation must be set; a null one
                // fails through throwIllegalArgumentExceptionForNullCheck before any slot of this
                // item is written.
                if (align == null) {
                    InlineClassHelperKt.throwIllegalArgumentExceptionForNullCheck("null horizontalAlignment");
                    throw new NoWhenBranchMatchedException();
                }

                // Horizontal alignment takes the layout direction, so right-to-left mirrors x;
                // vertical alignment below has no direction.
                values[slot] = align.align(item.getWidth(), horizontalSpace, layoutDirection);
                ++slot;
                values[slot] = n;
                step = item.getHeight();
            } else {
                values[slot] = n;
                ++slot;

                Alignment.Vertical verticalAlign = this.verticalAlignment;
                if (verticalAlign == null) {
                    InlineClassHelperKt.throwIllegalArgumentExceptionForNullCheck("null verticalAlignment");
                    throw new NoWhenBranchMatchedException();
                }

                values[slot] = verticalAlign.align(item.getHeight(), verticalSpace);
                step = item.getWidth();
            }

            n += step;
        }

    }
}
