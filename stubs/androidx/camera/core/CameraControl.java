package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's CameraControl (CameraX is not served here): the control a bound camera
 * hands out. Only the torch request the app makes is declared; a camera implements it.
 */
public interface CameraControl {
    /**
     * Asks the camera to turn its torch on or off. The future completes when the camera has
     * applied the request and fails when it could not.
     */
    ListenableFuture<Void> enableTorch(boolean torch);
}
