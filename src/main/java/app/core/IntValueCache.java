package app.core;

import java.util.HashMap;

/**
 * Int values saved by key for the life of the process (DisposableAction case 1 writes them); a new
 * value under the same key replaces the old one.
 */
public final class IntValueCache {
    public static final HashMap values = new HashMap();

    private IntValueCache() {
    }
}
