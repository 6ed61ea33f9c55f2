package app.core;

/**
 * The value a Wrapper2 holds and replaces. It declares no members: nothing that is built calls any.
 */
public interface Wrapped {
}
