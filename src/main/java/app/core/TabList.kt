package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 标签容器
 */
class TabList(restore: SessionSnapshot?) {
    // id 分配器：单调递增
    private var nextId: Int = 1

    private val _tabs: SnapshotStateList<IndexedState> = mutableStateListOf()
    private val _activeIndex: MutableState<Int> = mutableStateOf(0)

    val tabs: SnapshotStateList<IndexedState>
        get() = _tabs

    val activeIndex: Int
        get() = _activeIndex.value

    // 会话恢复标签的数量
    val size: Int
        get() = _size
    private val _size: Int

    init {
        val entries = restore?.tabs ?: emptyList()
        if (entries.isEmpty()) {
            _size = 0
            // A missing or empty snapshot still gives one selected tab, but size stays 0.
            addTab() // 自动选中
        } else {
            _size = entries.size
            for (data in entries) {
                // Ids start at 1 and only increase, so no two tabs in this list share an id.
                val state = IndexedState(nextId++)
                val web = state.state
                var title = data.title
                var url = data.url.trim()
                // 被拦截的地址恢复为空白页
                if (UrlGuard.isBlocked(url)) {
                    url = "about:blank"
                }
                // An empty URL leaves the page state untouched, but history is still restored
                // below.
                if (url.isNotEmpty()) {
                    web.pendingUrl = url
                    web.pendingPage = null
                    web.currentUrl = url
                    if (url == "about:blank") {
                        title = ""
                    }
                    web.currentTitle = title
                    web.canReload = !url.startsWith("http://")
                    web.errStatus = null
                }
                // 恢复历史记录（最多 50 条）
                val history = web.forwardQueue
                history.clear()
                // Blank entries are dropped before the cap is applied, so up to 50 non-blank
                // entries are kept.
                for (entry in data.history.asSequence().map { it.trim() }.filter { it.isNotEmpty() }.take(50)) {
                    history.addLast(entry)
                }
                web.canGoBack = history.isNotEmpty()
                tabs += state
            }
            // This clamps a stale index. For example, 7 with 3 tabs becomes 2, and a negative
            // index becomes 0.
            _activeIndex.value = ((restore!!.activeIndex).coerceIn(0, tabs.lastIndex))
        }
    }

    /**
     * 添加标签
     */
    fun addTab(): IndexedState {
        val s = IndexedState(nextId++)
        tabs += s
        _activeIndex.value = tabs.lastIndex
        return s
    }

    /**
     * Makes the tab at [index] the active one. An index outside the list changes nothing.
     */
    fun select(index: Int) {
        if (index in tabs.indices) {
            _activeIndex.value = index
        }
    }

    /**
     * Closes the tab at [index] and releases its page; an index outside the list changes nothing.
     * The active tab stays active when a tab before or after it closes. When the active tab
     * closes, the tab that took its place becomes active, or the one before it when it was the
     * last. Closing the only tab leaves one new blank tab, as a list always holds one.
     */
    fun closeTab(index: Int) {
        if (index !in tabs.indices) return
        val closed = tabs.removeAt(index)
        if (tabs.isEmpty()) {
            addTab()
        } else if (index < activeIndex || activeIndex > tabs.lastIndex) {
            _activeIndex.value = activeIndex - 1
        }
        closed.state.release()
    }
}
