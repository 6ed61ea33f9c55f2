package app.core;

/**
 * An item a callback receives only to ignore it (CallbackDispatcher kind 3).
 */
public interface IgnoredItem {
}
