package app.core;

import kotlin.text.StringsKt;

/**
 * Java-callable string helpers, each doing what the Kotlin standard library's function of the
 * same purpose does.
 */
public final class StringPrefixKt {
    private StringPrefixKt() {
    }

    /**
     * True when text begins with prefix; ignoreCase compares the characters without regard to case.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * The decimal integer that text spells, or null when it is not one or does not fit in an int.
     */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /**
     * The decimal long that text spells, or null when it is not one or does not fit in a long.
     */
    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /**
     * The same as parseLongOrNull.
     */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /**
     * text written count times in a row; a count of 0 gives the empty string and a negative count
     * throws IllegalArgumentException.
     */
    public static String repeat(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}
