/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only object.
 */
package app.core;

public final class DefaultPlaceholder {
    public static final int $stable = 0;
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();

    private DefaultPlaceholder() {
    }
}
