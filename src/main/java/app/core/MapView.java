/*
 * Multimap view over a BackingMap whose values are read as ImmutableList per key. Lookups, the key
 * set and asMap all read the backing map directly. containsKey rejects null before asking the base
 * class, and the base class's view factories are made to throw.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import androidx.media3.exoplayer.FormatHolder;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class MapView extends MultimapBase implements Serializable {
    public final transient BackingMap map;

    public MapView(BackingMap backingMap, int size) {
        super(0);
        this.map = backingMap;
    }

    @Override
    public Map asMap() {
        // Returns whatever getMap gives, which by default is the backing map object itself rather
        // than a new view.
        return getMap();
    }

    @Override
    public final boolean containsKey(Object key) {
        // A null key returns false at once, so the base lookup never sees null.
        return key != null && super.containsKey(key);
    }

    @Override
    public final Map createAsMap() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final Set createEntries() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Set keySet() {
        return this.map.keySet();
    }

    public BackingMap getMap() {
        return this.map;
    }

    /**
     * Never returns null. An absent key yields the shared empty ImmutableList.
     */
    public final ImmutableList getOrEmpty(Object key) {
        ImmutableList constantsHolder2 = (ImmutableList) this.map.get(key);
        if (constantsHolder2 != null) {
            return constantsHolder2;
        }
        return ImmutableList.of();
    }
}
