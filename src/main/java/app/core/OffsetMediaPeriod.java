/*
 * Wraps a media period so that its timeline is shifted by a fixed offset. Positions going in have
 * the offset subtracted before they reach the inner period, and positions coming out have it added
 * back. prepare must run first: it stores the outer callback and registers this wrapper as the
 * inner period's callback, so inner events are forwarded with this wrapper as their source. Sample
 * streams handed out by selectTracks are OffsetSampleStream wrappers around the inner streams.
 */
package app.core;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.trackselection.TrackSelection;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback
{
    /**
     * Set in prepare; calling the forwarding methods before prepare dereferences null.
     */
    public Object callback;
    public final MediaPeriod inner;
    public final long offset;

    public OffsetMediaPeriod(MediaPeriod inner, long offset)
    {
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public boolean isLoading()
    {
        return inner.isLoading();
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs)
    {
        this.callback = callback;
        // Example: with an offset of 2_000_000 and positionUs 5_000_000, the inner period is
        // prepared at 3_000_000.
        long innerPosition = positionUs - offset;
        inner.prepare(this, innerPosition);
    }

    @Override
    public void maybeThrowPrepareError()
    {
        String tag = BinarySearchUtil.TAG;
        inner.maybeThrowPrepareError();
    }

    @Override
    public long getBufferedPositionUs()
    {
        long g = inner.getBufferedPositionUs();
        // Long.MIN_VALUE is returned unchanged, because adding the offset would turn the marker
        // into an ordinary-looking time.
        return g == Long.MIN_VALUE
                ? Long.MIN_VALUE
                : g + offset;
    }

    @Override
    public long getNextLoadPositionUs()
    {
        long h = inner.getNextLoadPositionUs();
        // Same passthrough rule, here for the value Long.MIN_VALUE.
        return h == Long.MIN_VALUE
                ? Long.MIN_VALUE
                : h + offset;
    }

    @Override
    public void continueLoading(MediaPeriod it)
    {
        Object listener = callback;
        ((MediaPeriodCallback) listener).continueLoading(this);
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source)
    {
        Object listener = callback;
        ((LoaderCallback) listener).onContinueLoadingRequested(this);
    }

    @Override
    public TrackGroupArray getTrackGroups()
    {
        return inner.getTrackGroups();
    }

    @Override
    public long readDiscontinuity()
    {
        long n = inner.readDiscontinuity();
        // Long.MIN_VALUE + 1 is likewise passed through, so this marker is never shifted.
        return n == Long.MIN_VALUE + 1
                ? Long.MIN_VALUE + 1
                : n + offset;
    }

    @Override
    public void discardBuffer()
    {
        inner.discardBuffer();
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
                             SampleStream[] streams, boolean[] streamResetFlags, long positionUs)
    {
        // Unwrap first: each outer slot holds null or an OffsetSampleStream, whose inner stream
        // goes to the wrapped period; any other stream type fails the cast.
        SampleStream[] innerStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++)
        {
            OffsetSampleStream stream = (OffsetSampleStream) streams[i];
            innerStreams[i] = stream != null
                    ? stream.stream
                    : null;
        }
        long selected = inner.selectTracks(selections, mayRetainStreamFlags, innerStreams,
                streamResetFlags, positionUs - offset);
        // Rewrap after selection. Slots the inner period cleared become null, and a new wrapper is
        // made only where the inner stream changed, so unchanged streams keep their existing
        // wrapper.
        for (int i = 0; i < streams.length; i++)
        {
            SampleStream innerStream = innerStreams[i];
            if (innerStream == null)
            {
                streams[i] = null;
            }
            else if (streams[i] == null || ((OffsetSampleStream) streams[i]).stream != innerStream)
            {
                streams[i] = new OffsetSampleStream(innerStream, offset);
            }
        }
        // The result is shifted back into outer time.
        return selected + offset;
    }

    @Override
    public long seekToUs(long positionUs)
    {
        return inner.seekToUs(positionUs - offset) + offset;
    }

    @Override
    public void discardBuffer(long positionUs)
    {
        inner.discardBuffer(positionUs - offset);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters parameters)
    {
        return inner.getAdjustedSeekPositionUs(positionUs - offset, parameters) + offset;
    }

    @Override
    public void reevaluateBuffer(long positionUs)
    {
        inner.reevaluateBuffer(positionUs - offset);
    }

    @Override
    public boolean continueLoadingWithInfo(LoadingInfo loadingInfo)
    {
        // Speed and rebuffer time are copied as they are; only the position is moved into inner
        // time.
        LoadingInfoBuilder outer = new LoadingInfoBuilder(0);
        outer.playbackSpeed = loadingInfo.playbackSpeed;
        outer.lastRebufferRealtimeMs = loadingInfo.lastRebufferRealtimeMs;
        outer.positionUs = loadingInfo.positionUs - offset;
        return inner.continueLoadingWithInfo(new LoadingInfo(outer));
    }
}
