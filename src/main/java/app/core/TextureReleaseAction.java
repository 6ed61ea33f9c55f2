/*
 * Frees one video texture and its surface when a playback-state callback fires. It clears the
 * frame listener, releases both, then decrements the renderer's pending count and asks the
 * renderer to check release.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureReleaseAction implements FrameCallback {
    public final VideoRenderer renderer;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public TextureReleaseAction(VideoRenderer videoRenderer, SurfaceTexture surfaceTexture, Surface surface) {
        this.renderer = videoRenderer;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        PlaybackState2 playbackState2 = (PlaybackState2) obj;
        VideoRenderer videoRenderer = this.renderer;
        videoRenderer.getClass();
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // The count is decremented before checkRelease, so the check already sees this release as
        // finished.
        videoRenderer.pending--;
        videoRenderer.checkRelease();
    }
}
