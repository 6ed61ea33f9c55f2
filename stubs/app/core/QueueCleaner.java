// Stand-in for an unidentified library-internal class that MediaDisplayUtil copies; only the members the copy uses.
package app.core;

/**
 * Something that empties a FocusMonitor (MediaDisplayUtil's clearQueue override). The library it
 * comes from is not identified; nothing in the app calls it.
 */
public interface QueueCleaner {
    /** Empties the given monitor. */
    void clearQueue(FocusMonitor monitor);
}
