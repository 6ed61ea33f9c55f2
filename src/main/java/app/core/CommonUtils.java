package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers called from Java.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Joins the three parts in order. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Throws as Kotlin does for a null argument of a non-null parameter: a NullPointerException
     * naming paramName. A non-null value passes.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Whether the two values are equal (both null counts as equal), as Kotlin's == compares them. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
