/*
 * Iterates the keys of a PersistentOrderedMapBuilder in link order, starting from the builder's
 * first key. next advances the inner links iterator and returns the key it last visited, and
 * remove deletes that entry through the inner iterator.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilderLinksIterator;

public final class KeyIterator implements Iterator, KMappedMarker {
   private final PersistentOrderedMapBuilderLinksIterator internal;
   public static final int $stable = 8;

   public KeyIterator(PersistentOrderedMapBuilder map) {
      this.internal = new PersistentOrderedMapBuilderLinksIterator(map.getFirstKey$runtime(), map);
   }

   @Override
   public boolean hasNext() {
      return this.internal.hasNext();
   }

   @Override
   public Object next() {
      // Whatever the inner next returns is discarded; only the key is reported.
      this.internal.next();
      return this.internal.getLastIteratedKey$runtime();
   }

   @Override
   public void remove() {
      this.internal.remove();
   }
}
