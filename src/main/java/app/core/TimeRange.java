/*
 * Immutable start and end longs with an enabled flag; start is never checked against end.
 */
package app.core;

public final class TimeRange {
    public final long start;
    public final long end;
    public final boolean enabled;

    public TimeRange(long start, long end, boolean enabled) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
    }
}
