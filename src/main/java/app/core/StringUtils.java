package app.core;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text) in forms Java can call directly, including those whose
 * Kotlin form has default arguments.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when text is empty or holds only whitespace (Kotlin's CharSequence.isBlank). */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * The first count characters of text, or the whole text when it is shorter (Kotlin's
     * String.take). A negative count throws IllegalArgumentException.
     */
    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** The text without leading and trailing whitespace (Kotlin's CharSequence.trim). */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * The part of text before the first occurrence of delimiter, or the whole text when the
     * delimiter does not occur (Kotlin's String.substringBefore with its default missing value).
     */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /**
     * The part of text after the first occurrence of delimiter, or the whole text when the
     * delimiter does not occur (Kotlin's String.substringAfter with its default missing value).
     */
    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }
}
