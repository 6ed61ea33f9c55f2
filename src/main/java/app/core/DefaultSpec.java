/*
 * Shared singleton BackEntry that adds no state or behaviour of its own.
 */
package app.core;

public final class DefaultSpec extends BackEntry {
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
