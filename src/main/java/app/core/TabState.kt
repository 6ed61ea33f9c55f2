package app.core

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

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
}
