package app.core;

/**
 * Steps of generated hashCode and toString methods.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Returns (hash + Float.hashCode(value)) * factor, the step a data class takes per float field. */
    public static int addFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** The same step as addFloat, under the name PlayerSessionState.hashCode uses. */
    public static int hashFloat(float value, int hash, int factor) {
        return addFloat(value, hash, factor);
    }

    /** Returns (hash + value.hashCode()) * factor, the step a data class takes per string field; value must not be null. */
    public static int combine(int hash, String value, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Appends value and then suffix, and returns the builder's text. */
    public static String finish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
