package app.core;

/**
 * How a live stream is played: the target, smallest and largest offset from the live edge in
 * milliseconds and the slowest and fastest playback speed used to hold the target. Unset values
 * keep the markers of LiveConfigBuilder. Instances never change.
 */
public final class LiveConfiguration {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public LiveConfiguration(LiveConfigBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minPlaybackSpeed = builder.minPlaybackSpeed;
        this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
    }

    /** Two configurations are equal when all five values are equal. */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveConfiguration)) {
            return false;
        }
        LiveConfiguration config = (LiveConfiguration) other;
        return this.targetOffsetMs == config.targetOffsetMs && this.minOffsetMs == config.minOffsetMs
                && this.maxOffsetMs == config.maxOffsetMs && this.minPlaybackSpeed == config.minPlaybackSpeed
                && this.maxPlaybackSpeed == config.maxPlaybackSpeed;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.targetOffsetMs);
        result = result * 31 + Long.hashCode(this.minOffsetMs);
        result = result * 31 + Long.hashCode(this.maxOffsetMs);
        result = result * 31 + Float.hashCode(this.minPlaybackSpeed);
        return result * 31 + Float.hashCode(this.maxPlaybackSpeed);
    }
}
