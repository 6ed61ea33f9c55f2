/*
 * Contract for a camera2 capture observer that is fed completed results and a request config,
 * reports focus distance and zoom, and can be reset.
 */
package app.core;

import android.hardware.camera2.TotalCaptureResult;

public interface CameraCaptureListener {

    public abstract float getFocusDistance();

    public abstract float getZoomRatio();

    public abstract void onCaptureCompleted(TotalCaptureResult totalcaptureresult);

    public abstract void resetCapture();

    public abstract void setRequestBuilder(CameraUseCaseConfig config);
}
