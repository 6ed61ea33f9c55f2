/*
 * Track representation of one URI entry whose index either lies in a byte range of the stream or,
 * when none is given, comes from a fallback index source.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.ArrayList;

public final class UriSourceTrack extends TrackRepresentation {
    public final DelegatingAdapter fallbackSource;
    public final ByteRange dataSpec;

    public UriSourceTrack(Format2 format2, ImmutableList constantsHolder2, SegmentSpan segmentSpan, ArrayList arrayList) {
        super(format2, constantsHolder2, segmentSpan, arrayList);
        Uri.parse(((BaseEntry) constantsHolder2.get(0)).url);
        long j = segmentSpan.length;
        // Exactly one of dataSpec and fallbackSource is non-null: a positive span length yields a
        // byte range, while zero or negative yields a fallback covering offset 0 with length -1.
        this.dataSpec = j <= 0 ? null : new ByteRange(segmentSpan.start, j, null);
        this.fallbackSource = this.dataSpec == null ? new DelegatingAdapter(new ByteRange(0L, -1L, null), 16) : null;
    }

    @Override // app.core.TrackRepresentation
    public final String getKey() {
        // No cache key is supplied for this track.
        return null;
    }

    @Override // app.core.TrackRepresentation
    public final IndexSource getIndexSource() {
        return this.fallbackSource;
    }

    @Override // app.core.TrackRepresentation
    public final ByteRange getIndexRange() {
        return this.dataSpec;
    }
}
