/*
 * Holds a single shared instance of a BackEntry subclass that adds no members of its own.
 */
package app.core;

public final class SingletonHolder extends BackEntry {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
