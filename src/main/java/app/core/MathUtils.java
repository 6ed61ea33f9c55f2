package app.core;

import kotlin.math.MathKt;

/**
 * Java-callable rounding, as the Kotlin standard library does it.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * value rounded to the nearest int, halves away from zero; NaN throws IllegalArgumentException
     * and values beyond the int range give Integer.MIN_VALUE or MAX_VALUE.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
