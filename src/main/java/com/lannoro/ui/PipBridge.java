/*
 * Exposes pip to page JavaScript. Each call records the elapsed-realtime clock and posts a
 * VideoPipRunnable with the shared timestamp reference and the controller, so the decision is made
 * on the view's thread. The x and y arguments are not passed on.
 */
package com.lannoro.ui;

import android.os.SystemClock;
import android.webkit.JavascriptInterface;

import app.core.BrowserController;
import kotlin.jvm.internal.Ref;

public final class PipBridge {
    public final BrowserController controller;
    public final Ref.LongRef lastVideoPipHidePipMillis;
    public final BrowserView browserView;

    public PipBridge(BrowserView browserView, Ref.LongRef lastTime, BrowserController controller) {
        this.browserView = browserView;
        this.lastVideoPipHidePipMillis = lastTime;
        this.controller = controller;
    }

    @JavascriptInterface
    public final void pip(int x, int y) {
        // The time is taken when the call arrives, so the runnable measures the age of the stored
        // timestamp against the moment of the request, not the moment it runs.
        long now = SystemClock.elapsedRealtime();
        Ref.LongRef lastTime = this.lastVideoPipHidePipMillis;
        BrowserView view = this.browserView;
        BrowserController browserController = this.controller;
        view.post(new VideoPipRunnable(now, lastTime, view, browserController));
    }
}
