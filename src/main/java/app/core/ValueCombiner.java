package app.core;

import kotlin.Pair;

/** Joins two values into one. */
public final class ValueCombiner {
    private ValueCombiner() {
    }

    /** Returns first and second as one Pair, first before second. */
    public static Object combine(Object first, Object second) {
        return new Pair(first, second);
    }
}
