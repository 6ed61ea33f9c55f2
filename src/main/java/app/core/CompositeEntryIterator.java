package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry iterator over a PersistentMapBuilderBase. Every operation, setValue included, delegates to
 * a CompositeIterator.
 */
public final class CompositeEntryIterator implements Iterator, KMappedMarker {
   private final CompositeIterator base;

   public CompositeEntryIterator(PersistentMapBuilderBase builder) {
      // Eight mutable entry slots, each bound to this iterator, are given to the base.
      byte count = 8;
      EntrySlot[] slots = new EntrySlot[count];

      for(int i = 0; i < count; ++i) {
         slots[i] = new MutableEntrySlot(this);
      }

      this.base = new CompositeIterator(builder, slots);
   }

   @Override
   public final boolean hasNext() {
      return this.base.hasNext();
   }

   @Override
   public Map.Entry<Object, Object> next() {
      return (Map.Entry)this.base.next();
   }

   @Override
   public final void remove() {
      this.base.remove();
   }

   public final void setValue(Object key, Object value) {
      this.base.setValue(key, value);
   }
}
