package app.core;

import android.media.AudioTrack;

/** Tracks the polling state and poll interval used to follow an {@link AudioTrack}'s position. */
public final class AudioPositionTracker {

    private static final int STATE_STOPPED = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_PAUSED_READING = 4;

    /** The interval between polls when in the fast polling state. */
    private static final int FAST_POLL_UPDATE_INTERVAL_US = 10_000;

    /** The interval between polls in the {@link #STATE_PLAYING} and {@link #STATE_PAUSED} states. */
    private static final int DEFAULT_PLAYING_UPDATE_INTERVAL_US = 10_000_000;

    /** The interval between polls in the {@link #STATE_PAUSED_READING} state. */
    private static final int PAUSED_READING_POLL_INTERVAL_US = 500_000;

    public final AudioPositionListener listener;
    public final AudioTrackBridge track;

    public long lastFramePosition;
    public long timestampUs;
    public long lastUpdateTimeUs;
    public int state;
    public long sleepIntervalUs;
    public final int sampleRate;
    public long framePosition;

    public AudioPositionTracker(AudioTrack audioTrack, AudioPositionListener listener) {
        track = new AudioTrackBridge(audioTrack);
        sampleRate = audioTrack.getSampleRate();
        this.listener = listener;
        // Starting in STATE_STOPPED resets every position field and begins with the 10 ms fast
        // poll interval.
        setState(STATE_STOPPED);
    }

    /**
     * Sets the poll interval for the new state. Only STATE_STOPPED also resets the position
     * fields. Any value other than 0 to 4 throws IllegalStateException.
     */
    public final void setState(int state) {
        this.state = state;
        if (state == STATE_STOPPED) {
            // Unset time marker.
            timestampUs = -9223372036854775807L;
            framePosition = 0;
            // Set to -1 rather than 0, so it differs from the freshly reset framePosition.
            lastFramePosition = -1;
            // Nanoseconds are divided down to microseconds, e.g. 5_000_000_000 ns becomes
            // 5_000_000 us.
            lastUpdateTimeUs = System.nanoTime() / 1000;
            sleepIntervalUs = FAST_POLL_UPDATE_INTERVAL_US;
        } else if (state == STATE_STARTED) {
            sleepIntervalUs = FAST_POLL_UPDATE_INTERVAL_US;
        } else if (state == STATE_PLAYING || state == STATE_PAUSED) {
            sleepIntervalUs = DEFAULT_PLAYING_UPDATE_INTERVAL_US;
        } else if (state == STATE_PAUSED_READING) {
            sleepIntervalUs = PAUSED_READING_POLL_INTERVAL_US;
        } else {
            throw new IllegalStateException();
        }
    }
}
