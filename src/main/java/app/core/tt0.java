package app.core;

/**
 * A sample with its index a, the order in which it was added, and its value c. SortKeyComparator
 * type 24 orders samples by a and type 25 by c.
 */
public final class tt0 {
    public final int a;
    public final float c;

    public tt0(int a, float c) {
        this.a = a;
        this.c = c;
    }
}
