package app.core;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * The audio track an AudioPositionTracker polls, together with the AudioTimestamp that each poll
 * of the track fills in.
 */
public final class AudioTrackBridge {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp;

    public AudioTrackBridge(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.audioTimestamp = new AudioTimestamp();
    }
}
