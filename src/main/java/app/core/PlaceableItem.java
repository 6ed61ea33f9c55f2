/*
 * Keeps one measured lazy-layout item: its placeables, packed sizes and the position it is given.
 * The constructor derives the main-axis size from the placeables. setPlacement, called directly or
 * through place, must run before placeItems, which draws each placeable at the stored placement
 * offset plus a fixed offset. Positions and sizes are packed as two 32-bit halves of a long.
 */
package app.core;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import java.util.List;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.Placeable;

public final class PlaceableItem implements PlaceableSource {
    public long placementOffset;
    public boolean mDone;

    public final int index;
    public final Object key;
    public final LayoutDirection orientation;
    public final List placeables;
    public final long packedOffset;
    public final Object lazyLayoutItem;
    public final long offset;
    public int minIndex;
    public int maxIndex;

    public final PlacementAnimator placementAnimator;
    public int mainAxisOffset;
    public final int mainAxisSize;
    public final int mainAxisSizeWithSpacing;
    public final int lane;
    public final int crossAxisSize;

    public final int spacing;

    public PlaceableItem(int index, Object key, int size, int mainAxisSpacing, LayoutDirection orientation, int crossAxisOffset, int placeableCount, List placeables, long offset, Object lazyLayoutItem, PlacementAnimator placementAnimator, long nearestRange, int lane, int spacing) {
        this.index = index;
        this.key = key;
        this.crossAxisSize = size;
        this.orientation = orientation;
        this.placeables = placeables;
        this.offset = offset;
        this.lazyLayoutItem = lazyLayoutItem;
        this.placementAnimator = placementAnimator;
        this.lane = lane;
        this.spacing = spacing;
        // MIN_VALUE marks the item as not yet positioned; placeItems refuses to run while it
        // remains.
        mainAxisOffset = Integer.MIN_VALUE;

        int maxSize = 0;
        int placeableCount2 = placeables.size();
        // The main-axis size is the largest placeable height; an empty list leaves it at 0.
        for (int i = 0; i < placeableCount2; i++) {
            maxSize = Math.max(maxSize, ((OffsetLayoutBase) placeables.get(i)).height);
        }
        this.mainAxisSize = maxSize;
        int sizeWithSpacing = mainAxisSpacing + this.mainAxisSize;
        // Clamped at zero: size 10 with spacing -15 gives 0 instead of -5.
        this.mainAxisSizeWithSpacing = sizeWithSpacing >= 0 ? sizeWithSpacing : 0;
        // Cross-axis size in the high 32 bits, main-axis size in the low 32 bits.
        this.packedOffset = (long) this.crossAxisSize << 32 | this.mainAxisSize & 0xffffffffL;
        this.placementOffset = 0L;
        // -1 means no index range is set; place() also passes -1 for both.
        minIndex = -1;
        maxIndex = -1;
    }

    @Override
    public final boolean isVerticalLayout() {
        // Always vertical; orientation only drives the right-to-left mirroring in setPlacement.
        return true;
    }

    @Override
    public final int getPlaceableCount() {
        return placeables.size();
    }

    @Override
    public final int getMainAxisOffsetValue() {
        return this.mainAxisSizeWithSpacing;
    }

    @Override
    public final Object getPlaceableKey(int index) {
        return ((OffsetLayoutBase) placeables.get(index)).getTag();
    }

    @Override
    public final long getOffset(int index) {
        // Every placeable shares the one packed placement offset, so any index returns the same
        // value.
        return placementOffset;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final int getLane() {
        return lane;
    }

    @Override
    public final void place(int offset, int rawMainAxisOffset, int rawCrossAxisOffset) {
        // Passes offset as the low half, 0 as the start, rawMainAxisOffset as the layout width and
        // rawCrossAxisOffset as the stored main-axis offset. As a result, x is 0 left-to-right, or
        // layoutWidth minus crossAxisSize right-to-left.
        setPlacement(offset, 0, rawMainAxisOffset, rawCrossAxisOffset, -1, -1);
    }

    @Override
    public final void cancel() {
        this.mDone = true;
    }

    public final void placeItems(Placeable.PlacementScope scope) {
        // Guards against drawing before setPlacement has stored a main-axis offset.
        if (this.mainAxisOffset == Integer.MIN_VALUE) {
            InlineClassHelperKt.throwIllegalStateException("position() should be called first");
        }

        List placeables = this.placeables;
        int size = placeables.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable = (Placeable) placeables.get(i);
            int unboxInt = placeable.getHeight();
            long placementOffset = this.placementOffset;
            Object key = this.key;
            // Queries the animator with the placeable's list position and the item key, then
            // places the placeable at placementOffset plus the fixed offset, summed by
            // PackedOffsets.plus.
            this.placementAnimator.animationFor(i, key);
            PlacementLayers.place(scope, placeable, PackedOffsets.plus(placementOffset, this.offset));
        }
    }

    public final void setPlacement(int placeableIndex, int startY, int layoutWidth, int mainAxisOffset, int minIndex, int maxIndex) {
        this.mainAxisOffset = mainAxisOffset;
        LayoutDirection rtl = LayoutDirection.Rtl;
        // x in the high 32 bits (mirrored for right-to-left), y in the low 32 bits.
        this.placementOffset = (long) (this.orientation == rtl ? layoutWidth - startY - this.crossAxisSize : startY) << 32 | placeableIndex & 0xffffffffL;
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
    }

    @Override
    public final int getSpacing() {
        return this.spacing;
    }
}
