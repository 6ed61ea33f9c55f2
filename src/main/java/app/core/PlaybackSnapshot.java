/*
 * Immutable value object capturing ten playback fields: two timestamps, two timelines, two period
 * ids, a repeat count, flags, an offset and a size. Equality and hashing cover all ten fields, so
 * two snapshots are equal only when every field matches.
 */
package app.core;

import java.util.Objects;

public final class PlaybackSnapshot {

    public final int flags;
    public final int repeatCount;
    public final long duration;
    public final long offset;
    public final long size;
    public final long timestamp;
    public final Timeline end;
    public final MediaPeriodId mode;
    public final MediaPeriodId playState;
    public final Timeline start;

    public PlaybackSnapshot(long timestamp, Timeline start, int repeatCount, MediaPeriodId mode, long duration, Timeline end, int flags, MediaPeriodId playState, long offset, long size) {
        this.timestamp = timestamp;
        this.start = start;
        this.repeatCount = repeatCount;
        this.mode = mode;
        this.duration = duration;
        this.end = end;
        this.flags = flags;
        this.playState = playState;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class otherClass = obj == null ? null : obj.getClass();
        PlaybackSnapshot other = obj instanceof PlaybackSnapshot ? (PlaybackSnapshot) obj : null;
        // The exact class is required, not just instanceof. The six primitive fields are compared
        // first, then the four object fields with Objects.equals, under which two nulls count as
        // equal.
        if (other != null && PlaybackSnapshot.class == otherClass) {
            return timestamp == other.timestamp && repeatCount == other.repeatCount && duration == other.duration && flags == other.flags && offset == other.offset && size == other.size && Objects.equals((Object)start, (Object)other.start) && Objects.equals(
                    mode, other.mode) && Objects.equals((Object)end, (Object)other.end) && Objects.equals(playState, other.playState);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the primitives and hashes the same ten fields that equals compares,
        // keeping the two consistent.
        return Objects.hash(timestamp, start, repeatCount, mode, duration, end, flags, playState, offset, size);
    }
}
