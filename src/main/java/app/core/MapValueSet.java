/*
 * Collection view of a persistent ordered map's values. contains, size and iteration all go
 * straight to the map, so the view follows that map instance and iterates values in the map's
 * order.
 */
package app.core;

import java.util.Iterator;
import kotlin.collections.AbstractCollection;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapValuesIterator;

public final class MapValueSet extends AbstractCollection implements MutableCollectionView {
    public static final int $stable = 8;
    private final PersistentOrderedMap map;

    public MapValueSet(PersistentOrderedMap map) {
        this.map = map;
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public int getSize() {
        // Counts map entries, so equal values under different keys each count once.
        return this.map.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return new PersistentOrderedMapValuesIterator(this.map);
    }
}
