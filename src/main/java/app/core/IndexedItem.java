/*
 * Pairs an int index with an ItemPayload; both fields are final and set only by the constructor.
 */
package app.core;

public final class IndexedItem {
   public final int index;
   public final ItemPayload payload;

   public IndexedItem(int index, ItemPayload payload) {
      this.index = index;
      this.payload = payload;
   }
}
