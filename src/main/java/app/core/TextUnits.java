package app.core;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Text sizes as the packed TextUnit longs the Java composables pass around. Java can't read
 * TextUnit.Unspecified, whose getter the TextUnit value class mangles.
 */
public final class TextUnits {
    /**
     * The packed unspecified text unit: unit type 0 with a NaN value.
     */
    public static final long unspecifiedValue = TextUnitKt.pack(0L, Float.NaN);

    private TextUnits() {
    }

    /**
     * Returns the given whole number of scale-independent pixels as a packed TextUnit.
     */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /**
     * Returns the given fractional number of scale-independent pixels as a packed TextUnit.
     */
    public static long sp(double value) {
        return TextUnitKt.getSp(value);
    }
}
