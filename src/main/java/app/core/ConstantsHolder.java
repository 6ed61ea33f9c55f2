/*
 * Exposes an int constant set to 0 in a static initializer that also reads BuildConstants.LEVEL.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        int level = BuildConstants.LEVEL;
    }
}
