/*
 * Stateless marker class with one shared INSTANCE and no members.
 */
package app.core;

public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();
}
