/*
 * Receives the result of an evaluateJavascript call and handles it in one of two ways, chosen by
 * the constructor. Kind 0 passes the string and a handler to BrowserView.runSelectedTextCallback.
 * Kind 1 parses the video probe result started by LongPressListener. The subject and target fields
 * hold different types for each kind, and onReceiveValue casts them to match.
 */
package com.lannoro.ui;

import android.os.SystemClock;
import android.util.Log;
import android.webkit.ValueCallback;

import app.core.BrowserController;
import kotlin.jvm.functions.Function1;
import app.core.HitEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.core.Results;
import app.core.StringUtils;
import app.core.Unit;

import org.json.JSONObject;
import org.json.JSONTokener;
import kotlin.jvm.internal.Ref;

public final class JsResultCallback implements ValueCallback {
    public final int kind;
    public final Object subject;
    public final Object target;

    public JsResultCallback(BrowserView browserView, Function1 callback) {
        this.kind = 0;
        this.subject = browserView;
        this.target = callback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                String str = (String) obj;
                BrowserView.runSelectedTextCallback((BrowserView) this.subject, function1, str);
                return;
            default:
                // Result of the video probe script run on a long press
                Ref.LongRef lastLongPress = (Ref.LongRef) this.subject;
                BrowserController controller = (BrowserController) this.target;
                String payload = (String) obj;
                // evaluateJavascript delivers the script value JSON-encoded. A null result arrives
                // as "null", and a returned string arrives wrapped in quotes.
                String obj2 = payload != null ? StringUtils.trim(payload).toString() : null;
                if (obj2 == null) {
                    obj2 = "";
                }
                // Skips the literal null and any result of two characters or fewer, such as an
                // empty quoted string, since neither can hold an object with a source.
                if (obj2.equals("null") || obj2.length() <= 2) {
                    return;
                }
                Object result;
                try {
                    // The first decode unwraps the quoted JSON string into the object text, and
                    // the second turns that text into a JSONObject.
                    String json = new JSONTokener(obj2).nextValue().toString();
                    JSONObject data = new JSONObject(json);
                    String src = data.optString("src");
                    Intrinsics.checkNotNull(src);
                    if (!StringUtils.isBlank(src)) {
                        // The long-press time is stamped whenever a source is found, even if no
                        // handler is registered.
                        lastLongPress.element = SystemClock.elapsedRealtime();
                        Function1 onLongPress = controller.jsBridge.getOnLongPress();
                        if (onLongPress != null) {
                            // The handler's Boolean result is not used; the callback behaves the
                            // same whatever it returns.
                            Boolean bool = (Boolean) onLongPress.invoke(new HitEvent(15, data.optLong("t"), null, null, null, src, false));
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Failures are only logged, so a bad probe result never throws back into the
                // WebView callback.
                Throwable error = Results.exceptionOrNull(result);
                if (error != null) {
                    Log.w("LongPress", "video probe parse failed: " + error);
                }
                return;
        }
    }

    public JsResultCallback(BrowserView view, Ref.LongRef lastLongPress, BrowserController controller) {
        this.kind = 1;
        this.subject = lastLongPress;
        this.target = controller;
    }
}
