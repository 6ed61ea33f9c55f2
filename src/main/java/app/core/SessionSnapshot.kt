package app.core

/**
 * The tabs saved by BrowserUtils.saveSession, restored by TabList at start: each tab's page and
 * history, and the index of the tab that was active.
 */
data class SessionSnapshot(
    val tabs: List<Tab>,
    val activeIndex: Int,
) {
    /** One saved tab: the address and title of its page, and its back history, oldest first. */
    data class Tab(
        val url: String,
        val title: String,
        val history: List<String>,
    )
}
