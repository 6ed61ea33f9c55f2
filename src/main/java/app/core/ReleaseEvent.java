package app.core;

/**
 * The event StateListener.onRelease receives. It declares no members: nothing that is built calls any.
 */
public interface ReleaseEvent {
}
