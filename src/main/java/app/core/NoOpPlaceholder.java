/*
 * Provides one shared instance of an empty BackEntry subclass.
 */
package app.core;

public final class NoOpPlaceholder extends BackEntry {
    public static final NoOpPlaceholder instance = new NoOpPlaceholder();
}
