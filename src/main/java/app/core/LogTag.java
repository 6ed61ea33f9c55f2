/*
 * Singleton whose TAG holds the simple class name of TagSource.
 */
package app.core;

public final class LogTag {

    public static final LogTag INSTANCE = new LogTag();
    public static final String TAG = TagSource.class.getSimpleName();
}
