package app.core;

import android.media.session.MediaSession;

/**
 * The media session's callback for a LannoRoPlayer: play, pause and seek requests from session
 * clients (headset buttons, the system media controls) go to the player. These are the actions the
 * player publishes in its playback state.
 */
public final class PlayerSessionCallback extends MediaSession.Callback {
    public final LannoRoPlayer player;

    public PlayerSessionCallback(LannoRoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlay() {
        this.player.play();
    }

    @Override
    public final void onPause() {
        this.player.pause();
    }

    /** Negative positions become 0 in LannoRoPlayer.seekTo. */
    @Override
    public final void onSeekTo(long positionMs) {
        this.player.seekTo(positionMs);
    }
}
