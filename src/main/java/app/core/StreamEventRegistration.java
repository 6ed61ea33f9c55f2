package app.core;

/**
 * Links an AudioTrack stream-event callback to the audio output whose event channel it feeds.
 */
public final class StreamEventRegistration {
    public final Object output;

    public StreamEventRegistration(Object output) {
        this.output = output;
    }
}
