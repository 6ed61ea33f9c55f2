/*
 * Media source wrapper that hands out masking periods before the child source has published a real
 * timeline, then maps them onto the child once it has. Until then it exposes a placeholder
 * MaskingTimeline, taken from the child's initial timeline or built as a single period from its
 * format. createPeriod parks a period as pendingPeriod and starts preparing the child.
 * onChildTimelineChanged later builds the real timeline, sets the pending period's start position
 * and creates its child period. Period ids are translated both ways between the child's real uid
 * and MASKING_PERIOD_UID through the timeline's replacedPeriodUid.
 */
package app.core;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MaskingMediaPeriod;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

import android.util.Pair;

public final class MaskingMediaSource extends BaseMediaSource {
    /**
     * Period created before any timeline arrived. It is created in the child once
     * onChildTimelineChanged resolves its id, and cleared when it is released.
     */
    public MaskingMediaPeriod pendingPeriod;
    /**
     * True only when seeking is allowed and the child has a single window. Such a source skips
     * preparing the child in prepareSourceInternal and waits for the first createPeriod.
     */
    public final boolean isSeekable;
    /**
     * Makes sure prepareChildSource runs only once per prepare cycle; it is reset in
     * releaseSourceInternal.
     */
    public boolean isPrepared;
    /**
     * Scratch window reused by getWindow calls.
     */
    public final TimelineState window;
    /**
     * Set once the child has reported a timeline; from then on, new periods are created in the
     * child immediately.
     */
    public boolean hasTimeline;
    /**
     * True once a real child timeline is known, including the child's initial one. It decides
     * whether later timelines keep the existing replaced uids.
     */
    public boolean hasRealTimeline;
    public final TimelinePeriod period;
    public MaskingTimeline timeline;

