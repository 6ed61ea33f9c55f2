/*
 * Three float spacing values, 0, 1 and 3, as compile-time constants.
 */
package app.core;

public abstract class SpacingConstants {

    public static final float spacingNone = 0.0f;
    public static final float spacingUnit = 1.0f;
    public static final float spacingLarge = 3.0f;
}
