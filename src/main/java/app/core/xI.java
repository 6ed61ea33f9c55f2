package app.core;

/**
 * A key that sorts by the natural order of a. SortKeyComparator type 14 compares two keys this
 * way.
 */
public final class xI {
    public final Comparable a;

    public xI(Comparable a) {
        this.a = a;
    }
}
