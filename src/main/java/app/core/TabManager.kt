package app.core

/**
 * The browser screen's tabs. The tree keeps them in [TabList]; the screen content reads them under
 * this name, as a list of items with a controller each and a count.
 */
typealias TabManager = TabList

/** The open tabs in their order. */
val TabList.items: List<IndexedState>
    get() = tabs

/** The number of open tabs, as the home page shows it. */
fun TabList.tabCount(): Int = tabs.size

/** The tab's own browser controller. */
val IndexedState.controller: BrowserController
    get() = state
