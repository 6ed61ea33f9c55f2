/*
 * Wraps an Android camera Image as an ImageSource. It builds one CameraImagePlane per image plane
 * and an info object from a fixed ImageBuffer value, the image timestamp, zero and a new Matrix.
 * Size and format queries pass straight through to the wrapped image, and close releases that
 * image.
 */
package app.core;

import android.graphics.Matrix;
import android.media.Image;
import app.core.EK;
import app.core.bc;

public final class CameraImage implements ImageSource, AutoCloseable {
    public final Image image;
    public final CameraImagePlane[] planes;
    public final bc imageInfo;

    public CameraImage(Image image) {
        this.image = image;
        Image.Plane[] planes = image.getPlanes();
        // A null plane array becomes an empty one, so planes is never null and callers can loop
        // over it without checking.
        if (planes != null) {
            this.planes = new CameraImagePlane[planes.length];
            for (int i = 0; i < planes.length; i++) {
                this.planes[i] = new CameraImagePlane(planes[i]);
            }
        } else {
            this.planes = new CameraImagePlane[0];
        }
        ImageBuffer imageBuffer = ImageBuffer.b;
        long timestamp = image.getTimestamp();
        // A newly constructed Matrix is the identity, so the info carries no transform.
        this.imageInfo = new bc(imageBuffer, timestamp, 0, new Matrix());
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final CameraImagePlane[] getPlanes() {
        return this.planes;
    }

    @Override
    public final void close() {
        this.image.close();
    }

    @Override
    public final EK getImageInfo() {
        return this.imageInfo;
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }
}
