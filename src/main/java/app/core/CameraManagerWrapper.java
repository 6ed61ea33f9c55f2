/*
 * Routes camera opening, availability-callback registration and characteristics lookup to the
 * Android CameraManager held by the superclass. Camera access failures become CameraOpenException.
 * isShutterSoundCrash picks out one RuntimeException pattern on API 28. openCamera2 and
 * getCameraCharacteristics both use it to turn that case into the checked CameraOpenException, and
 * let every other runtime failure propagate unchanged.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class CameraManagerWrapper extends SurfaceTransformer {
    // Whether the exception is a plain RuntimeException thrown from _enableShutterSound on API 28.
    public static boolean isShutterSoundCrash(RuntimeException runtimeException) {
        if (Build.VERSION.SDK_INT == 28 && runtimeException.getClass().equals(RuntimeException.class)) {
            StackTraceElement[] stackTrace = runtimeException.getStackTrace();
            if (stackTrace != null && stackTrace.length > 0 && "_enableShutterSound".equals(stackTrace[0].getMethodName())) {
                return true;
            }
        }
        return false;
    }

    public CameraManagerWrapper(Context context, SurfaceTransformer surfaceTransformer) {
        super(context, surfaceTransformer);
    }

    @Override // app.core.SurfaceTransformer
    public void openCamera2(String str, CameraExecutor executor, CameraDevice.StateCallback stateCallback) throws CameraOpenException {
        try {
            ((CameraManager) cameraManager).openCamera(str, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraOpenException(e);
        } catch (IllegalArgumentException | SecurityException e) {
            throw e;
        } catch (RuntimeException e2) {
            // Only the shutter-sound case becomes a checked exception; any other runtime failure
            // reaches the caller untouched.
            if (isShutterSoundCrash(e2)) {
                throw new CameraOpenException(e2);
            }
            throw e2;
        }
    }

    @Override // app.core.SurfaceTransformer
    public final void registerAvailabilityCallback2(CameraExecutor executor, CameraAvailabilityCallback cameraAvailabilityCallback) {
        ((CameraManager) cameraManager).registerAvailabilityCallback(executor, cameraAvailabilityCallback);
    }

    @Override // app.core.SurfaceTransformer
    public final void unregisterAvailabilityCallback2(CameraManager.AvailabilityCallback availabilityCallback) {
        ((CameraManager) cameraManager).unregisterAvailabilityCallback(availabilityCallback);
    }

    @Override // app.core.SurfaceTransformer
    public CameraCharacteristics getCameraCharacteristics(String str) throws CameraOpenException {
        try {
            return super.getCameraCharacteristics(str);
        } catch (RuntimeException e) {
            if (isShutterSoundCrash(e)) {
                throw new CameraOpenException(e);
            }
            throw e;
        }
    }
}
