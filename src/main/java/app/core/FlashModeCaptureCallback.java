/*
 * Capture listener that completes a pending callback once a finished capture's request carries the
 * expected torch state, then clears the callback so it completes only once.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashModeCaptureCallback implements CaptureListener {
    public final CallbackHolder callbackHolder;

    public FlashModeCaptureCallback(CallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        CallbackHolder holder = this.callbackHolder;

        if (holder.pendingCallback != null) {
            Integer flashMode = totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);

            // Value 2 is CaptureRequest.FLASH_MODE_TORCH; a request with no flash mode set counts
            // as not torch.
            boolean torchOn = flashMode != null && flashMode == 2;

            if (torchOn == holder.expectFlash) {
                holder.pendingCallback.complete(null);

                holder.pendingCallback = null;
            }
        }

        return false;
    }
}
