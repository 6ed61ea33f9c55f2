/*
 * A stateless BackEntry shared through the single INSTANCE.
 */
package app.core;

public final class EmptyStateHolder extends BackEntry {
    public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
}
