package app.core;

/**
 * Helpers shared by the compiled equals, hashCode and toString of data classes.
 */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /**
     * One step of a data class hash: adds the value's hash to the running hash and multiplies the
     * sum by the multiplier (31 in every caller).
     */
    public static int hashCombine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * Appends the value and the closing character to the builder and returns the whole text.
     */
    public static String appendTo(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
