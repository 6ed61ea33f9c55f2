/*
 * Sets the default seek step to 30 seconds, stored as a float.
 */
package app.core;

public abstract class TimeConstants {
    public static final float defaultSeekSeconds = 30;
}
