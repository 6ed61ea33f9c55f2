package app.core;

import android.webkit.WebView;

/**
 * A runnable a WebView posts to itself after its page was restyled in place: it redraws the view,
 * so the next frame shows the page under its new style. WebViewConfigurator posts kind 0 after it
 * switched the page's dark style.
 */
public final class PostAction implements Runnable {
    public final WebView webView;
    public final int kind;

    public PostAction(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.webView.invalidate();
    }
}
