/*
 * Static wrappers that each forward one call to a platform API. They cover raw MotionEvent
 * coordinates, two popup window flags, RenderNode transform, clip, position and shadow setters,
 * and MediaCodec performance points. No checks are added, and arguments pass straight through.
 */
package app.core;

import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.view.MotionEvent;

public abstract class RenderNodeCompat {
    /**
     * Reads pointer index 0 in raw screen coordinates rather than view-relative ones.
     */
    public static float rawX(MotionEvent event) { return event.getRawX(0); }
    public static float rawY(MotionEvent event) { return event.getRawY(0); }

    public static void disableTouchModal(CustomPopupWindow window) { window.setTouchModal(false); }
    public static void setClippedToScreen(CustomPopupWindow window) { window.setIsClippedToScreen(true); }

    public static void setTranslationY(RenderNode node, float value) { node.setTranslationY(value); }
    public static void setTranslationX(RenderNode node, float value) { node.setTranslationX(value); }
    public static void setRotationZ(RenderNode node, float value) { node.setRotationZ(value); }
    /**
     * Only the Y rotation is reset to zero; the Z rotation is set separately through setRotationZ.
     */
    public static void resetRotationY(RenderNode node) { node.setRotationY(0f); }
    public static void setClipToBounds(RenderNode node, boolean value) { node.setClipToBounds(value); }
    /**
     * Arguments are left, top, right and bottom, in that order.
     */
    public static void setPosition(RenderNode node, int l, int t, int r, int b) { node.setPosition(l, t, r, b); }
    public static void setAmbientShadowColor(RenderNode node, int color) { node.setAmbientShadowColor(color); }
    public static void setSpotShadowColor(RenderNode node, int color) { node.setSpotShadowColor(color); }

    /**
     * Arguments are width, height and frame rate.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int w, int h, int fps) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(w, h, fps);
    }
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // Uses 1280x720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    // Intentionally empty.
    public static void noOp() {
    }
}
