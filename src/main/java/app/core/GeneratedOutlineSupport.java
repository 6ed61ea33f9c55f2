package app.core;

/**
 * Shared helpers for building the text forms of data classes.
 */
public final class GeneratedOutlineSupport {
    private GeneratedOutlineSupport() {
    }

    /**
     * Appends the number and then the closing character to the builder and returns the whole
     * text built so far.
     */
    public static String appendToString(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
