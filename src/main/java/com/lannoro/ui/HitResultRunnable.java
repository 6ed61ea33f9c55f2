/*
 * Runs on the view's thread after HitTestBridge receives a JSON hit report from page script, and
 * turns that report into a long-press HitEvent for the controller's onLongPress handler. It acts
 * only while the view is focused and shown. The report must arrive within 1500 ms after the time
 * held in the shared touch reference. It also acts at most once per 600 ms, measured through the
 * shared throttle reference, which it updates.
 */
package com.lannoro.ui;

import app.core.BrowserController;
import kotlin.jvm.functions.Function1;
import app.core.HitEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.core.StringUtils;

import org.json.JSONObject;
import kotlin.jvm.internal.Ref;

public final class HitResultRunnable implements Runnable {
    /**
     * Shared with HitTestBridge and every runnable it posts, so each accepted report throttles the
     * ones that follow it.
     */
    public final Ref.LongRef throttleMillis;
    public final Ref.LongRef touchEventEvaluateCompleteMillis;
    public final String json;
    public final long nowMillis;
    public final BrowserView browserView;
    public final BrowserController controller;

    public HitResultRunnable(BrowserView browserView, long nowMillis, Ref.LongRef lastTime, Ref.LongRef throttle, BrowserController controller, HitTestBridge bridge, String jsonPayload) {
        this.browserView = browserView;
        this.nowMillis = nowMillis;
        this.touchEventEvaluateCompleteMillis = lastTime;
        this.throttleMillis = throttle;
        this.controller = controller;
        this.json = jsonPayload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String payload = this.json;
        BrowserView state = this.browserView;
        if (state.hasWindowFocus() && state.isShown()) {
            // A negative gap means the touch time was set after this report was stamped. Such
            // reports are ignored, as are gaps of 1501 ms or more. Example: touch at 10000 and
            // report at 11200 gives 1200, which is accepted; a report at 11600 gives 1600, which
            // is dropped.
            long elapsed = this.nowMillis - this.touchEventEvaluateCompleteMillis.element;
            if (0 <= elapsed && elapsed < 1501) {
                // Ignore hits reported less than 600 ms after the previous one
                Ref.LongRef launch = this.throttleMillis;
                if (this.nowMillis - launch.element >= 600) {
                    // The throttle time is set before the handler check and the parse. A report
                    // later dropped for a missing handler, blank fields or bad JSON still opens a
                    // new 600 ms window.
                    launch.element = this.nowMillis;
                    Function1 function1 = this.controller.jsBridge.getOnLongPress();
                    if (function1 != null) {
                        try {
                            JSONObject data = new JSONObject(payload);
                            String link = data.optString("link");
                            String image = data.optString("image");
                            String video = data.optString("video");
                            Intrinsics.checkNotNull(link);
                            // Returns without an event only when link, image and video are all
                            // blank. Any one of them being non-blank is enough to report.
                            if (StringUtils.isBlank(link)) {
                                Intrinsics.checkNotNull(image);
                                if (StringUtils.isBlank(image)) {
                                    Intrinsics.checkNotNull(video);
                                    if (StringUtils.isBlank(video)) {
                                        return;
                                    }
                                }
                            }
                            Intrinsics.checkNotNull(image);
                            // The final HitEvent flag is true exactly when a non-blank link was
                            // reported.
                            boolean state2 = !StringUtils.isBlank(link);
                            Intrinsics.checkNotNull(video);
                            // optLong gives 0 when "t" is absent or not numeric.
                            long time = data.optLong("t");
                            function1.invoke(new HitEvent(2, time, link, null, image, video, state2));
                            return;
                        } catch (Throwable th) {
                            // The failure is wrapped and discarded, so malformed JSON or a
                            // throwing handler ends the run without any effect.
                            ResultKt.createFailure(th);
                        }
                    }
                }
            }
        }
    }
}
