package app.core;

/**
 * A result waiting in a state until DisposableAction case 16 emits it once as a ResultEvent.
 */
public interface PendingResult {
}
