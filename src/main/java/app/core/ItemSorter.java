package app.core;

import java.util.HashMap;
import kotlin.jvm.internal.Ref;

/**
 * Gives items a stable order by the order in which their keys are first seen. A key seen before
 * keeps the rank it got the first time.
 */
public final class ItemSorter {
    public final HashMap<Object, Integer> ranks = new HashMap<>();

    /** The key of one item; keys with equal values share one rank. */
    public static final class Key {
        public final Object value;

        public Key(Object value) {
            this.value = value;
        }
    }

    /**
     * Returns the rank of the key in the sorter. A new key takes the counter's current value as
     * its rank, and the counter then moves on by one.
     */
    public static Object sort(Key key, ItemSorter sorter, Ref.IntRef next) {
        Integer rank = sorter.ranks.get(key.value);
        if (rank == null) {
            rank = Integer.valueOf(next.element);
            next.element++;
            sorter.ranks.put(key.value, rank);
        }
        return rank;
    }
}
