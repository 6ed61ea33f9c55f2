/*
 * Wraps one API-level-specific implementation of a surface output and delegates equals and
 * hashCode to it, so two wrappers are equal exactly when their implementations are.
 */
package app.core;

import android.os.Build;
import android.view.Surface;

import app.core.Q60;
import app.core.S60;
import app.core.U60;
import app.core.V60;
import app.core.X60;

public final class SurfaceOutputConfig {
    public final X60 impl;

    public SurfaceOutputConfig(int id, Surface surface) {
        int sdk = Build.VERSION.SDK_INT;
        // picks the implementation matching the running API level
        this.impl = (Build.VERSION.SDK_INT >= 33 ? new V60(id, surface) : sdk >= 28 ? new U60(id, surface) : sdk >= 26 ? new S60(id, surface) : sdk >= 24 ? new Q60(id, surface) : new X60(surface));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SurfaceOutputConfig)) {
            return false;
        }
        return this.impl.equals(((SurfaceOutputConfig) other).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    public SurfaceOutputConfig(Q60 impl) {
        this.impl = impl;
    }
}
