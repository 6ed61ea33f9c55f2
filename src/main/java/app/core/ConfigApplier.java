/*
 * Delivers one kind of player event to a listener. The mode fixed at construction picks which
 * PlayerListener callback invoke calls. Its arguments are read from the TrackHolder when invoke
 * runs, not captured when the event is built. It plugs into media3's ListenerSet as an Event,
 * which hands each listener to invoke.
 */
package app.core;
import androidx.media3.common.util.ListenerSet;

public final class ConfigApplier implements ListenerSet.Event {
    public final int mode;

    public final TrackHolder track;

    public ConfigApplier(TrackHolder track, int mode) {
        this.mode = mode;
        this.track = track;
    }

    @Override
    public final void invoke(final Object o) {
        // Throws ClassCastException if the set holds listeners of any other type.
        final PlayerListener listener = (PlayerListener) o;
        switch (mode) {
            case 0: {
                listener.onIsLoadingChanged(track.isLoading);
                break;
            }
            case 1: {
                listener.onPlayerStateChanged(track.playbackState, track.playWhenReady);
                break;
            }
            case 2: {
                listener.onPlaybackStateChanged(track.playbackState);
                break;
            }
            case 3: {
                listener.onPlayWhenReadyChanged(track.playWhenReadyReason, track.playWhenReady);
                break;
            }
            case 4: {
                listener.onPlaybackSuppressionReasonChanged(track.suppressionReason);
                break;
            }
            case 5: {
                // Uses a method of the holder rather than a field, so the value is computed at
                // dispatch time.
                listener.onIsPlayingChanged(track.isPlaying());
                break;
            }
            case 6: {
                listener.onPlaybackParametersChanged(track.playbackParameters);
                break;
            }
            case 7: {
                listener.onPlayerErrorChanged(track.error);
                break;
            }
            case 8: {
                listener.onPlayerError(track.error);
                break;
            }
            // Any mode outside 0 to 8 reports a tracks change, casting the selection's tracks to
            // TrackSet.
            default: {
                listener.onTracksChanged((TrackSet) track.trackSelection.tracks);
                break;
            }
        }
    }
}
