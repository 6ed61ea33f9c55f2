package app.core;

import java.util.Iterator;

/**
 * Live key view over the snapshot: size, membership and iteration all read the map directly.
 */
public final class MapKeySet extends AbstractSetBase implements ImmutableSetView {

    public static final int $stable = 8;
    private final MapSnapshot map;

    public MapKeySet(MapSnapshot mapSnapshot) {
        this.map = mapSnapshot;
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return new MapKeyIterator(this.map);
    }
}
