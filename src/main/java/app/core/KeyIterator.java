package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class KeyIterator implements Iterator, KMappedMarker {
   private final StateMapIterator internal;
   public static final int $stable = 8;

   public KeyIterator(StateMap map) {
      this.internal = new StateMapIterator(map.getFirstKey$runtime(), map);
   }

   @Override
   public boolean hasNext() {
      return this.internal.hasNext();
   }

   /**
    * Advances the inner iterator, then returns the key it last visited instead of next()'s own
    * value.
    */
   @Override
   public Object next() {
      this.internal.next();
      return this.internal.getLastIteratedKey$runtime();
   }

   @Override
   public void remove() {
      this.internal.remove();
   }
}
