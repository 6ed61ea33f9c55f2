package app.core

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannoro.ui.Prefs

/**
 * The browser screen's tabs together with the built-in pages opened over them. Pages are kept in
 * the order they were opened; the last one is the page shown, and back closes it first.
 */
class TabState(val tabs: TabList) {
    val pages: SnapshotStateList<BackEntry> = mutableStateListOf()

    /** The same pages, under the name the page handlers read. */
    @JvmField
    val entries: List<BackEntry> = pages

    /** The active tab's controller. */
    val controller: BrowserController
        get() = tabs.tabs[tabs.activeIndex].state

    /** Opens [page] over the current tab. */
    fun open(page: BackEntry) {
        pages.add(page)
    }

    /** Closes the page on top, if any. */
    fun pop() {
        pages.removeLastOrNull()
    }

    /** Closes every open page. */
    fun clear() {
        pages.clear()
    }

    /** Adds a tab and selects it. */
    fun addTab(): IndexedState = tabs.addTab()

    /**
     * Shows the tab at [index] (a card of the 窗口 sheet). Nothing happens for the tab already
     * shown or an index outside the list. A tab that was put to sleep loads its page again once
     * shown, and [toast] says so.
     */
    fun selectTab(index: Int, toast: (String) -> kotlin.Unit) {
        val browser = tabs.tabs.getOrNull(index)?.state ?: return
        if (index == tabs.activeIndex) return
        tabs.select(index)
        if (browser.statusBarBg.value) {
            browser.statusBarBg.value = false
            toast("这个标签之前被休眠过，正在重新加载")
        }
    }

    /**
     * Opens a new tab, which becomes the active one, and searches [query] there with the engine
     * the `engine` setting names (百度 when none is saved); an address is opened as it is.
     */
    fun searchInNewTab(query: String, context: Context) {
        val browser = addTab().state
        browser.searchEngineUrl = SearchEngines.findSearchUrl(Prefs.load(context)[Prefs.ENGINE] ?: "百度")
        browser.search(query)
    }
}
