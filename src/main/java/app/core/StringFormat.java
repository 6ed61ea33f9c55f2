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

    /** The two strings joined, the first before the second, as a string template builds them. */
    public static String format(String first, String second) {
        return first + second;
    }

    /** The count followed by the suffix, e.g. 12 and " 条 ›" give "12 条 ›". */
    public static String formatCount(int count, String suffix) {
        return count + suffix;
    }

    /** The count between a prefix and a suffix, e.g. 3, "删除（" and "）" give "删除（3）". */
    public static String surround(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /**
     * Two counts woven into three texts, in the order given, e.g. "清掉 ", 5, " 条历史与 ", 2 and
     * " 条下载记录" give "清掉 5 条历史与 2 条下载记录".
     */
    public static String formatCounts(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** The same step as appendAndClose(builder, int, char), under the name Dimensions uses. */
    public static String appendClosing(StringBuilder builder, int value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** The same step as appendAndClose(builder, int, char), under the name AwaitersCount uses. */
    public static String format(StringBuilder builder, int value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** Appends the String value and then close, and returns the builder's text. */
    public static String appendClosing(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /**
     * Returns the Compose runtime's own internal-error exception for message (the one
     * ComposerKt.composeRuntimeError throws), for the caller to throw.
     */
    public static RuntimeException y(String message) {
        try {
            androidx.compose.runtime.ComposerKt.composeRuntimeError(message);
        } catch (androidx.compose.runtime.ComposeRuntimeError error) {
            return error;
        }
        throw new AssertionError("composeRuntimeError returned");
    }

    /** Returns the five values as an unmodifiable set, in the order given. */
    public static java.util.Set setOf(int first, int second, int third, int fourth, int fifth) {
        return java.util.Collections.unmodifiableSet(new java.util.LinkedHashSet(java.util.Arrays.asList(
                Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third), Integer.valueOf(fourth), Integer.valueOf(fifth))));
    }
}
