package androidx.camera.core;

/**
 * Stand-in for CameraX's Preview use case (CameraX is not served here): the camera's picture shown
 * on a surface. The stand-in camera draws no picture, so the surface is only kept.
 */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /** Shows the preview on the surfaces [provider] gives. */
    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }

    /** Gives the surface a preview is shown on (a PreviewView's). */
    public interface SurfaceProvider {
    }

    /** Builds a Preview. */
    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
