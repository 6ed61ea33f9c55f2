/*
 * Sets DEFAULT to 0 and builds an x20 during static initialization.
 */
package app.core;

public abstract class FrameDefaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new x20(0);
    }

}
