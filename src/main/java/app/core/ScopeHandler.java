package app.core;

/**
 * A handler registered with a ScopeNode; DisposableAction cases 18 and 19 remove it.
 */
public interface ScopeHandler {
}
