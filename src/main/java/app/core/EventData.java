package app.core;

/**
 * The event that EventListener.onEvent receives. It declares no members: nothing that is built
 * reads any.
 */
public interface EventData {
}
