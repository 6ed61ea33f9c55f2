package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (CameraX is not served here): what a provider binds to a camera,
 * here a Preview or an ImageAnalysis.
 */
public abstract class UseCase {
}
