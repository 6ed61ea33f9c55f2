package app.core;
import android.annotation.CallbackExecutor;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;

/**
 * setRepeatingRequest and captureBurst both forward to the executor-based CameraCaptureSession
 * calls.
 */
public final class CaptureSessionHandle extends CameraDeviceHolder {
    public CaptureSessionHandle(CameraCaptureSession session, HandlerHolder claimedHandler) {
        super(session, claimedHandler);
    }

    @Override
    public final int setRepeatingRequest(CaptureRequest request, CallbackExecutor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // Both session calls need API level 28 or later and return the capture sequence id.
        return ((CameraCaptureSession) this.session).setSingleRepeatingRequest(request, executor, callback);
    }

    @Override
    public final int captureBurst(ArrayList requests, CallbackExecutor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return ((CameraCaptureSession) this.session).captureBurstRequests(requests, executor, callback);
    }
}
