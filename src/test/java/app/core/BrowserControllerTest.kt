/*
 * Feeds typed text to a BrowserController wired to a WebView and reads what the WebView was last
 * asked to load, so each case checks both that URL and the controller's currentUrl.
 */
package app.core

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What typed text makes the page's WebView load (job: open a URL or search from the address bar). */
@RunWith(RobolectricTestRunner::class)
class BrowserControllerTest {
    private val webView = WebView(RuntimeEnvironment.getApplication())
    private val controller = BrowserController().also {
        it.webView = webView
        // Search words end up after this prefix in form encoding: the space in 猫 咪 becomes + and
        // each character becomes its UTF-8 bytes in percent form.
        it.searchEngineUrl = "https://www.baidu.com/s?wd="
    }

    @Test
    fun wordsSearchWithTheEngineAndHostsOpenOverHttps() {
        controller.search("猫 咪")
        assertEquals("https://www.baidu.com/s?wd=%E7%8C%AB+%E5%92%AA", shadowOf(webView).lastLoadedUrl)
        controller.search("example.org")
        assertEquals("https://example.org", shadowOf(webView).lastLoadedUrl)
        assertEquals("https://example.org", controller.currentUrl)
    }

    @Test
    fun blankInputAndOtherSchemesLoadNothing() {
        controller.search("   ")
        controller.loadUrl("javascript:alert(1)")
        // Neither blank input nor a javascript: address reaches the WebView, so lastLoadedUrl
        // stays null and currentUrl keeps its starting about:blank.
        assertNull(shadowOf(webView).lastLoadedUrl)
        assertEquals("about:blank", controller.currentUrl)
    }
}
