package app.core;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 pauses and returns Unit.INSTANCE, kind 1 returns the buffered position, and any other kind
 * returns the playback speed.
 */
public final class ScopeAction2 implements Function0 {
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
                return Unit.INSTANCE;
            case 1:
                return this.player.getCurrentPosition();
            default:
                return this.player.getPlaybackSpeed();
        }
    }
}
