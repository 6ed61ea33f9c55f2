/*
 * Holds one mutable time that starts at Long.MIN_VALUE and wraps itself in a TimelineMapper
 * through toTimer.
 */
package app.core;

public final class TimeMarker {
    public long time;

    public TimeMarker() {
        this.time = Long.MIN_VALUE;
    }

    public TimelineMapper toTimer() {
        return new TimelineMapper(this);
    }

    // Leaves time at zero.
    public TimeMarker(int ignored) {
    }
}
