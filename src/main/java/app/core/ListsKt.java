package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * List helpers called in the form Kotlin's default arguments give them.
 */
public final class ListsKt {
    private ListsKt() {
    }

    /**
     * Joins the elements into one string, as Kotlin's joinToString does. The mask tells which
     * arguments the caller left at their defaults: bit 1 the prefix, bit 2 the postfix, bit 5 the
     * transform (a defaulted argument is taken as empty, or as none for the transform). The limit
     * and the truncation text always keep their defaults, so every element is joined.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        CharSequence usedPrefix = (mask & 2) != 0 ? "" : prefix;
        CharSequence usedPostfix = (mask & 4) != 0 ? "" : postfix;
        Function1 usedTransform = (mask & 32) != 0 ? null : transform;
        return CollectionsKt.joinToString(iterable, separator, usedPrefix, usedPostfix, -1, "...", usedTransform);
    }

    /**
     * The first element of the list, as Kotlin's first() gives it. An empty list throws
     * NoSuchElementException.
     */
    public static Object first(java.util.List list) {
        return CollectionsKt.first(list);
    }

    /**
     * A new list of the elements after the first n, as Kotlin's drop(n) gives it.
     */
    public static java.util.List drop(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    /**
     * The last element of the list, or null when the list is empty, as Kotlin's lastOrNull() gives
     * it.
     */
    public static Object lastOrNull(java.util.List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /**
     * A new list of the elements of first followed by those of second, as Kotlin's plus of two
     * collections gives it (an ArrayList sized for both).
     */
    public static java.util.ArrayList plus(java.util.Collection first, java.util.Collection second) {
        java.util.ArrayList result = new java.util.ArrayList(first.size() + second.size());
        result.addAll(first);
        result.addAll(second);
        return result;
    }

    /**
     * A new list of the elements of the collection followed by element, as Kotlin's plus of a
     * collection and one element gives it (an ArrayList one longer than the collection).
     */
    public static java.util.ArrayList plus(java.util.Collection collection, Object element) {
        java.util.ArrayList result = new java.util.ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /**
     * The distinct elements of the iterable in their first-seen order, as Kotlin's toSet() gives
     * it (an empty or one-element set for small inputs, a LinkedHashSet otherwise).
     */
    public static java.util.Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /**
     * The last element of the list, as Kotlin's last() gives it. An empty list throws
     * NoSuchElementException.
     */
    public static Object last(java.util.List list) {
        return CollectionsKt.last(list);
    }

    /** The elements of [iterable] in a new list sorted by [comparator] (Kotlin's sortedWith). */
    public static java.util.List sortedWith(java.util.Comparator comparator, Iterable iterable) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    /** A new mutable list holding the elements of [collection] in order (Kotlin's toMutableList). */
    public static java.util.ArrayList mutableCopy(java.util.Collection collection) {
        return new java.util.ArrayList(collection);
    }
}
