/*
 * A singleton BackEntry subclass with no members of its own, shared through INSTANCE.
 */
package app.core;

public final class DefaultHolder extends BackEntry {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
