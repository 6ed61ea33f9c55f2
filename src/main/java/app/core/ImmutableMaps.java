package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Map helpers of the Kotlin standard library for entries held as ObjectPair.
 */
public final class ImmutableMaps {
    private ImmutableMaps() {
    }

    /** A new insertion-ordered map holding the pairs in order; a later pair with the same key wins. */
    public static LinkedHashMap linkedMapOf(ObjectPair... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (ObjectPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** The hash map capacity that holds expectedSize entries without a resize. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /**
     * A new map with the entries of map and then the pair: the pair replaces an entry with the same
     * key. An empty map gives a map of the single pair. The given map is not changed.
     */
    public static Map plus(Map map, ObjectPair pair) {
        if (map.isEmpty()) {
            return MapsKt.mapOf(new kotlin.Pair(pair.first, pair.second));
        }
        LinkedHashMap result = new LinkedHashMap(map);
        result.put(pair.first, pair.second);
        return result;
    }

    /** The value of key in map; throws NoSuchElementException when the key is missing. */
    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }
}
