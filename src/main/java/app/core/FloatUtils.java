package app.core;

/**
 * Float helpers for Dp widths, with the meaning Compose gives Dp values: equality and order by
 * Float.compare (so NaN equals NaN), and text as "&lt;value&gt;.dp" or "Dp.Unspecified" for NaN.
 */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** True when the two Dp values compare equal by Float.compare. */
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** True when the two floats compare equal by Float.compare. */
    public static boolean equalFloats(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** Orders two Dp values by Float.compare. */
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    /** The Dp text of a value: "Dp.Unspecified" for NaN, otherwise the value followed by ".dp". */
    public static String format(float value) {
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        return value + ".dp";
    }

    /** The Dp text of a border width, the same as format. */
    public static String formatWidth(float value) {
        return format(value);
    }
}
