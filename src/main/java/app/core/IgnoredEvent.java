package app.core;

/**
 * An event a callback receives only to ignore it (CallbackDispatcher kind 0).
 */
public interface IgnoredEvent {
}
