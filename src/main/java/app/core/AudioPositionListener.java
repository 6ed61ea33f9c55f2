package app.core;

/**
 * Receives the position trackers' reports for one audio sink. The trackers reach the sink (its
 * event handler and its route controller) through {@link #sink}.
 */
public final class AudioPositionListener {
    public final Object sink;

    public AudioPositionListener(Object sink) {
        this.sink = sink;
    }
}