    public MaskingMediaSource(MediaSource mediaSource, boolean allowSeeking) {
        super(mediaSource);
        this.isSeekable = allowSeeking && mediaSource.isSingleWindow();
        this.window = new TimelineState();
        this.period = new TimelinePeriod();
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            // Null replaced uids mean no id translation is done for this timeline.
            this.timeline = new MaskingTimeline(initialTimeline, null, null);
            this.hasRealTimeline = true;
        } else {
            Format format = mediaSource.getFormat();
            // Placeholder built from the format. The placeholder window uid and the masking period
            // uid stand in until the child reports.
            this.timeline = new MaskingTimeline(new SinglePeriodTimeline(format), TimelineState.PLACEHOLDER_UID, MaskingTimeline.MASKING_PERIOD_UID);
        }
    }

    @Override
    public final void prepareSourceInternal() {
        if (!this.isSeekable) {
            this.isPrepared = true;
            prepareChildSource(null, super.mediaSource);
        }
    }

    @Override
    public final MaskingMediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
        MaskingMediaPeriod maskingMediaPeriod = new MaskingMediaPeriod(mediaPeriodId, allocator, j);
        Assertions.checkState(maskingMediaPeriod.mediaSource == null);
        MediaSource mediaSource = super.mediaSource;
        maskingMediaPeriod.mediaSource = mediaSource;
        // With a timeline known, the period is created in the child at once, after the masking uid
        // is turned back into the child's real period uid.
        if (this.hasTimeline) {
            Object obj = this.timeline.replacedPeriodUid;
            Object obj2 = mediaPeriodId.periodUid;
            if (obj != null && obj2.equals(MaskingTimeline.MASKING_PERIOD_UID)) {
                obj2 = this.timeline.replacedPeriodUid;
            }
            maskingMediaPeriod.createPeriod(mediaPeriodId.copyWithPeriodUid(obj2));
        } else {
            // Without a timeline the period waits as pendingPeriod, and the child is prepared here
            // if prepareSourceInternal skipped it.
            this.pendingPeriod = maskingMediaPeriod;
            if (!this.isPrepared) {
                this.isPrepared = true;
                prepareChildSource(null, mediaSource);
            }
        }
        return maskingMediaPeriod;
    }

    public final boolean setPreparePositionOverride(long j) {
        MaskingMediaPeriod maskingMediaPeriod = this.pendingPeriod;
        int periodIndex = this.timeline.getIndexOfPeriod(maskingMediaPeriod.id.periodUid);
        // Returns false when the pending period's uid is not in the current timeline, leaving its
        // override unchanged.
        if (periodIndex == -1) {
            return false;
        }
        MaskingTimeline maskingTimeline = this.timeline;
        TimelinePeriod timelinePeriod = this.period;
        maskingTimeline.getPeriod(periodIndex, timelinePeriod, false);
        long j2 = timelinePeriod.durationUs;
        // A position at or past a known duration is clamped to just before the end: with a
        // duration of 10000000 µs, 12000000 becomes 9999999, and a duration of 0 gives 0. An unset
        // duration or an earlier position is kept as is.
        maskingMediaPeriod.preparePositionOverrideUs = j2 != -9223372036854775807L && j >= j2 ? Math.max(0L, j2 - 1) : j;
        return true;
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MaskingMediaPeriod maskingMediaPeriod = (MaskingMediaPeriod) mediaPeriod;
        // Only a period already created in the child has anything to release there.
        if (maskingMediaPeriod.mediaPeriod != null) {
            MediaSource mediaSource = maskingMediaPeriod.mediaSource;
            mediaSource.getClass();
            mediaSource.releasePeriod(maskingMediaPeriod.mediaPeriod);
        }
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void releaseSourceInternal() {
        // Clearing both flags makes the next prepare start over and wait for a fresh child
        // timeline.
        this.hasTimeline = false;
        this.isPrepared = false;
        super.releaseSourceInternal();
    }

    @Override
    public final void updateFormat(Format format) {
        // With a real timeline, the structure is kept and the format only overrides the window; an
        // existing WindowOverrideTimeline is unwrapped first so wrappers do not nest. Otherwise a
        // new placeholder is built from the format.
        if (this.hasRealTimeline) {
            MaskingTimeline maskingTimeline = this.timeline;
            Timeline timeline = maskingTimeline.timeline;
            int i = WindowOverrideTimeline.defaultValue;
            WindowOverrideTimeline windowOverrideTimeline = timeline instanceof WindowOverrideTimeline ? new WindowOverrideTimeline(((WindowOverrideTimeline) timeline).timeline, format) : new WindowOverrideTimeline(timeline, format);
            this.timeline = new MaskingTimeline(windowOverrideTimeline, maskingTimeline.replacedWindowUid, maskingTimeline.replacedPeriodUid);
        } else {
            this.timeline = new MaskingTimeline(new SinglePeriodTimeline(format), TimelineState.PLACEHOLDER_UID, MaskingTimeline.MASKING_PERIOD_UID);
        }
        // The child gets the format after this source's timeline has been rebuilt.
        super.mediaSource.updateFormat(format);
    }

    @Override
    public final MediaPeriodId mapChildPeriodId(MediaPeriodId mediaPeriodId) {
        Object obj = mediaPeriodId.periodUid;
        Object obj2 = this.timeline.replacedPeriodUid;
        // A child id that carries the real period uid is mapped to the masking uid that callers of
        // this source use.
        if (obj2 != null && obj2.equals(obj)) {
            obj = MaskingTimeline.MASKING_PERIOD_UID;
        }
        return mediaPeriodId.copyWithPeriodUid(obj);
    }

    @Override
    public final void onChildTimelineChanged(Timeline timeline) {
        MediaPeriodId mediaPeriodId = null;
        // After the first timeline, later ones only replace the inner timeline, and the pending
        // period's stored override is applied again against it.
        if (this.hasTimeline) {
            MaskingTimeline maskingTimeline = this.timeline;
            this.timeline = new MaskingTimeline(timeline, maskingTimeline.replacedWindowUid, maskingTimeline.replacedPeriodUid);
            MaskingMediaPeriod maskingMediaPeriod = this.pendingPeriod;
            if (maskingMediaPeriod != null) {
                setPreparePositionOverride(maskingMediaPeriod.preparePositionOverrideUs);
            }
        } else if (timeline.isEmpty()) {
            if (this.hasRealTimeline) {
                MaskingTimeline maskingTimeline2 = this.timeline;
                this.timeline = new MaskingTimeline(timeline, maskingTimeline2.replacedWindowUid, maskingTimeline2.replacedPeriodUid);
            } else {
                Object obj = TimelineState.PLACEHOLDER_UID;
                Object obj2 = MaskingTimeline.MASKING_PERIOD_UID;
                this.timeline = new MaskingTimeline(timeline, obj, obj2);
            }
        } else {
            // First non-empty timeline: window 0's windowStartUnixMs value is the default start,
            // unless the pending period asked for something else.
            TimelineState timelineState = this.window;
            timeline.getWindow(0, timelineState);
            long j = timelineState.windowStartUnixMs;
            Object obj3 = timelineState.uid;
            MaskingMediaPeriod maskingMediaPeriod2 = this.pendingPeriod;
            if (maskingMediaPeriod2 != null) {
                MaskingTimeline maskingTimeline3 = this.timeline;
                Object obj4 = maskingMediaPeriod2.id.periodUid;
                TimelinePeriod timelinePeriod = this.period;
                maskingTimeline3.getPeriodByUid(obj4, timelinePeriod);
                // The requested position in window terms is the period's offset in its window plus
                // its prepare position. It replaces the default only if it differs from the
                // placeholder window's value.
                long j2 = timelinePeriod.positionInWindowUs + maskingMediaPeriod2.preparePositionUs;
                this.timeline.getWindow(0, timelineState, 0L);
                if (j2 != timelineState.windowStartUnixMs) {
                    j = j2;
                }
            }
            // Resolves that position in window 0 into the child's period uid and a position within
            // that period.
            Pair i = timeline.getPeriodPositionUs(this.window, this.period, 0, j);
            Object obj5 = i.first;
            long longValue = ((Long) i.second).longValue();
            if (this.hasRealTimeline) {
                MaskingTimeline maskingTimeline4 = this.timeline;
                this.timeline = new MaskingTimeline(timeline, maskingTimeline4.replacedWindowUid, maskingTimeline4.replacedPeriodUid);
            } else {
                // Without an earlier real timeline, the child's window uid and resolved period uid
                // become the replaced uids, so the masking uid maps to them from now on.
                this.timeline = new MaskingTimeline(timeline, obj3, obj5);
            }
            MaskingMediaPeriod maskingMediaPeriod3 = this.pendingPeriod;
            // The pending period gets the resolved position as its override and, if its uid is
            // found, an id translated to the child's real uid.
            if (maskingMediaPeriod3 != null && setPreparePositionOverride(longValue)) {
                MediaPeriodId mediaPeriodId2 = maskingMediaPeriod3.id;
                Object obj6 = this.timeline.replacedPeriodUid;
                Object obj7 = mediaPeriodId2.periodUid;
                if (obj6 != null && obj7.equals(MaskingTimeline.MASKING_PERIOD_UID)) {
                    obj7 = this.timeline.replacedPeriodUid;
                }
                mediaPeriodId = mediaPeriodId2.copyWithPeriodUid(obj7);
            }
        }
        this.hasRealTimeline = true;
        this.hasTimeline = true;
        // The flags are set and the timeline is published before the pending period is created in
        // the child.
        refreshSourceInfo(this.timeline);
        if (mediaPeriodId != null) {
            MaskingMediaPeriod maskingMediaPeriod4 = this.pendingPeriod;
            maskingMediaPeriod4.getClass();
            maskingMediaPeriod4.createPeriod(mediaPeriodId);
        }
    }
}
