package androidx.camera.core;

/** Stand-in for CameraX's ImageInfo (CameraX is not served here): the facts of one frame. */
public interface ImageInfo {
    /** How far the frame must be turned clockwise to stand upright, in degrees. */
    int getRotationDegrees();
}
