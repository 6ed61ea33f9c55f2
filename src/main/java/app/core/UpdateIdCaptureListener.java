/*
 * Capture result filter that completes a future once a result shows the session update it waits
 * for.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class UpdateIdCaptureListener implements ResultFilter {
    /**
     * Completing it finishes the future made by CallbackToFutureAdapter.
     */
    public final CallbackToFutureAdapter.Completer callback;
    public final long minUpdateId;

    public UpdateIdCaptureListener(long minUpdateId, CallbackToFutureAdapter.Completer callback) {
        this.minUpdateId = minUpdateId;
        this.callback = callback;
    }

    // Completes the callback once a result carries a session update id of at least minUpdateId.
    @Override
    public final boolean accept(TotalCaptureResult result) {
        long j = this.minUpdateId;
        boolean matched = false;
        CaptureRequest request = result.getRequest();
        // Results with no request, or whose tag is not an ImageBuffer, never match.
        if (request != null && (request.getTag() instanceof ImageBuffer)) {
            ImageBuffer imageBuffer = (ImageBuffer) request.getTag();
            Long updateId = (Long) imageBuffer.values.get("CameraControlSessionUpdateId");
            // A missing id never matches; with minUpdateId 5, ids 5 and 7 match and 4 does not.
            if (updateId != null && updateId.longValue() >= j) {
                matched = true;
            }
        }
        if (!matched) {
            return false;
        }
        // Completes with a null value; returning true reports the match.
        this.callback.set(null);
        return true;
    }
}
