package app.core

import android.content.Context
import kotlin.Unit

/**
 * What the browser screen does for its address bar and overlay pages: it submits what was typed
 * to the active tab, closes the page on top, opens links in new tabs, pins the page to the home
 * screen and flips the site's dark mode exemption.
 */
class BrowserHost(
    private val tabState: TabState,
) {
    /**
     * Runs what was typed in the active tab: the controller loads a URL and searches anything
     * else with its engine. A blank entry does nothing.
     */
    fun submitQuery(input: String) {
        if (input.isBlank()) return
        tabState.controller.search(input)
    }

    /** Closes the overlay page on top. */
    fun closeOverlay() {
        tabState.pop()
    }

    /**
     * Opens [url] in a new tab, which becomes the active one. The new tab searches with the same
     * engine as [controller].
     */
    fun openInNewTab(url: String, controller: BrowserController, tabs: TabManager) {
        val tab = tabs.addTab()
        tab.state.searchEngineUrl = controller.searchEngineUrl
        tab.state.loadUrl(url)
    }

    /**
     * Puts the current page on the home screen as a pinned shortcut that opens it in this app
     * (the settings page's 把当前网页放到手机桌面); [onMessage] tells how it went.
     */
    fun sharePage(context: Context, controller: BrowserController, onMessage: (String) -> Unit) {
        NavigationHandler(controller, onMessage, context, 13).invoke()
    }

    /**
     * Flips whether the current page's site keeps its own colours under the web dark mode, and
     * applies the change to the page at once (the settings page's 此网站跳过网页深色模式);
     * [featureFlags] tell whether dark mode is on and [onMessage] shows the result.
     */
    fun openPageInfo(
        context: Context,
        controller: BrowserController,
        onMessage: (String) -> Unit,
        featureFlags: Map<String, Any?>,
    ) {
        ActionRunner(context, controller, onMessage, featureFlags, 4).invoke()
    }
}
