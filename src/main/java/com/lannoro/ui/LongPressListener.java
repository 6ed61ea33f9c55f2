/*
 * Handles long clicks on the browser view using WebView's hit-test result. For links, images and
 * email addresses it sends a HitEvent to the controller's onLongPress handler, records the time
 * and consumes the click. Otherwise it runs a script at the touch point held in the shared x and y
 * references to look for a video element. JsResultCallback then handles that script's result
 * later.
 */
package com.lannoro.ui;

import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Ref;
import app.core.BrowserController;
import kotlin.jvm.functions.Function1;
import app.core.HitEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LongPressListener implements View.OnLongClickListener {
    public final BrowserController controller;
    public final Ref.FloatRef x;
    public final Ref.FloatRef y;
    public final Ref.LongRef lastLongPress;
    public final BrowserView browserView;

    public LongPressListener(BrowserView browserView, BrowserController controller, Ref.LongRef lastLongPress, Ref.FloatRef x, Ref.FloatRef y) {
        this.browserView = browserView;
        this.controller = controller;
        this.lastLongPress = lastLongPress;
        this.x = x;
        this.y = y;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View it) {
        BrowserView view = this.browserView;
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        Intrinsics.checkNotNullExpressionValue(hitTestResult, "getHitTestResult(...)");
        int type = hitTestResult.getType();
        String extra = hitTestResult.getExtra();
        if (extra == null) {
            extra = "";
        }
        // These are WebView.HitTestResult types: 4 is EMAIL_TYPE, 5 IMAGE_TYPE, 7 SRC_ANCHOR_TYPE
        // and 8 SRC_IMAGE_ANCHOR_TYPE. An image inside a link therefore counts as a link.
        boolean isEmail = type == 4;
        boolean isLink = type == 7 || type == 8;
        boolean isImage = type == 5;
        if (!isLink && !isImage && !isEmail) {
            // Nothing recognised under the finger: look for a video element at the touch point
            view.evaluateJavascript("(function(){var d=window.devicePixelRatio||1;if(window.visualViewport&&window.visualViewport.scale)d*=window.visualViewport.scale;var el=document.elementFromPoint(" + this.x.element + "/d," + this.y.element + "/d);while(el&&el.tagName!=='VIDEO')el=el.parentElement;if(!el||!el.getClientRects().length)return null;return JSON.stringify({src:el.currentSrc||el.src||'',t:Math.round((el.currentTime||0)*1000)});})()", new JsResultCallback(view, this.lastLongPress, this.controller));
            // Returns false so default long-click handling still runs, since the probe result only
            // arrives asynchronously.
            return false;
        }
        // A recognised type with a blank extra, or with no handler registered, falls through to
        // false and records no time.
        if (!StringsKt.isBlank(extra)) {
            Function1 onLongPress = this.controller.jsBridge.getOnLongPress();
            if (onLongPress != null) {
                String link = isLink ? extra : "";
                String image = isImage ? extra : "";
                String email = isEmail ? extra : "";
                // Only the field that matches the type carries the extra; the others are empty
                // strings, video is null and the time is 0.
                onLongPress.invoke(new HitEvent(48, 0L, link, email, image, null, isLink));
                this.lastLongPress.element = SystemClock.elapsedRealtime();
                return true;
            }
        }
        return false;
    }
}
