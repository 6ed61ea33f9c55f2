/*
 * Read-only Set view of a PersistentHashMap's entries: size and membership are answered from the
 * map, and iteration walks the map's root node.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;

import kotlin.collections.AbstractSet;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet;

public final class MapEntrySet extends AbstractSet implements ImmutableSet {

    public static final int $stable = 8;

    private final PersistentHashMap map;

    public MapEntrySet(PersistentHashMap persistentMapBase) {
        this.map = persistentMapBase;
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    /**
     * map.get returns null both for a missing key and for a key mapped to null, so a null lookup
     * counts only when the entry's value is null and the key is present; e.g. the entry (k, null)
     * matches only if k is a key.
     */
    public boolean contains(Map.Entry<Object, Object> entry) {
        if (entry == null) return false;

        Object value = this.map.get(entry.getKey());
        if (value != null) {
            return value.equals(entry.getValue());
        }
        return entry.getValue() == null && this.map.containsKey(entry.getKey());
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return new PersistentHashMapEntriesIterator(this.map.getNode$runtime());
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            return contains((Map.Entry<Object, Object>) obj);
        }

        return false;
    }
}
