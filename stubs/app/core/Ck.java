// Stand-in for an unidentified library-internal class that SortKeyComparator copies (type 4); only the members the copy uses.
package app.core;

/**
 * An entry SortKeyComparator type 4 ranks by b, highest first. Nothing in the app builds one.
 */
public final class Ck {
    public final int b;

    private Ck(int b) {
        this.b = b;
    }
}
