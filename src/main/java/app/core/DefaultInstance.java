/*
 * Holds the single shared instance of this BackEntry subclass.
 */
package app.core;

public final class DefaultInstance extends BackEntry {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
