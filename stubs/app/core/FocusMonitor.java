// Stand-in for an unidentified library-internal class that MediaDisplayUtil copies; only the members the copy uses.
package app.core;

/**
 * The object a QueueCleaner empties. The library it comes from is not identified; nothing in the
 * app builds one.
 */
public interface FocusMonitor {
    /** Removes everything the monitor holds. */
    void clear();
}
