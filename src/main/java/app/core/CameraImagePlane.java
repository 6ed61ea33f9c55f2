package app.core;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * One plane of a camera Image, read through to the wrapped plane; valid only until that Image is
 * closed.
 */
public final class CameraImagePlane {
    public final Image.Plane plane;

    public CameraImagePlane(Image.Plane plane) {
        this.plane = plane;
    }

    public int getRowStride() {
        return this.plane.getRowStride();
    }

    public int getPixelStride() {
        return this.plane.getPixelStride();
    }

    public ByteBuffer getBuffer() {
        return this.plane.getBuffer();
    }
}
