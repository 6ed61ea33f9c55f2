/*
 * Gives every IntPairReceiver callback an empty body except onPlaybackEnded. That one passes the
 * activity, the player and both Compose states to PlayerLayerKt.minimizePlayer. The four fields
 * are set once in the constructor and are read only in onPlaybackEnded.
 */
package app.core;

import androidx.media3.common.Player;
import android.media.AudioFocusRequest;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import android.app.Activity;
import androidx.compose.runtime.MutableState;

/**
 * Player listener that only reacts to {@link #onPlaybackEnded()}, where it minimizes the player.
 */
public final class PlayerEventAdapter implements IntPairReceiver {

    /**
     * References are stored as given, with no null checks, and are used only when playback ends.
     */
    public PlayerEventAdapter(Activity activity, LannoRoPlayer player, MutableState expandedState, MutableState visibleState) {
        this.activity = activity;
        this.player = player;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
    }

    @Override
    public void onPositionDiscontinuity(int reason, PlaybackPositionInfo oldPosition, PlaybackPositionInfo newPosition) {
    }

    @Override
    public void onCues(IdWrapper cues) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onIsLoadingChanged(boolean z) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    /**
     * State changes are ignored here, whatever the new state; only onPlaybackEnded leads to
     * minimizing.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onMediaItemChanged(MediaItem mediaItem) {
    }

    @Override
    public void onAudioAttributesChanged(AudioFocusRequest audioAttributes) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public void onPlaybackEnded() {
        // Delegates with the four stored references unchanged, on whichever thread delivers this
        // callback.
        PlayerLayerKt.minimizePlayer(this.activity, this.player, this.expandedState, this.visibleState);
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlayWhenReadyChanged(int i, boolean z) {
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public void onVolumeChanged(float f) {
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
    }

    @Override
    public void onPlaylistMetadataChanged(PlaylistMetadata playlistMetadata) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public void onMediaItemEntered(MediaItem mediaItem) {
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i1) {
    }

    /**
     * Activity handed to minimizePlayer; held for as long as the adapter is.
     */
    public final Activity activity;

    public final LannoRoPlayer player;

    /**
     * Compose state passed through to minimizePlayer; this class never reads or writes it, and the
     * same holds for visibleState.
     */
    public final MutableState expandedState;

    public final MutableState visibleState;
}
