package app.core;

import android.os.SystemClock;

/**
 * A snapshot of the player's playback state: the timeline and the playing period, the position,
 * the loading state and the play/pause settings. Copies are made with the copyWith methods; only
 * the buffered position and duration and positionUs are updated in place.
 */
public final class TrackHolder {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    /** The period position at which the last discontinuity started, in microseconds. */
    public final long startPositionUs;
    /** One of 1 (idle), 2 (buffering), 3 (ready) or 4 (ended). */
    public final int playbackState;
    public final PlaybackError error;
    public final boolean isLoading;
    public final TrackSelectorResult trackSelection;
    /** The period that is loading, which may be ahead of periodId. */
    public final MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyReason;
    /** 0 when playback is not suppressed. */
    public final int suppressionReason;
    public final PlaybackParameters playbackParameters;
    /** Set while the player sleeps for offload; positionUs is then stale until refreshed. */
    public final boolean needsRefresh;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long positionUs;
    /** The SystemClock.elapsedRealtime() at which positionUs was last set. */
    public long positionUpdateTimeMs;

    public TrackHolder(Timeline timeline, MediaPeriodId periodId, long startPositionUs, int playbackState, PlaybackError error, boolean isLoading, TrackSelectorResult trackSelection, MediaPeriodId loadingPeriodId, boolean playWhenReady, int playWhenReadyReason, int suppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, long positionUpdateTimeMs, boolean needsRefresh) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.playbackState = playbackState;
        this.error = error;
        this.isLoading = isLoading;
        this.trackSelection = trackSelection;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = playWhenReadyReason;
        this.suppressionReason = suppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.needsRefresh = needsRefresh;
    }

    /** Playing means ready, asked to play and not suppressed. */
    public final boolean isPlaying() {
        return this.playbackState == 3 && this.playWhenReady && this.suppressionReason == 0;
    }

    /**
     * Returns a copy whose position is moved on by the time passed since positionUpdateTimeMs,
     * scaled by the playback speed, when playing; the update time becomes now.
     */
    public final TrackHolder refreshed() {
        long positionUs = this.positionUs;
        if (isPlaying()) {
            long elapsedMs = SystemClock.elapsedRealtime() - this.positionUpdateTimeMs;
            positionUs = ((positionUs / 1000L) + ((long) (elapsedMs * this.playbackParameters.speed))) * 1000L;
        }
        return new TrackHolder(this.timeline, this.periodId, this.startPositionUs, this.playbackState, this.error, this.isLoading, this.trackSelection, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, positionUs, SystemClock.elapsedRealtime(), this.needsRefresh);
    }

    /** Returns a copy with loadingPeriodId replaced. */
    public final TrackHolder copyWithPeriodId(MediaPeriodId loadingPeriodId) {
        return new TrackHolder(this.timeline, this.periodId, this.startPositionUs, this.playbackState, this.error, this.isLoading, this.trackSelection, loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.needsRefresh);
    }

    /** Returns a copy with playbackParameters replaced. */
    public final TrackHolder copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
        return new TrackHolder(this.timeline, this.periodId, this.startPositionUs, this.playbackState, this.error, this.isLoading, this.trackSelection, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, this.suppressionReason, playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.needsRefresh);
    }
}
