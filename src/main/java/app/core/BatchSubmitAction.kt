package app.core

import kotlinx.coroutines.delay

suspend fun submitTabs(tabList: TabList) {
    // Cancelling the caller during this 500 ms wait skips the save.
    delay(500L)

    val queue = tabList.tabs.mapTo(mutableListOf()) { it.state.toModel() }
    val pointer = tabList.getActiveIndex()

    BrowserUtils.saveSession(queue,pointer)
}
