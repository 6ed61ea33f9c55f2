/*
 * Callback contract for playback state changes, paired with the play-when-ready flag, and for
 * player errors.
 */
package app.core;
import androidx.media3.common.PlaybackException;
import android.media.session.PlaybackState;

public interface ControllerListener {
    void onPlaybackStateChanged(PlaybackState state, boolean playWhenReady);
    boolean onPlayerError(PlaybackException error);
}
