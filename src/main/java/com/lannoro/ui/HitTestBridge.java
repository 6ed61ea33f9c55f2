package com.lannoro.ui;

import android.os.SystemClock;
import android.webkit.JavascriptInterface;

import app.core.BrowserController;
import app.core.CoroutineState2;
import app.core.Intrinsics;

/**
 * Script bridge for hit reports; it keeps no state of its own and passes its shared timestamp
 * holders to each HitResultRunnable.
 */
public final class HitTestBridge {
    public final BrowserController controller;
    public final BrowserView browserView;
    public final CoroutineState2 throttleMillis;
    public final CoroutineState2 touchEventEvaluateCompleteMillis;

    public HitTestBridge(BrowserView browserView, CoroutineState2 lastTime, CoroutineState2 throttle, BrowserController controller) {
        this.browserView = browserView;
        this.touchEventEvaluateCompleteMillis = lastTime;
        this.throttleMillis = throttle;
        this.controller = controller;
    }

    @JavascriptInterface
    public final void onHit(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        long nowMillis = SystemClock.elapsedRealtime();
        BrowserView view = this.browserView;
        CoroutineState2 lastTime = this.touchEventEvaluateCompleteMillis;
        CoroutineState2 throttle = this.throttleMillis;
        BrowserController browserController = this.controller;
        view.post(new HitResultRunnable(view, nowMillis, lastTime, throttle, browserController, this, json));
    }
}
