/*
 * Turns an AudioTrack's playback progress into frame counts and microsecond positions. getPosition
 * polls the 32-bit playback head at most once every 5 ms and extends it to 64 bits by counting
 * wraps. While pauseStartUs holds a time, positions are instead extrapolated from elapsed real
 * time since then and capped at upperBoundUs. getOutputPositionUs converts either kind of count to
 * microseconds in mode 0, or scales a caller-supplied time by the playback speed in other modes,
 * then subtracts baseOffsetUs. maybeReportStart back-dates and posts a start time once a pending
 * start is reached, and reset clears the mode and write-tracking fields.
 */
package app.core;
import kotlin.time.Clock;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioTimestampTracker {
    /**
     * For linear PCM this is the duration of i3 / i2 frames at the track's sample rate; otherwise
     * it holds the unset marker.
     */
    public final long bufferDurationUs;
    public final AudioTrack audioTrack;
    public long baseOffsetUs;
    public final Clock clock;
    /**
     * A reflective handle to AudioTrack.getLatency, left null when the lookup throws
     * NoSuchMethodException.
     */
    public Method latencyMethod;
    public final AudioPositionListener listener;
    public int mode;
    public long pauseStartUs;
    public float playbackSpeed;
    public final long[] positionHistory;
    public long writeOffset;
    public long wrapOffset;
    public final boolean usesPassthrough;
    /**
     * The last unsigned 32-bit head value read; together with wrapCount and wrapOffset it forms
     * the 64-bit frame count.
     */
    public long lastPlaybackHead;
    public long wrapCount;
    public boolean pendingWrap;
    public long lastPositionCheckMs;
    public long stallStartMs;
    public long pendingStartUs;
    public int streak;
    public long lastSample;
    public long lastWriteTimeUs;
    public long lastPositionUs;
    public final AudioPositionTracker timestampPoller;
    public final int sampleRate;
    public long pausedPositionUs;
    public long upperBoundUs;
    public long silenceOffset;

    public AudioTimestampTracker(AudioPositionListener positionListener, Clock clock, AudioTrack audioTrack, int i, int i2, int i3) {
        this.listener = positionListener;
        this.clock = clock;
        this.audioTrack = audioTrack;
        try {
            this.latencyMethod = AudioTrack.class.getMethod("getLatency", null);
        } catch (NoSuchMethodException ignored) {
            // Left unset when the platform has no getLatency method.
        }
        this.positionHistory = new long[10];
        // The value -9223372036854775807 (Long.MIN_VALUE + 1) marks a time as unset throughout
        // this class.
        long j = -9223372036854775807L;
        this.lastWriteTimeUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.timestampPoller = new AudioPositionTracker(audioTrack, positionListener);
        this.sampleRate = audioTrack.getSampleRate();
        boolean usesPassthrough = BinarySearchUtil.isLinearPcm(i);
        this.usesPassthrough = usesPassthrough;
        // The buffer size is divided by i2 with integer division, e.g. i3 = 8192 and i2 = 4 give
        // 2048 frames.
        this.bufferDurationUs = usesPassthrough ? BinarySearchUtil.framesToUs(this.sampleRate, i3 / i2) : -9223372036854775807L;
        this.lastPlaybackHead = 0L;
        this.wrapCount = 0L;
        this.pendingWrap = false;
        this.wrapOffset = 0L;
        this.pauseStartUs = -9223372036854775807L;
        this.stallStartMs = -9223372036854775807L;
        this.silenceOffset = 0L;
        this.baseOffsetUs = 0L;
        this.playbackSpeed = 1.0f;
        this.pendingStartUs = j;
    }

    public final long getPosition() {
        // With a start time recorded, the position comes from the extrapolated value and is never
        // larger than upperBoundUs.
        if (this.pauseStartUs != -9223372036854775807L) {
            return Math.min(this.upperBoundUs, getCurrentPositionUs());
        }
        // Calling getClass only fails on a null clock; the time itself is read from SystemClock.
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Between reads spaced at least 5 ms apart, the cached head and wrap state are returned
        // unchanged.
        if (elapsedRealtime - this.lastPositionCheckMs >= 5) {
            AudioTrack audioTrack = this.audioTrack;
            int playState = audioTrack.getPlayState();
            readHead:
            if (playState != 1) {
                // The head is reinterpreted as unsigned, so a negative int becomes a value between
                // 2^31 and 2^32 − 1.
                long playbackHeadPosition = audioTrack.getPlaybackHeadPosition() & 4294967295L;
                if (Build.VERSION.SDK_INT <= 29) {
                    // Any reading other than a zero head after a nonzero one while in play state 3
                    // (playing) clears the stall start.
                    if (playbackHeadPosition != 0 || this.lastPlaybackHead <= 0 || playState != 3) {
                        this.stallStartMs = -9223372036854775807L;
                    } else {
                        // A zero head while playing counts as a stall; the last head position is kept.
                        if (this.stallStartMs == -9223372036854775807L) {
                            this.stallStartMs = elapsedRealtime;
                        }
                        break readHead;
                    }
                }
                // A head smaller than the previous one means the counter wrapped, e.g. 4294967000
                // followed by 200 increments wrapCount. If pendingWrap is set, the previous head
                // is added to wrapOffset once instead.
                if (this.lastPlaybackHead > playbackHeadPosition) {
                    if (this.pendingWrap) {
                        this.wrapOffset += this.lastPlaybackHead;
                        this.pendingWrap = false;
                    } else {
                        this.wrapCount++;
                    }
                }
                this.lastPlaybackHead = playbackHeadPosition;
            }
            this.lastPositionCheckMs = elapsedRealtime;
        }
        // The result is head + wrapOffset + wrapCount × 2^32, e.g. head 200 with one wrap gives
        // 4294967496.
        return this.lastPlaybackHead + this.wrapOffset + (this.wrapCount << 32);
    }

    public final long getOutputPositionUs(long j) {
        long position;
        int i = this.mode;
        int i2 = this.sampleRate;
        // Mode 0 derives time from frame counts; any other mode maps j + writeOffset to media time
        // through playbackSpeed.
        if (i == 0) {
            position = this.pauseStartUs != -9223372036854775807L ? BinarySearchUtil.framesToUs(i2, getCurrentPositionUs()) : BinarySearchUtil.framesToUs(i2, getPosition());
        } else {
            position = BinarySearchUtil.playoutToMediaDuration(this.playbackSpeed, j + this.writeOffset);
        }
        // The offset is subtracted and the result is clamped at zero, so an early position never
        // turns negative.
        long max = Math.max(0L, position - this.baseOffsetUs);
        // upperBoundUs goes through framesToUs here because getPosition compares it with a frame
        // count.
        return this.pauseStartUs != -9223372036854775807L ? Math.min(BinarySearchUtil.framesToUs(i2, this.upperBoundUs), max) : max;
    }

    public final long getCurrentPositionUs() {
        // Play state 2 (paused) returns the frozen frame count without consulting the clock.
        if (this.audioTrack.getPlayState() == 2) {
            return this.pausedPositionUs;
        }
        this.clock.getClass();
        // Real time elapsed since pauseStartUs, in microseconds, is scaled to media time by
        // playbackSpeed and then turned into frames, rounded up, on top of pausedPositionUs.
        long mediaUs = BinarySearchUtil.playoutToMediaDuration(this.playbackSpeed, BinarySearchUtil.msToUs(SystemClock.elapsedRealtime()) - this.pauseStartUs);
        return BinarySearchUtil.scaleLargeValue(mediaUs, this.sampleRate, 1000000L, RoundingMode.UP) + this.pausedPositionUs;
    }

    public final void maybeReportStart(long j) {
        long j2 = this.pendingStartUs;
        // Nothing happens until a pending start is set and j reaches it.
        if (j2 == -9223372036854775807L || j < j2) {
            return;
        }
        // The media time already played past the pending start is converted to playout time and
        // subtracted from the wall clock, giving the moment output actually began.
        long playoutUs = BinarySearchUtil.mediaToPlayoutDuration(this.playbackSpeed, j - j2);
        this.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis() - BinarySearchUtil.usToMs(playoutUs);
        // The pending start is cleared before posting, so each start is reported at most once.
        this.pendingStartUs = -9223372036854775807L;
        AudioOutputSink sink = (AudioOutputSink) this.listener.sink;
        LooperHandler handler = sink.handler;
        handler.getClass();
        // The message is posted only when this runs on the handler's own thread.
        if (Thread.currentThread() == handler.thread) {
            sink.handler.post(-1, new StartTimeMessage(currentTimeMillis));
        }
    }

    /**
     * Only mode and write-tracking state are cleared; the head, wrap and pause fields keep their
     * values.
     */
    public final void reset() {
        this.writeOffset = 0L;
        this.mode = 0;
        this.streak = 0;
        this.lastSample = 0L;
        this.lastPositionUs = -9223372036854775807L;
        this.lastWriteTimeUs = -9223372036854775807L;
    }
}
