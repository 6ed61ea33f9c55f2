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

    /**
     * The part of text after the first occurrence of delimiter, or missing when the delimiter does
     * not occur (Kotlin's String.substringAfter with a missing value).
     */
    public static String substringAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /**
     * The part of text after the last occurrence of delimiter, or missing when the delimiter does
     * not occur (Kotlin's String.substringAfterLast).
     */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** The index of the first occurrence of c in text, or -1 (Kotlin's CharSequence.indexOf). */
    public static int indexOf(CharSequence text, char c) {
        return StringsKt.indexOf(text, c, 0, false);
    }

    /** The index of the last occurrence of c in text, or -1 (Kotlin's CharSequence.lastIndexOf). */
    public static int lastIndexOfChar(CharSequence text, char c) {
        return StringsKt.lastIndexOf(text, c, text.length() - 1, false);
    }

    /** The text without the leading characters equal to c (Kotlin's String.trimStart(c)). */
    public static String trimStart(String text, char c) {
        return StringsKt.trimStart(text, new char[]{c});
    }

    /**
     * True when text starts with prefix, comparing case-insensitively when ignoreCase is true
     * (Kotlin's String.startsWith(prefix, ignoreCase)).
     */
    public static boolean startsWithIgnoreCase(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
