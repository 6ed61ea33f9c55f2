package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraSelector (CameraX is not served here): which camera to bind. The
 * device has one camera, the back camera, and only its selector is declared.
 */
public final class CameraSelector {
    /** Selects the back camera. */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
