package app.core;

/** Holds a set of playback time values; -9223372036854775807L marks an unset time, and {@link #UNSET} has all of them unset. */
public final class PlaybackTiming {

    public static final PlaybackTiming UNSET;

    public long defaultValue;

    public int sampleCount;
    public long lastValue;
    public final Lock buffer;

    public final long minValue;
    public final long maxValue;
    public final long timestamp;

    public  boolean         paused;

    /**
     * lastValue always starts unset, whatever the arguments, and each instance gets its own Lock.
     * The sentinel equals Long.MIN_VALUE + 1, not Long.MIN_VALUE, so compare against this exact
     * value.
     */
    public PlaybackTiming(final long minValue, final long maxValue, final long timestamp, final long defaultValue, final int sampleCount) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.timestamp = timestamp;
        this.defaultValue = defaultValue;
        this.sampleCount = sampleCount;
        this.buffer = new Lock(2, (byte)0);
        this.lastValue = -9223372036854775807L;
    }

    static {
        // UNSET is a single shared instance whose non-final fields are writable, so a write to it
        // is seen by every user.
        UNSET = new PlaybackTiming(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0);
    }
}
