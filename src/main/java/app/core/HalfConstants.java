/*
 * Holds one float constant built from raw IEEE 754 bits.
 */
package app.core;

public abstract class HalfConstants {
    public static final float HALF = Float.intBitsToFloat(1056964608);

}
