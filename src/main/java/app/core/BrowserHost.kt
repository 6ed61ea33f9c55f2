package app.core

import android.content.Context
import kotlin.Unit

/**
 * What the browser screen does for its address bar and overlay pages: it submits what was typed
 * to the active tab, closes the page on top, opens links in new tabs and shares the page.
 */
class BrowserHost(
    private val tabState: TabState,
    private val toast: (String) -> Unit,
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

    /** Shares the current page's address and title. */
    fun sharePage(context: Context, controller: BrowserController, onNavigate: (String) -> Unit) {
        BrowserHelpers.shareLink(context, controller.currentUrl, controller.currentTitle, toast)
    }

    /** Shows the current page's address. */
    fun openPageInfo(
        context: Context,
        controller: BrowserController,
        onNavigate: (String) -> Unit,
        featureFlags: Map<String, Any?>,
    ) {
        toast(controller.currentUrl)
    }
}
