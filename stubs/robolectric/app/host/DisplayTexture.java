package app.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the display's compositor as it gives a TextureView its texture (a Robolectric shadow
 * of TextureView, registered for every run in robolectric.properties). On a device the view's first
 * draw in a window makes its SurfaceTexture and calls the listener's onSurfaceTextureAvailable;
 * Robolectric draws no hardware layers, so here the texture is made at the next frame after the view
 * is attached to a window and laid out with a size. Resizing and detaching then run TextureView's
 * own code, which reports the new size and the texture's end to the listener.
 */
@Implements(TextureView.class)
public class DisplayTexture extends ShadowTextureView {
    @RealObject private TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        composeSoon();
    }

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        reflector(TextureViewReflector.class, view).onSizeChanged(width, height, oldWidth, oldHeight);
        composeSoon();
    }

    private void composeSoon() {
        if (view.isAttachedToWindow() && !view.isAvailable()) view.post(this::compose);
    }

    /** Gives the view a texture of its size, if it is still in a window, laid out and without one. */
    private void compose() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (!view.isAttachedToWindow() || view.isAvailable() || width <= 0 || height <= 0) return;
        SurfaceTexture texture = new SurfaceTexture(false);
        texture.setDefaultBufferSize(width, height);
        TextureViewReflector real = reflector(TextureViewReflector.class, view);
        real.setSurface(texture);
        TextureView.SurfaceTextureListener listener = real.getListener();
        if (listener != null) listener.onSurfaceTextureAvailable(texture, width, height);
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);

        @Accessor("mListener")
        TextureView.SurfaceTextureListener getListener();

        @Direct
        void onAttachedToWindow();

        @Direct
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }
}
