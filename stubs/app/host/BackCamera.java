package app.host;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;

/**
 * Stand-in for the device's back camera, which the CameraX stand-in (stubs/androidx/camera) binds.
 * It has a flash unit whose torch turns on and off on request, and it sees the image file that the
 * `lannoro.camera.image` setting names (a system property; default: none, and then the camera
 * delivers no frames). A frame is that image's luminance, upright, with rows packed at its width.
 */
public final class BackCamera implements Camera, CameraInfo, CameraControl {
    /** The setting that names the image file the camera sees. */
    public static final String IMAGE_SETTING = "lannoro.camera.image";

    /** The device's one camera. */
    public static final BackCamera DEVICE = new BackCamera();

    private volatile boolean torch;

    private BackCamera() {
    }

    /** Whether the torch is on now. */
    public boolean torchOn() {
        return torch;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        return true;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean on) {
        torch = on;
        return Futures.immediateFuture(null);
    }

    /**
     * A frame of the image the setting names, or null when none is named or it can't be read;
     * [onClose] runs when the analyzer closes the frame.
     */
    public ImageProxy frame(Runnable onClose) {
        String path = System.getProperty(IMAGE_SETTING);
        if (path == null || path.isEmpty()) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                luminance[y * width + x] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
            }
        }
        ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            private final ByteBuffer buffer = ByteBuffer.wrap(luminance);

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }

            @Override
            public int getRowStride() {
                return width;
            }
        };
        ImageInfo info = () -> 0;
        return new ImageProxy() {
            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[] {plane};
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public ImageInfo getImageInfo() {
                return info;
            }

            @Override
            public void close() {
                onClose.run();
            }
        };
    }
}
