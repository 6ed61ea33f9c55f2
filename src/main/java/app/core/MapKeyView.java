/*
 * Answers membership and size directly from the backing PersistentHashMap, without copying its
 * keys, and iteration walks the map's root node through an EightSlotLayoutNode.
 */
package app.core;

import java.util.Iterator;
import kotlin.collections.AbstractSet;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;

/**
 * Read-only set view over the keys of a map.
 */
public final class MapKeyView extends AbstractSet implements ImmutableSet {
    public static final int $stable = 8;

    private final PersistentHashMap map;

    public MapKeyView(PersistentHashMap mapBase) {
        this.map = mapBase;
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return new EightSlotLayoutNode(this.map.getNode$runtime());
    }
}
