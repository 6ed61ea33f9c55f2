package app.core;

/**
 * An entry that sorts by the value c of its key a. SortKeyComparator type 23 compares two entries
 * this way through zH.b.
 */
public final class kn0 {
    public final Key a;

    public kn0(Key a) {
        this.a = a;
    }

    /**
     * The key of an entry: c is the comparable value entries are sorted by.
     */
    public static final class Key {
        public final Comparable c;

        public Key(Comparable c) {
            this.c = c;
        }
    }
}
