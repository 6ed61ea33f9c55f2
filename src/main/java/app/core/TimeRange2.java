package app.core;

import com.google.common.collect.ImmutableList;

/**
 * A list of cues with the time span in which they show. endUs is startUs plus the duration, or
 * -9223372036854775807 (unset) when either of them is unset, which means the cues never end.
 */
public final class TimeRange2 {
    public final ImmutableList content;
    public final long startUs;
    public final long durationUs;
    public final long endUs;

    public TimeRange2(ImmutableList content, long startUs, long durationUs) {
        this.content = content;
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.endUs = (startUs == -9223372036854775807L || durationUs == -9223372036854775807L) ? -9223372036854775807L : startUs + durationUs;
    }
}
