package app.core;

/**
 * An item that sorts by the int b of its key a. SortKeyComparator type 26 compares two items this
 * way, lowest first.
 */
public final class tK0 {
    public final Key a;

    public tK0(Key a) {
        this.a = a;
    }

    /**
     * The key of an item: b is the value items are sorted by.
     */
    public static final class Key {
        public final int b;

        public Key(int b) {
            this.b = b;
        }
    }
}
