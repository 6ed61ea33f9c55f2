// Stand-in for CameraX's Camera2ImplConfig (CameraX is not served here): the camera2 options read from a wrapped config.
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.Config;

/** Camera2 options over a config it wraps; reads go to that config. */
public final class Camera2ImplConfig implements Config {
    private final Config config;

    public Camera2ImplConfig(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option<ValueT> option) {
        return config.retrieveOption(option);
    }
}
