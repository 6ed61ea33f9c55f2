/*
 * Iterates the entries of a persistent hash map builder by forwarding hasNext, next, remove and
 * setValue to a PersistentHashMapBuilderBaseIterator. The constructor creates eight
 * MutableEntrySlot node iterators, each given this iterator, and hands them to the base iterator
 * along with the builder.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import java.util.Iterator;
import java.util.Map;

public final class CompositeEntryIterator implements Iterator, KMappedMarker {
   private final PersistentHashMapBuilderBaseIterator base;

   public CompositeEntryIterator(PersistentHashMapBuilder builder) {
      // The slot array has a fixed size of eight, and every slot is filled before the base
      // iterator is built.
      byte count = 8;
      TrieNodeBaseIterator[] slots = new TrieNodeBaseIterator[count];

      for(int i = 0; i < count; ++i) {
         slots[i] = new MutableEntrySlot(this);
      }

      this.base = new PersistentHashMapBuilderBaseIterator(builder, slots);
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

   /**
    * Writes a key's value through the base iterator rather than directly on the builder;
    * MutableEntrySlot receives this iterator as its constructor argument.
    */
   public final void setValue(Object key, Object value) {
      this.base.setValue(key, value);
   }
}
