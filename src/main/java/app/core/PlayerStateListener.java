package app.core;

import android.app.Activity;
import android.view.WindowManager;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

/**
 * Player listener the player layer adds while the flag in enabledState is on. It mirrors whether
 * the player is playing into playingState and keeps the activity's screen on while it plays, so
 * the display does not time out during a video. The screen-on flag is cleared when playback stops.
 */
public final class PlayerStateListener implements Player.Listener {
    public final Activity activity;
    public final LannoRoPlayer player;
    public final MutableState enabledState;
    public final MutableState playingState;

    public PlayerStateListener(Activity activity, LannoRoPlayer player, MutableState enabledState, MutableState playingState) {
        this.activity = activity;
        this.player = player;
        this.enabledState = enabledState;
        this.playingState = playingState;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.playingState.setValue(Boolean.valueOf(isPlaying));
        if (isPlaying && ((Boolean) this.enabledState.getValue()).booleanValue()) {
            this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
