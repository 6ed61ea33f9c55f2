/*
 * Exposes onHit to page JavaScript. Each call records the elapsed-realtime clock and posts a
 * HitResultRunnable to the view, carrying the JSON, the shared touch and throttle references and
 * the controller. All checks and the handler call therefore run on the view's thread rather than
 * the JavaScript bridge thread.
 */
package com.lannoro.ui;

import android.os.SystemClock;
import android.webkit.JavascriptInterface;

import app.core.BrowserController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HitTestBridge {
    public final BrowserController controller;
    public final BrowserView browserView;
    public final Ref.LongRef throttleMillis;
    public final Ref.LongRef touchEventEvaluateCompleteMillis;

    public HitTestBridge(BrowserView browserView, Ref.LongRef lastTime, Ref.LongRef throttle, BrowserController controller) {
        this.browserView = browserView;
        this.touchEventEvaluateCompleteMillis = lastTime;
        this.throttleMillis = throttle;
        this.controller = controller;
    }

    @JavascriptInterface
    public final void onHit(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // The time is taken when the call arrives, before posting, so any queue delay on the view
        // does not count against the 1500 ms window that the runnable checks.
        long nowMillis = SystemClock.elapsedRealtime();
        BrowserView view = this.browserView;
        Ref.LongRef lastTime = this.touchEventEvaluateCompleteMillis;
        Ref.LongRef throttle = this.throttleMillis;
        BrowserController browserController = this.controller;
        view.post(new HitResultRunnable(view, nowMillis, lastTime, throttle, browserController, this, json));
    }
}
