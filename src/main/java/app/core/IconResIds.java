/*
 * Static table of two integer ids, read by position.
 */
package app.core;

public abstract class IconResIds {
    public static final int[] iconIds = new int[] {
        2130837664,
        2130837723
    };
}
