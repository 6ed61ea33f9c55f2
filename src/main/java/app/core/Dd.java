package app.core;

/**
 * An entry ranked by c, lowest first. SortKeyComparator type 3 falls back to the natural order of
 * b when two entries have the same c.
 */
public final class Dd {
    public final Comparable b;
    public final int c;

    public Dd(Comparable b, int c) {
        this.b = b;
        this.c = c;
    }
}
