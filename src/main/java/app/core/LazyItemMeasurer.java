/*
 * Measures one item of a lazy layout at a given index. It looks up the item's key and content type
 * from the ItemProvider, gets the placeables through the inherited getOrBuildList, and packs them
 * into a PlaceableItem with the layout direction and the fixed spec's layout info. The constructor
 * stores the measuring context once, and measure is then called for each item.
 */
package app.core;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import java.util.List;

import app.core.SQ;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyItemMeasurer extends ListCache {
    public final SQ layoutOwner;
    public final FixedItemSpec fixedSpec;
    public final int minHeight;
    public final int maxHeight;
    public final long constraints;
    public final ItemProvider itemSource;
    public final SQ itemOwner;
    public final int index;

    /**
     * The one owner argument is stored twice: layoutOwner supplies the layout direction and
     * itemOwner is passed to getOrBuildList.
     */
    public LazyItemMeasurer(ItemProvider itemSource, SQ owner,
                            int index, FixedItemSpec fixedSpec, int minHeight, int maxHeight, long constraints) {
        super(1);
        this.layoutOwner = owner;
        this.fixedSpec = fixedSpec;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.constraints = constraints;
        this.itemSource = itemSource;
        this.itemOwner = owner;
        this.index = index;
    }

    public final PlaceableItem measure(int index, long constraints,
                                       int minIndex, int maxIndex, int crossAxisOffset) {
        ItemProvider itemSource = this.itemSource;
        Object key = itemSource.keyAt(index);
        Object contentType = itemSource.content.contentTypeAt(index);
        List placeables = this.getOrBuildList(this.itemOwner, index, constraints);
        int mainAxisSize;
        // The main-axis size comes from one of two checks on the constraints; if neither holds,
        // Constraints without a fixed height are rejected with "does not have fixed height".
        if (PackedConstraints.hasFixedWidth(constraints)) {
            // Fixed width is checked first, so when the constraints are fixed on both axes the
            // width is used as the main-axis size.
            mainAxisSize = PackedConstraints.minWidth(constraints);
        } else {
            if (!PackedConstraints.hasFixedHeight(constraints)) {
                InlineClassHelperKt.throwIllegalArgumentException("does not have fixed height");
            }
            mainAxisSize = PackedConstraints.minHeight(constraints);
        }
        // The direction is read on every call, so a direction change takes effect on the next
        // measure.
        LayoutDirection layoutDirection = this.layoutOwner.R.getLayoutDirection();
        ItemLayoutInfo layoutInfo = this.fixedSpec.layoutInfo;
        int maxHeight = this.maxHeight;
        long fieldConstraints = this.constraints;
        int minHeight = this.minHeight;
        // The PlaceableItem gets both the per-call constraints and the constraints stored at
        // construction, along with the stored min and max heights.
        return new PlaceableItem(index, key, mainAxisSize, crossAxisOffset,
                layoutDirection, minHeight, maxHeight, placeables, fieldConstraints,
                contentType, layoutInfo, constraints, minIndex, maxIndex);
    }
}
