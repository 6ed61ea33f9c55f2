package app.core;

import android.graphics.Rect;
import android.view.View;

import java.util.Arrays;

/**
 * Keeps the system back gesture off the browser WebView's side edges (Android 10 and later), so
 * the edge swipe that switches tabs reaches the page view. On every layout a strip edgeWidth wide
 * at each side is excluded, exclusionHeight tall (the system honours at most 200 dp per edge),
 * centred vertically.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int exclusionHeight;
    public final int edgeWidth;

    public LayoutChangeListener(int exclusionHeight, int edgeWidth) {
        this.exclusionHeight = exclusionHeight;
        this.edgeWidth = edgeWidth;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        int stripHeight = Math.min(this.exclusionHeight, height);
        int stripTop = (height - stripHeight) / 2;
        view.setSystemGestureExclusionRects(Arrays.asList(
                new Rect(0, stripTop, this.edgeWidth, stripTop + stripHeight),
                new Rect(width - this.edgeWidth, stripTop, width, stripTop + stripHeight)));
    }
}
