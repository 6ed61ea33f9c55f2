/*
 * Read-only set view over the keys of one PersistentOrderedMap. Membership, size and iteration all
 * go straight to that map, and the constructor keeps a reference to it rather than a copy.
 */
package app.core;

import java.util.Iterator;
import kotlin.collections.AbstractSet;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapKeysIterator;

public final class MapKeySet extends AbstractSet implements ImmutableSet {

    public static final int $stable = 8;
    private final PersistentOrderedMap map;

    public MapKeySet(PersistentOrderedMap mapSnapshot) {
        this.map = mapSnapshot;
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public int getSize() {
        // Backs the Kotlin size property of the set.
        return this.map.size();
    }

    @Override
    public Iterator<Object> iterator() {
        // Walks the keys in the map's own order through the map's key iterator.
        return new PersistentOrderedMapKeysIterator(this.map);
    }
}
