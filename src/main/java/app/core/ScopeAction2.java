package app.core;

import app.core.AG0;
import app.core.SF;

/**
 * kind 0 pauses and returns AG0.a, kind 1 returns the buffered position, and any other kind
 * returns the playback speed.
 */
public final class ScopeAction2 implements SF {
    public final int kind;
    public final LannoRoPlayer player;

    public ScopeAction2(LannoRoPlayer lannoRoPlayer, int i) {
        this.kind = i;
        this.player = lannoRoPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.player.pause();
                return AG0.a;
            case 1:
                return this.player.getBufferedPosition();
            default:
                return this.player.getPlaybackSpeed();
        }
    }
}
