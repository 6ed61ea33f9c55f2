/*
 * Runs a deferred geolocation decision for a web page. invoke hands the controller, page URL,
 * chrome client and permission callback to the chrome client's allow routine when kind is 0, and
 * to its deny routine for any other kind, then returns Unit.
 */
package app.core;

import android.webkit.GeolocationPermissions;

import com.lannoro.ui.BrowserChromeClient;
import kotlin.jvm.functions.Function0;

public final class BrowserWebViewAction implements Function0 {
    public final int kind;
    public final BrowserController state;
    public final String url;
    /**
     * Holds the chrome client; the geolocation permission callback is kept in origin.
     */
    public final BrowserChromeClient callback;
    public final GeolocationPermissions.Callback origin;

    public BrowserWebViewAction(BrowserController controller, String url, BrowserChromeClient chromeClient, GeolocationPermissions.Callback callback, int kind) {
        this.kind = kind;
        this.state = controller;
        this.url = url;
        this.callback = chromeClient;
        this.origin = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BrowserChromeClient.allowGeolocation(this.state, this.url, callback, this.origin); return Unit.INSTANCE;
            }
            default: {
                BrowserChromeClient.denyGeolocation(this.state, this.url, callback, this.origin); return Unit.INSTANCE;
            }
        }
    }
}
