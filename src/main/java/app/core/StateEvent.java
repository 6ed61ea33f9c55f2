package app.core;

/**
 * An event StateListener.onEvent receives. It declares no members: nothing that is built calls any.
 */
public interface StateEvent {
}
