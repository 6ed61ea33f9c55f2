package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * List helpers called from Java.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** Returns a fixed-size list view of the array, in its order. */
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    /** The first element of the list, as Kotlin's first() gives it; an empty list throws NoSuchElementException. */
    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
