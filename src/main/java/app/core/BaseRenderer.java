/*
 * Base class for media renderers. It holds the sample stream, the stream's time offset and the
 * read position, and leaves decoding and output to subclasses through abstract hooks. enable must
 * run first: it stores the stream and the period id, works out pendingStartPositionUs from the
 * timeline and calls onStreamChanged. startStream then resets the positions and may skip data
 * before it calls onStreamStart. While playing, subclasses pull samples through readSource, which
 * shifts sample and format times by streamOffsetUs and keeps lastReadPositionUs up to date for
 * hasReadStreamToEnd.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.source.SampleStream;

public abstract class BaseRenderer implements ChainedSink {
    public final int trackType;
    public RendererListener mediaClock;
    public int renderState;
    public RendererConfig stream;
    public Format2[] streams;
    /**
     * Added to every sample time in readSource and subtracted from the position given to skipData
     * in startStream, so it maps stream time to renderer time.
     */
    public long streamOffsetUs;
    /**
     * Set by updateOffset; it holds the constructor's sentinel, one above Long.MIN_VALUE, when the
     * timeline or the period is missing.
     */
    public long pendingStartPositionUs;
    /**
     * Long.MIN_VALUE means the end-of-stream buffer has been read; otherwise it is the largest
     * shifted sample time read so far.
     */
    public long lastReadPositionUs;
    /**
     * Cleared by startStream; enable fails while it is set, and readSource reports the
     * end-of-stream buffer as -4 only after it is set.
     */
    public boolean streamEnded;
    public final Object lock = new Object();
    public SessionGuard formatHolder;
    public int trackIndex;
    public long readingPositionUs;
    /**
     * Set while createRendererError calls supportsFormat, so a nested call skips the query and
     * uses 4.
     */
    public boolean inFallback;
    public SampleStream streamSource;
    public Timeline timeline;
    public ClockSource sampleStream;
    public MediaPeriodId streamFormat;
    public final ItemKeyProvider formatHolderBuffer = new ItemKeyProvider(7, false);

    /**
     * The read position starts at Long.MIN_VALUE, so a renderer that was never enabled reports
     * hasReadStreamToEnd as true, and enable takes positionUs as its first read position.
     */
    public BaseRenderer(int i) {
        this.trackType = i;
        this.lastReadPositionUs = Long.MIN_VALUE;
        this.timeline = Timeline.EMPTY;
        this.pendingStartPositionUs = -9223372036854775807L;
    }

    public void setPlaybackSpeed(float currentSpeed, float targetSpeed) {
    }

    @Override
    public void handleMessage(int i, Object obj) {
    }

    public int getCapabilities() {
        return 0;
    }

    public boolean isPendingStart(long j) {
        return false;
    }

    /**
     * Example: a period of 5000000 with no ad indexes gives 5000000. With adGroupIndex set, the
     * value is that ad's entry in durationsUs. With only nextAdGroupIndex set, it becomes 0.
     */
    public final void updateOffset() {
        if (this.timeline.isEmpty() || this.streamFormat == null) {
            this.pendingStartPositionUs = -9223372036854775807L;
            return;
        }

        int periodIndex = this.timeline.getIndexOfPeriod(this.streamFormat.periodUid);
        // -1 means the period uid is not in this timeline.
        if (periodIndex == -1) {
            this.pendingStartPositionUs = -9223372036854775807L;
            return;
        }

        TimelinePeriod period = this.timeline.getPeriod(periodIndex, new TimelinePeriod(), false);
        this.pendingStartPositionUs = period.durationUs;

        int adGroupIndex = this.streamFormat.adGroupIndex;
        if (adGroupIndex != -1) {
            this.pendingStartPositionUs = period.adGroups.getAdGroup(adGroupIndex)
                    .durationsUs[this.streamFormat.adIndexInAdGroup];
            return;
        }

        int adIndex = this.streamFormat.nextAdGroupIndex;
        if (adIndex != -1) {
            // Throws NullPointerException when that ad group is null, before the value is set to
            // 0.
            period.adGroups.getAdGroup(adIndex).getClass();
            this.pendingStartPositionUs = 0L;
        }
    }

    /**
     * Masks the supportsFormat result to its low three bits, so 0x1C gives 4 and 0x23 gives 3. A
     * null format, a nested call or a RendererError from supportsFormat each give 4.
     */
    public final RendererError createRendererError(Exception exception, Format2 format2, boolean z, int i) {
        int i2;
        if (format2 != null && !inFallback) {
            inFallback = true;
            try {
                i2 = supportsFormat(format2) & 7;
            } catch (RendererError ignored) {
                i2 = 4;
            } finally {
                // Cleared in finally, so an unchecked exception from supportsFormat still resets
                // the guard.
                inFallback = false;
            }
        } else {
            i2 = 4;
        }
        return new RendererError(
                1,
                exception,
                i,
                getName(),
                trackIndex,
                format2,
                format2 == null ? 4 : i2,
                streamFormat,
                z);
    }

    public void onEnded() {
    }

    /**
     * Returns 1000000 only while renderState is 1 and the renderer is ready or ended; every other
     * case gives 10000.
     */
    public long getDurationUs(long j, long j2) {
        if (renderState != 1 || (!isEnded() && !isReady())) {
            return 10000L;
        }
        return 1000000L;
    }

    public PlaybackClock getMediaClock() {
        return null;
    }

    public abstract int supportsFormat(Format2 format2);

    public abstract String getName();

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void resetPosition();

    public abstract void onStreamStart(long positionUs, boolean resetPosition,
                                       boolean mayRenderStart);

    public abstract void render(long j, long j2);

    /**
     * True after readSource has read the end-of-stream buffer without bit 1 in readFlags, and
     * before the first enable.
     */
    public final boolean hasReadStreamToEnd() {
        return this.lastReadPositionUs == Long.MIN_VALUE;
    }

    public void onEnable(boolean z, boolean z2) {
    }

    public void onDisabled() {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onReleased() {
    }

    public void onStreamChanged(Format2[] formatArr, long j, long j2,
                                MediaPeriodId mediaPeriodId) {
    }

    public void onReset() {
    }

    /**
     * With bit 1 set in readFlags, the read leaves lastReadPositionUs untouched. Only -4 and -5
     * results are adjusted; any other result passes through as is.
     */
    public final int readSource(ItemKeyProvider formatHolder, DecoderInputBuffer buffer,
                                int readFlags) {
        boolean requireFormat = (readFlags & 1) != 0;
        int result = streamSource.readData(formatHolder, buffer, readFlags);
        if (result == -4) {
            if (buffer.getFlag(4)) {
                if (!requireFormat) {
                    lastReadPositionUs = Long.MIN_VALUE;
                }
                // Until streamEnded is set, the caller sees -3 for the end-of-stream buffer
                // instead of -4.
                return streamEnded ? -4 : -3;
            }
            // Shifts the sample into renderer time; for example, a sample at 2000000 with
            // streamOffsetUs 1000000 becomes 3000000.
            buffer.timeUs += streamOffsetUs;
            if (!requireFormat) {
                lastReadPositionUs = Math.max(lastReadPositionUs, buffer.timeUs);
            }
        } else if (result == -5) {
            Format2 format = (Format2) formatHolder.value;
            format.getClass();
            // Long.MAX_VALUE is left alone; any other offset is shifted by rebuilding the format
            // with streamOffsetUs added.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = format.subsampleOffsetUs + streamOffsetUs;
                formatHolder.value = new Format2(builder);
            }
        }
        return result;
    }

    /**
     * streamFormat must be set before updateOffset reads it, and the fields must be updated before
     * onStreamChanged so that subclasses see the new stream.
     */
    public final void enable(Format2[] formats, SampleStream stream, long positionUs,
                             long offsetUs, MediaPeriodId mediaPeriodId) {
        // Throws IllegalStateException if streamEnded is still set.
        Assertions.checkState(!this.streamEnded);
        streamSource = stream;
        streamFormat = mediaPeriodId;
        updateOffset();
        if (lastReadPositionUs == Long.MIN_VALUE) lastReadPositionUs = positionUs;
        streams = formats;
        streamOffsetUs = offsetUs;
        onStreamChanged(formats, positionUs, offsetUs, mediaPeriodId);
    }

    public final void startStream(long positionUs, boolean sampleQueueEmpty,
                                  boolean forceReset) {
        streamEnded = false;
        // Both positions restart at positionUs, so hasReadStreamToEnd stays false until the next
        // end-of-stream buffer.
        lastReadPositionUs = readingPositionUs = positionUs;
        if (!forceReset) {
            SampleStream stream = streamSource;
            stream.getClass();
            // skipData takes a stream-time position, hence the offset is subtracted. A non-zero
            // skip count turns on the last onStreamStart argument, as a forced reset does.
            forceReset = (stream.skipData(positionUs - streamOffsetUs)) != 0;
        }
        onStreamStart(positionUs, sampleQueueEmpty, forceReset);
    }
}
