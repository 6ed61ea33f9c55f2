/*
 * Holds one shared instance that has no state or behavior.
 */
package app.core;

public final class Placeholder
{
    public static final Placeholder INSTANCE = new Placeholder();
}
