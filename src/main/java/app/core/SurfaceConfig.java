/*
 * Shared mutable settings object: INSTANCE starts with no size and orientation 0, and its public
 * fields can be changed by any caller.
 */
package app.core;

import android.util.Size;

public final class SurfaceConfig {
    public static final SurfaceConfig INSTANCE;
    public Size size;
    public int orientation;

    static {
        SurfaceConfig surfaceConfig = new SurfaceConfig();
        surfaceConfig.size = null;
        surfaceConfig.orientation = 0;
        INSTANCE = surfaceConfig;
    }
}
