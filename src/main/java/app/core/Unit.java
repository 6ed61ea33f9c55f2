/*
 * Shared no-result value returned by handlers; it prints as kotlin.Unit.
 */
package app.core;

public final class Unit
{
    public static final Unit INSTANCE = new Unit();

    public final String toString()
    {
        return "kotlin.Unit";
    }
}
