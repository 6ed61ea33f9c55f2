package app.core;

import java.util.Iterator;

/**
 * Live view of the map's values: contains, size and iteration all read the map directly.
 */
public final class MapValueSet extends BaseMutableCollection implements MutableCollectionView {
    public static final int $stable = 8;
    private final MapSnapshot map;

    public MapValueSet(MapSnapshot map) {
        this.map = map;
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return new MapValueIterator(this.map);
    }
}
