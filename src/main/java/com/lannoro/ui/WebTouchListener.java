package com.lannoro.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Touch recorder of the browser WebView; it never consumes a touch. Each touch-down stamps the
 * two timestamp holders with the current elapsed time: the video bridge and the long-press bridge
 * accept a page's request only shortly after a real touch. Every event records the touch point in
 * view pixels, which the long-click listener probes for a video.
 */
public final class WebTouchListener implements View.OnTouchListener {
    public final Ref.LongRef videoTouch;
    public final Ref.LongRef longPressTouch;
    public final Ref.FloatRef x;
    public final Ref.FloatRef y;

    public WebTouchListener(Ref.LongRef videoTouch, Ref.LongRef longPressTouch, Ref.FloatRef x, Ref.FloatRef y) {
        this.videoTouch = videoTouch;
        this.longPressTouch = longPressTouch;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.elapsedRealtime();
            this.videoTouch.element = now;
            this.longPressTouch.element = now;
        }
        this.x.element = event.getX();
        this.y.element = event.getY();
        return false;
    }
}
