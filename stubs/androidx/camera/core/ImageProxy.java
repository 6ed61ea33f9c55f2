package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageProxy (CameraX is not served here): one camera frame handed to an
 * analyzer, which closes it when done with it.
 */
public interface ImageProxy extends AutoCloseable {
    /** The frame's planes; the first holds the luminance. */
    PlaneProxy[] getPlanes();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    /** Gives the frame back to the camera. */
    @Override
    void close();

    /** One plane of a frame: its bytes, row after row, each row rowStride bytes apart. */
    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();
    }
}
