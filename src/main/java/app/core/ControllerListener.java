package app.core;

/**
 * Callbacks for playback state changes and player errors.
 */
public interface ControllerListener {
    void onPlaybackStateChanged(PlaybackState state, boolean playWhenReady);
    boolean onPlayerError(PlaybackException error);
}
