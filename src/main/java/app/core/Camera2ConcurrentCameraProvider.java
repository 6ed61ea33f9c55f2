package app.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Set;

// Camera manager access that can also query the sets of concurrently usable camera ids.
public final class Camera2ConcurrentCameraProvider extends CameraProviderBase {

    public Camera2ConcurrentCameraProvider(Context context, HandlerHolder handlerHolder) {
        super(context, handlerHolder);
    }

    @Override
    public final Set getConcurrentCameraIds() throws CameraException {
        try {
            return ((CameraManager) this.manager).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }
}
