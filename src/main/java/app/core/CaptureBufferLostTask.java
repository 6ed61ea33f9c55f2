/*
 * Runnable that makes a deferred onCaptureBufferLost call on the capture callback stored in the
 * holder, using the session, request, surface and number captured at construction.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class CaptureBufferLostTask implements Runnable {
    public final CallbackHolder callbackHolder;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    public final long scheduled;

    public CaptureBufferLostTask(CallbackHolder callbackHolder, CameraCaptureSession session, CaptureRequest request,
            Surface surface, long scheduled) {
        this.callbackHolder = callbackHolder;
        this.session = session;
        this.request = request;
        this.surface = surface;
        this.scheduled = scheduled;
    }

    /**
     * The holder's callback is cast on each run, and the long is passed where the platform expects
     * the frame number.
     */
    @Override
    public final void run() {
        ((CameraCaptureSession.CaptureCallback) callbackHolder.callback).onCaptureBufferLost(session, request, surface, scheduled);
    }
}
