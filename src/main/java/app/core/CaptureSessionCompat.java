package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A camera capture session together with the handler its callbacks may be posted on. Subclasses
 * decide how repeating and burst requests reach the session.
 */
public abstract class CaptureSessionCompat {
    public final CameraCaptureSession session;
    public final HandlerHolder handler;

    public CaptureSessionCompat(CameraCaptureSession session, HandlerHolder handler) {
        this.session = session;
        this.handler = handler;
    }

    /** Starts the repeating request and returns the capture sequence id. */
    public abstract int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

    /** Submits the requests as one burst and returns the capture sequence id. */
    public abstract int captureBurst(ArrayList requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;
}
