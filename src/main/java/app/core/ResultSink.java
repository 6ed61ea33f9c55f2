package app.core;

/**
 * Receives result events (DisposableAction case 16).
 */
public interface ResultSink {
    void emit(ResultEvent event);
}
