/*
 * After a half-second pause, saves every tab's state and the active index as the session.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun submitTabs(tabList: TabList) {
    delay(500L)

    val queue = tabList.tabs.mapTo(mutableListOf()) { it.state.saveState() }
    val pointer = tabList.activeIndex

    BrowserUtils.saveSession(queue,pointer)
}
