package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

/**
 * Stand-in for CameraX's PreviewView (CameraX is not served here): the view a camera preview is
 * shown in. The stand-in camera draws no picture, so the view stays empty.
 */
public final class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    /** The provider of this view's surface, for Preview.setSurfaceProvider. */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
