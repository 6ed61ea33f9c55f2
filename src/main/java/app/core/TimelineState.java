/*
 * Holds the mutable description of one playback window: timing values, the seekable, dynamic and
 * placeholder flags, a period index range, a manifest and a live configuration. A new instance
 * points at the shared PLACEHOLDER_UID and PLACEHOLDER_TIMELINE. setWindow overwrites all sixteen
 * fields in one call. equals and hashCode cover the same fifteen fields and leave out windowTag,
 * so two instances that differ only in windowTag compare equal. Every field is public and mutable,
 * so an instance must not change while it is stored as a hash key.
 */
package app.core;
import androidx.media3.common.MediaMetadata;

import com.google.common.collect.ImmutableList;
import androidx.media3.exoplayer.FormatHolder;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TimelineState {
    /**
     * This is a plain Object, equal only to itself, so comparing windowUid against it is a
     * comparison of identity.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    /**
     * Assigned once in the static block and shared by every instance that has no timeline of its
     * own.
     */
    public static final Format PLACEHOLDER_TIMELINE;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public boolean isDynamic;
    public boolean isSeekable;
    public boolean isPlaceholder;
    public int lastPeriodIndex;
    public LiveConfiguration liveConfiguration;
    public Object manifest;
    public long positionInFirstPeriodUs;
    public Format timeline;
    public Object windowTag;
    public long windowDurationUs;
    public long windowStartTimeMs;
    public long windowStartUnixMs;
    public Object windowUid;

    /**
     * Both fields used by hashCode without a null check start non-null. Every other field starts
     * at its Java default.
     */
    public TimelineState() {
        this.windowUid = TimelineState.PLACEHOLDER_UID;
        this.timeline = TimelineState.PLACEHOLDER_TIMELINE;
    }

    public final boolean hasLiveConfiguration() {
        return this.liveConfiguration != null;
    }

    public final void setWindow(Format timeline, Object manifest, long windowStartTimeMs, long defaultPositionUs, long durationUs, boolean isSeekable, boolean isDynamic, LiveConfiguration liveConfiguration, long windowStartUnixMs, long windowDurationUs, int lastPeriodIndex, long positionInFirstPeriodUs) {
        // windowUid goes back to the placeholder on every call, whatever window was described
        // before.
        this.windowUid = TimelineState.PLACEHOLDER_UID;
        // A null timeline falls back to PLACEHOLDER_TIMELINE, so timeline is never left null by
        // this method.
        if(timeline != null) {
            this.timeline = timeline;
            LannoRoEntry entry = timeline.entry;
        }
        else {
            this.timeline = TimelineState.PLACEHOLDER_TIMELINE;
        }
        // windowTag is cleared on every call and is not taken from the arguments.
        this.windowTag = null;

        this.manifest = manifest;
        this.windowStartTimeMs = windowStartTimeMs;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.windowStartUnixMs = windowStartUnixMs;
        this.windowDurationUs = windowDurationUs;
        // After this call, firstPeriodIndex is always 0 and isPlaceholder always false, whatever the
        // caller passes.
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isPlaceholder = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The check needs the exact class, not a subclass. References are compared with
            // Objects.equals, so two null manifests count as equal.
            if (other != null && TimelineState.class.equals(other.getClass())) {
                TimelineState state = (TimelineState) other;
                if (Objects.equals(this.windowUid, state.windowUid) && Objects.equals(this.timeline, state.timeline) && Objects.equals(this.manifest, state.manifest) && Objects.equals(this.liveConfiguration, state.liveConfiguration) && this.windowStartTimeMs == state.windowStartTimeMs && this.defaultPositionUs == state.defaultPositionUs && this.durationUs == state.durationUs && this.isSeekable == state.isSeekable && this.isDynamic == state.isDynamic && this.isPlaceholder == state.isPlaceholder && this.windowStartUnixMs == state.windowStartUnixMs && this.windowDurationUs == state.windowDurationUs && this.firstPeriodIndex == state.firstPeriodIndex && this.lastPeriodIndex == state.lastPeriodIndex && this.positionInFirstPeriodUs == state.positionInFirstPeriodUs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The start value 217 is 7 × 31, which gives the usual pattern of seed 7 folded by 31.
        // windowUid and timeline are dereferenced directly, which relies on the constructor and
        // setWindow both setting them non-null.
        int uidHash = (this.windowUid.hashCode() + 217) * 31;
        int timelineHash = (this.timeline.hashCode() + uidHash) * 31;
        Object manifest = this.manifest;
        int manifestHash = (timelineHash + (manifest == null ? 0 : manifest.hashCode())) * 31;
        LiveConfiguration liveConfiguration = this.liveConfiguration;
        int liveHash = (manifestHash + (liveConfiguration != null ? liveConfiguration.hashCode() : 0)) * 31;
        long windowStartTimeMs = this.windowStartTimeMs;
        long defaultPositionUs = this.defaultPositionUs;
        long durationUs = this.durationUs;
        // Each long is folded to an int by XOR-ing its high and low halves. For example,
        // 0x100000002 becomes 3. A boolean adds 1 when it is true and 0 when it is false.
        int timesHash = ((((((liveHash + (int) (windowStartTimeMs ^ windowStartTimeMs >>> 32)) * 31
                + (int) (defaultPositionUs ^ defaultPositionUs >>> 32)) * 31
                + (int) (durationUs ^ durationUs >>> 32)) * 31
                + (this.isSeekable ? 1 : 0)) * 31 + (this.isDynamic ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31;
        long windowStartUnixMs = this.windowStartUnixMs;
        long windowDurationUs = this.windowDurationUs;
        int periodHash = ((((timesHash + (int) (windowStartUnixMs ^ windowStartUnixMs >>> 32)) * 31
                + (int) (windowDurationUs ^ windowDurationUs >>> 32)) * 31 + this.firstPeriodIndex) * 31
                + this.lastPeriodIndex) * 31;
        long positionInFirstPeriodUs = this.positionInFirstPeriodUs;
        return periodHash + (int) (positionInFirstPeriodUs ^ positionInFirstPeriodUs >>> 32);
    }

    static {
        TimeMarker marker = new TimeMarker();
        List emptyList = Collections.EMPTY_LIST;
        ImmutableList entryFlags = ImmutableList.of();
        LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
        EmptyKey2 emptyKey = EmptyKey2.INSTANCE;
        Uri uri = Uri.EMPTY;
        // Builds the entry that the placeholder timeline wraps, from Uri.EMPTY, two nulls, two
        // empty lists and the long constant.
        LannoRoEntry entry = uri == null ? null : new LannoRoEntry(uri, null, null, emptyList, entryFlags, -9223372036854775807L);
        PLACEHOLDER_TIMELINE = new Format("androidx.media3.common.Timeline", new TimelineMapper(marker), entry, new LiveConfiguration(liveConfigBuilder), MediaMetadata.EMPTY, emptyKey);
        // These calls run once, at class load after PLACEHOLDER_TIMELINE is assigned, and their
        // results are not kept.
        TextOps.keysOf(1, 2, 3, 4, 5);
        TextOps.keysOf(6, 7, 8, 9, 10);
        BinarySearchUtil.register(11);
        BinarySearchUtil.register(12);
        BinarySearchUtil.register(13);
        BinarySearchUtil.register(14);
    }
}
