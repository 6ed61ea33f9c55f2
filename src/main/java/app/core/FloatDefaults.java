/*
 * Holds one float constant, set to zero when the class loads.
 */
package app.core;

public abstract class FloatDefaults {
    public static final float zeroValue;

    static {
        zeroValue = 0;
    }
}
