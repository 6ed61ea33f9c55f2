package app.core

import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * Receives the answer of the dock's `jump` script: "bottom" when it scrolled the page to the
 * bottom, "top" when it scrolled back to the top, "none" when the page has no scroller. The
 * script scrolls the page's own scroller, which the WebView's scrollY does not show, so the
 * answer tells the dock which way the next jump goes.
 */
class JumpResultCallback(
    private val controller: BrowserController,
    private val webView: WebView,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // The answer only applies while the controller still shows the WebView the script ran in.
        if (controller.webView !== webView) return
        // evaluateJavascript hands the string back JSON-quoted, so the quotes are removed first.
        when (value?.trim('"')) {
            "bottom" -> controller.updateAtTop(false)
            "top" -> controller.updateAtTop(true)
        }
    }
}
