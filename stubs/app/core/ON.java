// Stand-in for an unidentified library-internal class that SortKeyComparator copies (type 13); only the members the copy uses.
package app.core;

/**
 * The value SortKeyComparator type 13 compares through DG.a. Nothing in the app builds one.
 */
public final class ON {
    private ON() {
    }
}
