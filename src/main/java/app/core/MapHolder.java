package app.core;

import java.util.Map;

/**
 * Both map accessors return the same FixedMap held by MapView.
 */
public final class MapHolder extends MapView {
    public static final MapHolder DEFAULT;

    static {
        // Shared default wraps FixedMap.EMPTY with size 0.
        DEFAULT = new MapHolder(FixedMap.EMPTY, 0);
    }

    public MapHolder(final FixedMap map, final int size) {
        super(map, size);
    }

    @Override
    public final FixedMap getMap() {
        return super.map;
    }

    @Override
    public final Map asMap() {
        return super.map;
    }
}
