package app.core;

/**
 * The outcome of a track selection, kept in the playback-state snapshot (TrackHolder). The
 * selected tracks are held untyped; listeners cast them to the track set they expect.
 */
public final class TrackSelectorResult {
    public final Object tracks;

    public TrackSelectorResult(Object tracks) {
        this.tracks = tracks;
    }
}
