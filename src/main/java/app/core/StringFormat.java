package app.core;

/**
 * The tails of generated toString methods: the last field's value and the closing character are
 * appended and the text is returned.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** Appends value and then close, and returns the builder's text. */
    public static String appendAndClose(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Appends the float value and then close, and returns the builder's text. */
    public static String appendFloatSuffix(StringBuilder builder, float value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Appends value and then close, and returns the builder's text. */
    public static String appendAndClose(StringBuilder builder, String value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /**
     * The two strings joined, the first before the second.
     */
    public static String join(String first, String second) {
        return first + second;
    }

    /** Appends first and then second, and returns the builder's text. */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
