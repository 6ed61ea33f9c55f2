/*
 * Read-only iterator over a persistent ordered map's entries. It walks the map's key links from
 * its first key and turns each step into a MapEntry. Removal always throws.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.Map;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapLinksIterator;

public final class ReadOnlyMapIterator implements Iterator, KMappedMarker {
    public static final int $stable = 8;
    private final PersistentOrderedMapLinksIterator internal;

    public ReadOnlyMapIterator(PersistentOrderedMap map) {
        // The links iterator starts from the map's first key and follows the per-key links stored
        // in the map's hash map, so entries come back in the map's order.
        internal = new PersistentOrderedMapLinksIterator(map.getFirstKey$runtime(), map.getHashMap$runtime());
    }

    @Override
    public boolean hasNext() {
        return internal.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        // The key must be read before next() is called, because next() moves the iterator on to
        // the following link.
        Object nextKey = internal.getNextKey$runtime();
        Object value = internal.next().getValue();

        return new MapEntry(nextKey, value);
    }

    @Override
    public void remove() {
        // Always throws, since the map behind this iterator cannot be changed.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
