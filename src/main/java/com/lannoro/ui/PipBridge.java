package com.lannoro.ui;

import android.os.SystemClock;
import android.webkit.JavascriptInterface;

import app.core.BrowserController;
import app.core.CoroutineState2;

public final class PipBridge {
    public final BrowserController controller;
    public final CoroutineState2 lastVideoPipHidePipMillis;
    public final BrowserView browserView;

    public PipBridge(BrowserView browserView, CoroutineState2 lastTime, BrowserController controller) {
        this.browserView = browserView;
        this.lastVideoPipHidePipMillis = lastTime;
        this.controller = controller;
    }

    @JavascriptInterface
    public final void pip(int x, int y) {
        long now = SystemClock.elapsedRealtime();
        CoroutineState2 lastTime = this.lastVideoPipHidePipMillis;
        BrowserView view = this.browserView;
        BrowserController browserController = this.controller;
        view.post(new VideoPipRunnable(now, lastTime, view, browserController));
    }
}
