package androidx.camera.core;

/**
 * Stand-in for CameraX's Camera (CameraX is not served here): the camera a provider bound, with
 * its control and its facts.
 */
public interface Camera {
    /** The control of this camera (its torch). */
    CameraControl getCameraControl();

    /** The facts about this camera (whether it has a flash unit). */
    CameraInfo getCameraInfo();
}
