package app.core;

import java.util.HashMap;

/**
 * Entries kept by key; DisposableAction case 6 removes the entry of its key when its effect
 * leaves.
 */
public final class KeyedEntries {
    public final HashMap entries = new HashMap();
}
