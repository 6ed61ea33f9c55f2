/*
 * A stateless BackEntry subclass, shared through one INSTANCE that is created when the class
 * loads.
 */
package app.core;

public final class DefaultSingleton extends BackEntry {

    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
