/*
 * Wraps a CameraCaptureSession and forwards repeating and burst capture requests to the session's
 * Executor-based methods, so capture callbacks are delivered on the given executor. Both methods
 * return the session's capture sequence id.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CaptureSessionHandle extends CaptureSessionCompat {
    public CaptureSessionHandle(CameraCaptureSession session, HandlerHolder claimedHandler) {
        super(session, claimedHandler);
    }

    @Override
    public final int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // The session field is cast on each call, and a CameraAccessException from the platform
        // propagates to the caller.
        return ((CameraCaptureSession) this.session).setSingleRepeatingRequest(request, executor, callback);
    }

    @Override
    public final int captureBurst(ArrayList requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return ((CameraCaptureSession) this.session).captureBurstRequests(requests, executor, callback);
    }
}
