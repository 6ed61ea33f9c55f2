/*
 * Holds the one shared DefaultTracker, a BackEntry that adds no members of its own.
 */
package app.core;

public final class DefaultTracker extends BackEntry {
    public static final DefaultTracker instance;

    static {
        DefaultTracker defaultTracker = new DefaultTracker();
        instance = defaultTracker;
    }
}
