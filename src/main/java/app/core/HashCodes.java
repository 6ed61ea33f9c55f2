package app.core;

/**
 * Steps of the generated hashCode of data classes: each adds a field's hash to the running result
 * and multiplies by the factor (31) for the next field.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** Returns (hash + value.hashCode()) * factor; value must not be null. */
    public static int combine(int hash, String value, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
