package app.core;

/**
 * Float helpers for Dp widths, with the meaning Compose gives Dp values: equality and order by
 * Float.compare (so NaN equals NaN), and text as "&lt;value&gt;.dp" or "Dp.Unspecified" for NaN.
 */
public final class FloatUtils implements Comparable<FloatUtils> {
    /** The Dp value this box holds, as boxed Dp values are compared by maxOf. */
    public final float value;

    private FloatUtils() {
        this.value = 0f;
    }

    /** Boxes the Dp [value] so that it can be compared as a Comparable. */
    public FloatUtils(float value) {
        this.value = value;
    }

    /** Orders two boxed Dp values by Float.compare of their values. */
    @Override
    public int compareTo(FloatUtils other) {
        return Float.compare(this.value, other.value);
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
