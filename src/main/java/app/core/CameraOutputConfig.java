/*
 * Adapts a camera2 OutputConfiguration to U60. Every setter first fetches the wrapped object
 * through c(), which checks its type, then forwards the dynamic range profile, mirror mode or
 * stream use case to it.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;
import app.core.U60;
import androidx.core.util.Preconditions;

public final class CameraOutputConfig extends U60 {
    public CameraOutputConfig(int i, Surface surface) {
        super(new OutputConfiguration(i, surface));
    }

    @Override
    public final Object c() {
        Object obj = this.a;
        // The second constructor accepts any object, so this throws IllegalArgumentException when
        // that object is not an OutputConfiguration.
        Preconditions.checkArgument(obj instanceof OutputConfiguration);
        return obj;
    }

    @Override
    public final void g(long j) {
        ((OutputConfiguration) c()).setDynamicRangeProfile(j);
    }

    @Override
    public final void h(int i) {
        ((OutputConfiguration) c()).setMirrorMode(i);
    }

    @Override
    public final void j(long j) {
        // -1 means no stream use case is applied; any other value is forwarded unchanged.
        if (j != -1) {
            ((OutputConfiguration) c()).setStreamUseCase(j);
        }
    }

    public CameraOutputConfig(Object obj) {
        super(obj);
    }
}
