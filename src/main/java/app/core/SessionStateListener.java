package app.core;

import androidx.media3.common.Player;

/**
 * Keeps a LannoRoPlayer's media session current: after each batch of player events the session's
 * playback state (playing or paused, position, speed) is published again.
 */
public final class SessionStateListener implements Player.Listener {
    public final LannoRoPlayer player;

    public SessionStateListener(LannoRoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onEvents(Player source, Player.Events events) {
        this.player.updatePlaybackState();
    }
}
