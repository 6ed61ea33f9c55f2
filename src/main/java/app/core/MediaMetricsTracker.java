/*
 * Collects playback analytics through android.media.metrics. updateFromTimeline writes source
 * type, duration and stream type into metricsBuilder, and reportTrackChange builds a
 * TrackChangeEvent from a format. finishSession adds bitrate, video size and timing, builds
 * PlaybackMetrics and resets the per-session fields. Each report goes to a single-thread executor
 * as a MetricsTask. Start and play times are kept per session id, and sessionHolder holds the
 * active id behind its own monitor.
 */
package app.core;
import java.util.concurrent.Executors;
import androidx.media3.common.MediaItem;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class MediaMetricsTracker {
    /**
     * The application context is kept rather than the caller's, so an Activity passed in is not
     * retained.
     */
    public final Context appContext;

    public final PlaybackSession playbackSession;

    public final Executor executor;

    /**
     * window and period are scratch objects overwritten by each updateFromTimeline call.
     */
    public final TimelineState window;

    public final TimelinePeriod period;

    /**
     * Maps from session id string to milliseconds; finishSession reads both, and onSessionReleased
     * removes the released id from both.
     */
    public final HashMap startTimesMs;

    public final HashMap playTimesMs;

    public final SessionHolder sessionHolder;

    /**
     * Elapsed-realtime baseline; track-change events report their time as an offset from it.
     */
    public final long createdAtMs;

    /**
     * Set by updateFromTimeline and reportTrackChange; finishSession sends metrics only while it
     * is true, then clears it.
     */
    public boolean sessionActive;

    public android.media.metrics.PlaybackMetrics.Builder metricsBuilder;

    public String sessionId;

    public Format2 videoFormat;

    public Format2 audioFormat;

    public Format2 textFormat;

    public int videoChangeCount;

    public int bitrate;

    public int width;

    public int height;

    public int bufferCount;

    public MediaItem mediaItem;

    public ContentMap videoMap;

    public ContentMap audioMap;

    public ContentMap textMap;

    public boolean hasDrm;

    public boolean isEnded;

    public int errorCount;

    public int stateCount;

    public MediaMetricsTracker(Context context, PlaybackSession playbackSession) {
        appContext = context.getApplicationContext();
        this.playbackSession = playbackSession;
        // One worker thread runs MetricsTask jobs one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();
        window = new TimelineState();
        period = new TimelinePeriod();
        playTimesMs = new HashMap();
        startTimesMs = new HashMap();
        createdAtMs = SystemClock.elapsedRealtime();
        bufferCount = 0;
        stateCount = 0;
        SessionHolder sessionHolder = new SessionHolder();
        sessionHolder.owner = this;
        this.sessionHolder = sessionHolder;
    }

    /**
     * Returns false for a null player; otherwise compares the player's key, cast to String, with
     * the active session id.
     */
    public final boolean isCurrentSession(ContentMap player) {
        if (player == null) {
            return false;
        }
        String str = (String) player.key;
        SessionHolder sessionHolder = this.sessionHolder;
        String activeSessionId;
        synchronized (sessionHolder) {
            activeSessionId = sessionHolder.activeSessionId;
        }
        return str.equals(activeSessionId);
    }

    public final void finishSession() {
        // Sends only when a builder exists and the session is active; the reset below runs in
        // every case, so a second call sends nothing.
        if (metricsBuilder != null && sessionActive) {
            int i = 1;
            MetricsBuilderHelper.setBitrate(metricsBuilder, bitrate);
            MetricsBuilderHelper.setVideoWidth(metricsBuilder, width);
            MetricsBuilderHelper.setVideoHeight(metricsBuilder, height);
            Long startTime = (Long) startTimesMs.get(sessionId);
            MetricsBuilderHelper.setStartTimeMs(metricsBuilder, startTime != null ? startTime.longValue() : 0L);
            Long playTime = (Long) playTimesMs.get(sessionId);
            long playTimeMs = playTime != null ? playTime.longValue() : 0L;
            MetricsBuilderHelper.setPlayTimeMs(metricsBuilder, playTimeMs);
            // Played is 1 only for a recorded positive play time; a missing entry or 0 ms gives 0,
            // and a missing start time is sent as 0.
            if (playTime == null || playTime.longValue() <= 0) {
                i = 0;
            }
            MetricsBuilderHelper.setPlayed(metricsBuilder, i);
            PlaybackMetrics metrics = metricsBuilder.build();
            this.executor.execute(new MetricsTask(4, this, metrics));
        }
        metricsBuilder = null;
        sessionId = null;
        videoFormat = null;
        audioFormat = null;
        textFormat = null;
        bitrate = 0;
        width = 0;
        height = 0;
        sessionActive = false;
    }

    public final void updateFromTimeline(Timeline timeline, MediaPeriodId periodId) {
        android.media.metrics.PlaybackMetrics.Builder builder = this.metricsBuilder;
        // Nothing changes for a null periodId or for a period the timeline does not contain (index
        // -1).
        if (periodId != null) {
            int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
            if (periodIndex != -1) {
                timeline.getPeriod(periodIndex, this.period, false);
                timeline.getWindow(this.period.windowIndex, window);
                LannoRoEntry lannoRoEntry = this.window.timeline.entry;
                int i = 1;
                int sourceType = 0;
                if (lannoRoEntry != null) {
                    // Media type maps to source type as 0 to 3, 1 to 5, 2 to 4 and anything else
                    // to 1; with no entry, source type stays 0.
                    int mediaType = BinarySearchUtil.getMediaType(lannoRoEntry.uri, lannoRoEntry.name);
                    if (mediaType == 0) {
                        sourceType = 3;
                    } else if (mediaType == 1) {
                        sourceType = 5;
                    } else if (mediaType == 2) {
                        sourceType = 4;
                    } else {
                        sourceType = 1;
                    }
                }
                TrackEventHelper.setSourceType(builder, sourceType);
                // Duration is set only when it differs from the sentinel checked here and the
                // window is neither a placeholder, dynamic nor live.
                if (this.window.windowDurationUs != -9223372036854775807L && !this.window.isPlaceholder && !this.window.isDynamic && !this.window.hasLiveConfiguration()) {
                    long durationMs = BinarySearchUtil.usToMs(this.window.windowDurationUs);
                    TrackEventHelper.setMediaDurationMs(builder, durationMs);
                }
                // Stream type is 2 for a live window and 1 otherwise.
                if (this.window.hasLiveConfiguration()) {
                    i = 2;
                }
                TrackEventHelper.setStreamType(builder, i);
                this.sessionActive = true;
            }
        }
    }

    public final void onSessionReleased(PlaybackSnapshot playbackSnapshot, String str) {
        MediaPeriodId periodId = playbackSnapshot.mode;
        // Finishes only when the released id is the current session and its period is not an ad;
        // timing entries are dropped for every released id.
        if ((periodId == null || !periodId.isAd()) && str.equals(this.sessionId)) {
            finishSession();
        }
        this.startTimesMs.remove(str);
        this.playTimesMs.remove(str);
    }

    public final void reportTrackChange(int trackType, long realtimeMs, Format2 format, int i) {
        // Time is relative to construction: created at 1000 ms and called with 4500 ms gives 3500.
        TrackChangeEvent.Builder builder = TrackEventHelper.newTrackChangeBuilder(trackType).setTimeSinceCreatedMillis(realtimeMs - this.createdAtMs);
        if (format != null) {
            MetricsBuilderHelper.markFormatPresent(builder);
            int mappedType = 2;
            if (i != 1) {
                // The track type argument maps as 1 to 2, 2 to 3, 3 to 4 and anything else to 1.
                mappedType = i != 2 ? i != 3 ? 1 : 4 : 3;
            }
            MetricsBuilderHelper.setTrackType(builder, mappedType);
            // Each attribute below is set only when present: strings when non-null, ints when not
            // -1, the float when not -1.0f.
            String sampleMimeType = format.containerMimeType;
            if (sampleMimeType != null) {
                MetricsBuilderHelper.setSampleMimeType(builder, sampleMimeType);
            }
            String codecs = format.sampleMimeType;
            if (codecs != null) {
                MetricsBuilderHelper.setCodecs(builder, codecs);
            }
            String label = format.codecs;
            if (label != null) {
                MetricsBuilderHelper.setLabel(builder, label);
            }
            int channelCount = format.bitrate;
            if (channelCount != -1) {
                MetricsBuilderHelper.setChannelCount(builder, channelCount);
            }
            int sampleRate = format.width;
            if (sampleRate != -1) {
                MetricsBuilderHelper.setSampleRate(builder, sampleRate);
            }
            int frameRate = format.height;
            if (frameRate != -1) {
                MetricsBuilderHelper.setFrameRate(builder, frameRate);
            }
            int channelMask = format.channelCount;
            if (channelMask != -1) {
                MetricsBuilderHelper.setChannelMask(builder, channelMask);
            }
            int transferFunction = format.sampleRate;
            if (transferFunction != -1) {
                TrackEventHelper.setTransferFunction(builder, transferFunction);
            }
            String mimeType = format.language;
            if (mimeType != null) {
                // Split on the first "-" into a main part and an optional sub part.
                String[] parts = mimeType.split("-", -1);
                // For "en-US" the pair is (en, US); with no dash only the first part is set;
                // "a-b-c" gives (a, b) and c is dropped.
                Pair pair = Pair.create(parts[0], parts.length >= 2 ? parts[1] : null);
                TrackEventHelper.setMimeType(builder, (String) pair.first);
                if (pair.second != null) {
                    TrackEventHelper.setMimeSubtype(builder, (String) pair.second);
                }
            }
            float pixelAspectRatio = format.frameRate;
            if (pixelAspectRatio != -1.0f) {
                TrackEventHelper.setPixelAspectRatio(builder, pixelAspectRatio);
            }
        } else {
            // A null format clears the format on the event instead of setting fields.
            TrackEventHelper.clearFormat(builder);
        }
        this.sessionActive = true;
        TrackChangeEvent event = builder.build();
        this.executor.execute(new MetricsTask(1, this, event));
    }
}
