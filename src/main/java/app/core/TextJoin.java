package app.core;

/**
 * The closing step of generated toString methods.
 */
public final class TextJoin {
    private TextJoin() {
    }

    /**
     * Appends the last value and then the suffix, and returns the builder's text.
     */
    public static String finish(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
