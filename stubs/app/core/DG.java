// Stand-in for an unidentified library-internal class that SortKeyComparator copies (type 13); only the members the copy uses.
package app.core;

/**
 * The owner of the comparison SortKeyComparator type 13 runs on two ON values. Nothing in the app
 * builds a SortKeyComparator of type 13 or an ON, and what the comparison does is unknown, so
 * calling it fails.
 */
public final class DG {
    private DG() {
    }

    /** The body of SortKeyComparator type 13; unknown. */
    public static int a(ON left, ON right) {
        throw new UnsupportedOperationException("DG.a is a stand-in for an unidentified library function");
    }
}
