/*
 * Holds an immutable snapshot of a playback period's position, content position, duration,
 * buffered position and four flags. Its copy methods return the same instance when nothing
 * changes, and equality compares values.
 */
package app.core;

import androidx.media3.common.util.Assertions;
import java.util.Objects;

public final class PlaybackState3 {
    public final long contentPositionUs;
    public final long durationUs;
    public final boolean hasTransition;
    public final boolean isDynamic;
    public final boolean isPrepared;
    public final boolean isSkipped;
    public final long positionUs;
    public final MediaPeriodId timeline;
    public final long bufferedPositionUs;

    /**
     * isSkipped and hasTransition each require isPrepared, and isDynamic excludes the other three.
     * For example, isDynamic and isPrepared both true throws IllegalArgumentException.
     */
    public PlaybackState3(MediaPeriodId timeline, long positionUs, long j, long j2, long j3, boolean z, boolean z2, boolean z3, boolean z4) {
        Assertions.checkArgument(!z4 || z2);
        Assertions.checkArgument(!z3 || z2);
        Assertions.checkArgument(!z || (!z2 && !z3 && !z4));
        this.timeline = timeline;
        this.positionUs = positionUs;
        this.contentPositionUs = j;
        this.durationUs = j2;
        this.bufferedPositionUs = j3;
        this.isDynamic = z;
        this.isPrepared = z2;
        this.hasTransition = z3;
        this.isSkipped = z4;
    }

    public final PlaybackState3 withDurationUs(long durationUs) {
        // Returning this when the duration is unchanged lets callers detect a change by reference;
        // only the duration differs in the copy.
        if (durationUs == this.durationUs) {
            return this;
        }
        MediaPeriodId periodKey = this.timeline;
        long j = this.positionUs;
        long j2 = this.contentPositionUs;
        return new PlaybackState3(periodKey, j, j2, durationUs, this.bufferedPositionUs, this.isDynamic, this.isPrepared, this.hasTransition, this.isSkipped);
    }

    public final PlaybackState3 withPosition(long positionUs, long contentPositionUs) {
        long j = this.durationUs;
        long j2 = this.bufferedPositionUs;
        MediaPeriodId periodKey = this.timeline;
        // The instance is returned unchanged only when both positions match; otherwise the copy
        // takes the new positions and keeps every other field.
        return (positionUs == this.positionUs && contentPositionUs == this.contentPositionUs) ? this : new PlaybackState3(periodKey, positionUs, contentPositionUs, j, j2, this.isDynamic, this.isPrepared, this.hasTransition, this.isSkipped);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackState3 y = (PlaybackState3) obj;
        // contentPositionUs takes part in equality but is left out of hashing, which stays
        // consistent with equals.
        return this.positionUs == y.positionUs && this.contentPositionUs == y.contentPositionUs && this.durationUs == y.durationUs && this.bufferedPositionUs == y.bufferedPositionUs && this.isDynamic == y.isDynamic && this.isPrepared == y.isPrepared && this.hasTransition == y.hasTransition && this.isSkipped == y.isSkipped && Objects.equals(this.timeline, y.timeline);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, the seed. Each long is narrowed to its low 32 bits, so positions
        // that differ only above bit 31 share a hash.
        return ((((((((((((((this.timeline.hashCode() + 527) * 31) + ((int) this.positionUs)) * 31) + ((int) this.durationUs)) * 31) + ((int) this.bufferedPositionUs)) * 31) + (this.isDynamic ? 1 : 0)) * 31) + (this.isPrepared ? 1 : 0)) * 31) + (this.hasTransition ? 1 : 0)) * 31) + (this.isSkipped ? 1 : 0);
    }
}
