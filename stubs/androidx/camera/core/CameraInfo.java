package androidx.camera.core;

/** Stand-in for CameraX's CameraInfo (CameraX is not served here): what the app asks of a camera. */
public interface CameraInfo {
    /** Whether the camera has a flash unit that can serve as a torch. */
    boolean hasFlashUnit();
}
