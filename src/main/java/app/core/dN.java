package app.core;

/**
 * An interval that starts at e and ends at R. SortKeyComparator type 15 sorts intervals by their
 * length R - e, shortest first.
 */
public final class dN {
    public final int e;
    public final int R;

    public dN(int e, int R) {
        this.e = e;
        this.R = R;
    }
}
