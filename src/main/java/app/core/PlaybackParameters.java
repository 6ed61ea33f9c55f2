/*
 * Immutable pair of playback speed and pitch, both checked to be positive. It has equality and
 * hashing based on value and a text form with two decimals. DEFAULT has speed 1 and pitch 1.
 */
package app.core;

import java.util.Locale;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT;
    public final float pitch;
    /**
     * Speed times 1000, rounded to the nearest integer: speed 1.5 gives 1500, and 0.3333 gives
     * 333.
     */
    public final int scaledSpeedMillis;
    public final float speed;

    static {
        DEFAULT = new PlaybackParameters(1.0f);
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }

    public PlaybackParameters(float speed) {
        this(speed, 1.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (PlaybackParameters.class == otherClass) {
                PlaybackParameters parameters = (PlaybackParameters) other;
                if (speed == parameters.speed && pitch == parameters.pitch) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 17/31 hash scheme over the raw float bits: (bits(speed) + 527) * 31 +
        // bits(pitch), where 527 is 17 * 31.
        int result = (Float.floatToRawIntBits(speed) + 527) * 31;
        return Float.floatToRawIntBits(pitch) + result;
    }

    @Override
    public final String toString() {
        Object[] args = {this.speed, pitch};
        String info = Util.DEVICE_DEBUG_INFO;
        // Locale.US keeps a period as the decimal point, so speed 1.5 prints as 1.50.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }

    public PlaybackParameters(float speed, float pitch) {
        // Zero, negative and NaN values fail these checks and throw IllegalArgumentException.
        Assertions.checkArgument(speed > 0.0f);
        Assertions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        this.scaledSpeedMillis = Math.round(speed * 1000.0f);
    }
}
