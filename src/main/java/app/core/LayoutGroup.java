/*
 * Holds one row of placeable items with its id, cross-axis offsets, per-item span measures and
 * gap. The constructor derives the largest main-axis size, or 0 for no items, and that size plus
 * the gap. layoutItems later positions each item.
 */
package app.core;

import java.util.List;

public final class LayoutGroup {
   public final int id;
   public final PlaceableItem[] items;
   public final IndexPair constraints;
   public final Object measures;
   public final int gap;
   public final int maxSize;
   public final int totalSize;

   public LayoutGroup(int id, PlaceableItem[] items, IndexPair constraints, List measures, int gap) {
      this.id = id;
      this.items = items;
      this.constraints = constraints;
      this.measures = measures;
      this.gap = gap;
      int max = 0;

      for (PlaceableItem item : items) {
         max = Math.max(max, item.mainAxisSize);
      }

      this.maxSize = max;
      int size = this.maxSize + this.gap;
      // A negative sum falls back to zero
      this.totalSize = size >= 0 ? size : 0;
   }

   /**
    * Changes and returns the same array. measures needs an entry for each item, and offsets needs
    * an entry at each running span start: spans 1 and 2 place the items at offsets[0] and
    * offsets[1].
    */
   public final PlaceableItem[] layoutItems(int offset, int layoutWidth, int layoutHeight) {
      PlaceableItem[] items = this.items;
      int index = 0;
      int span = 0;

      for (PlaceableItem item : items) {
         int itemSpan = (int)((LongHolder)((List)this.measures).get(index)).value;
         item.setPlacement(offset, this.constraints.offsets[span], layoutWidth, layoutHeight, this.id, span);
         span += itemSpan;
         index++;
      }

      return items;
   }
}
