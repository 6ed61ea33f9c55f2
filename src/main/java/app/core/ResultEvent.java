package app.core;

/**
 * The event that carries a pending result to a ResultSink.
 */
public final class ResultEvent {
    public final PendingResult result;

    public ResultEvent(PendingResult result) {
        this.result = result;
    }
}
