package app.core;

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
}
