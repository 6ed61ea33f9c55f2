/*
 * Exposes per-frame auto-focus, exposure, flash and settings values alongside the raw Camera2
 * CaptureResult.
 */
package app.core;

import android.hardware.camera2.CaptureResult;

public interface FrameSnapshot {
    AutoFocusMode getAutoFocus();

    ExposureState getExposure();

    ImageBuffer getFlash();

    CaptureResult getCaptureResult();

    AutoFocusState getAutoFocusState();

    long getSettings();
}
