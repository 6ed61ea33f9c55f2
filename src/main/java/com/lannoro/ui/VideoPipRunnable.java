/*
 * Decides, on the view's thread, whether a picture-in-picture request posted by PipBridge reaches
 * the controller's onVideoPip handler. It does nothing while a player session is active or the
 * floating player window is showing. Otherwise the shared timestamp must be set and at most 1500
 * ms older than the request, and the view must be focused and shown.
 */
package com.lannoro.ui;

import android.widget.FrameLayout;

import app.core.BrowserController;
import kotlin.jvm.functions.Function1;
import app.core.PlayerController2;
import app.core.PlayerFloatWindow;
import app.core.PlayerSessionState;
import kotlin.jvm.internal.Ref;

public final class VideoPipRunnable implements Runnable {
    public final Ref.LongRef longPressState;
    public final BrowserView browserView;
    public final BrowserController controller;
    public final long postTime;

    public VideoPipRunnable(long currentTime, Ref.LongRef lastTime, BrowserView browserView, BrowserController controller) {
        this.postTime = currentTime;
        this.longPressState = lastTime;
        this.browserView = browserView;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The shared value is read once, so the age check and the zero check both use the same
        // value.
        long timestamp = longPressState.element;
        BrowserView state = this.browserView;
        boolean state2 = state.hasWindowFocus();
        boolean state3 = state.isShown();
        boolean z = ((PlayerSessionState) PlayerController2.state.getValue()).active;
        FrameLayout frameLayout = PlayerFloatWindow.overlayRoot;
        boolean state4 = PlayerFloatWindow.isShowing();
        if (z || state4) {
            return;
        }
        long timestamp2 = postTime - timestamp;
        // Only react to a long press at most 1.5 s old on a visible, focused view
        if (timestamp <= 0 || 0 > timestamp2 || timestamp2 >= 1501 || !state2 || !state3) {
            return;
        }
        Function1 function1 = this.controller.jsBridge.getOnVideoPip();
        if (function1 != null) {
            function1.invoke(this.controller);
        }
    }
}
