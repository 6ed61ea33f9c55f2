/*
 * Immutable record of a sequence number, a time value and an enabled flag, all set in the
 * constructor.
 */
package app.core;

public final class TimestampedState {
    public final boolean enabled;
    public final int sequence;
    public final long timeUs;

    public TimestampedState(int i, long j, boolean z) {
        this.timeUs = j;
        this.enabled = z;
        this.sequence = i;
    }
}
