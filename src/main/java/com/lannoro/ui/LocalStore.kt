/*
 * Keeps the browser's local lists (history, bookmarks and folders, downloads, reading list, home
 * shortcuts, workspaces, offline snapshots and an operation log) as one immutable LocalData
 * snapshot in Compose state, and rewrites the whole JSON file after every change. Each mutator
 * builds a new snapshot through the private with() helper, which copies every field it is not
 * given, including the sync fields this code never edits. It then hands that snapshot to commit(),
 * which prunes old log entries, publishes the snapshot and writes it through a temporary file.
 * init must run first, because before it file() is null and changes stay in memory only. Deletions
 * put a log entry at the front of the log list.
 */
package com.lannoro.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.core.AddUrlResult
import app.core.BookmarkItem
import app.core.BrowserUtils
import app.core.Download
import app.core.DownloadEntry
import app.core.HistoryEntry
import app.core.ImportedBookmark
import app.core.LocalData
import app.core.OpLogEntry
import app.core.Shortcut
import app.core.Workspace
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * 本机数据 —— 历史、收藏、收藏夹、下载记录、稍后读、主页快捷方式、标签组、离线快照和操作日志，
 * 整份存在 filesDir/cb-local.json。
 *
 * [data] 是一份不可变的 [LocalData]，放在 Compose 状态里，界面读它就会随变更重组。每次变更都换一份新的
 * [data] 并整份写盘。删除类操作会在操作日志里记一条「删了什么」。
 */
object LocalStore {

    /**
     * The file lives directly in filesDir; renaming it makes existing installs start from empty
     * data.
     */
    private const val FILE_NAME = "cb-local.json"
    /**
     * Written into the JSON as "version", but read() never checks it.
     */
    private const val VERSION = 1

    /**
     * Also serves as the "already initialized" flag, and gives file() its directory; while it is
     * null, commit() updates memory but writes nothing.
     */
    private var appContext: Context? = null

    /** 当前的整份本机数据；[init] 之前是空的。 */
    var data: LocalData by mutableStateOf(emptyData())
        /**
         * Only this object replaces the snapshot: init sets it once, and every later change goes
         * through commit().
         */
        private set

    /** 操作日志只留这么久（30 天），更早的记录在读入和每次写盘时丢掉。 */
    private const val LOG_KEEP_MS = 30L * 24 * 60 * 60 * 1000

    /** 读入 cb-local.json。只有第一次调用生效；读不出时从空数据开始。 */
    fun init(context: Context) {
        // A second call returns here, so a later context, or a file changed on disk, is ignored.
        if (appContext != null) return
        appContext = context.applicationContext
        // When the file is missing or unreadable, the store starts empty, and the first commit()
        // then overwrites the file with that empty-based snapshot.
        data = read()?.let { it.with(logs = freshLogs(it.logList)) } ?: emptyData()
    }

    // ── 网址与时间的显示 ─────────────────────────────────────────────

    /**
     * URL 的主机名（去掉协议、账号、端口、路径、查询和片段，转小写）。没有 "://" 的地址（如 about:blank）
     * 原样返回去掉首尾空白的结果。
     */
    fun hostOf(url: String): String {
        val trimmed = url.trim()
        // Example: "about:blank" and "mailto:x" come back trimmed but otherwise unchanged.
        if (!trimmed.contains("://")) return trimmed
        // Each cut leaves the string whole when its delimiter is missing, so a URL without a path,
        // user or port passes through those steps untouched.
        val host = trimmed.substringAfter("://")
            .substringBefore('/')
            .substringBefore('?')
            .substringBefore('#')
            .substringAfterLast('@')
            .substringBefore(':')
            .lowercase()
        return host.ifEmpty { trimmed }
    }

    /** 列表行里的时间，例如「3月7日 14:05」。 */
    fun timeText(time: Long): String = SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(Date(time))

    /** 带年份的完整时间，例如「2024年3月7日 14:05」。 */
    fun dateTimeText(time: Long): String = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(Date(time))

    /** 按本机日历把时间分到「今天」「昨天」「更早」三段之一；晚于今天的时间也算「今天」。 */
    fun dayBucket(time: Long): String {
        // Any time at or after today's start lands in 今天, including future times.
        val today = BrowserUtils.startOfDay(System.currentTimeMillis())
        return when {
            time >= today -> "今天"
            // With today as a day start, today - 1 is the last millisecond of the previous day, so
            // its day start is the lower bound of 昨天.
            time >= BrowserUtils.startOfDay(today - 1) -> "昨天"
            else -> "更早"
        }
    }

    /** 一条收藏的单行文本：「标题 网址」，标题为空时只有网址。 */
    @JvmStatic
    fun bookmarkLine(item: BookmarkItem): String =
        if (item.title.isBlank()) item.url else "${item.title} ${item.url}"

    // ── 历史 ─────────────────────────────────────────────────────────

    /**
     * 记一次访问，新的排在最前。最前一条就是同一网址时（刷新、同页跳转）只更新它的标题和时间。
     */
    @Synchronized
    fun visit(url: String, title: String) {
        // The URL is stored trimmed, and a blank title is replaced by the host.
        val clean = url.trim()
        if (clean.isEmpty()) return
        val entry = HistoryEntry(title.ifBlank { hostOf(clean) }, clean, System.currentTimeMillis())
        val history = data.historyList
        // Only the newest entry is checked. With history [A, B], visiting A again replaces A at
        // the front, but visiting B adds a second B entry.
        val rest = if (history.firstOrNull()?.url == clean) history.drop(1) else history
        commit(data.with(history = listOf(entry) + rest))
    }

    /** 清空浏览记录，并在操作日志里记下清了多少条。 */
    @Synchronized
    fun clearHistory() {
        // The count is read before the list is emptied, so the log records how many entries were
        // removed.
        val count = data.history.size
        commit(data.with(history = emptyList(), logs = withLog("历史", "全部浏览记录", "$count 条")))
    }

    /** 删掉一条浏览记录，并在操作日志里记下删的是哪一条；记录里没有这一条时什么也不做。 */
    @Synchronized
    fun removeHistory(entry: HistoryEntry) {
        // Matching uses HistoryEntry equality, and the list minus operator removes only the first
        // equal entry, so a duplicate equal entry would stay.
        if (entry !in data.historyList) return
        commit(data.with(history = data.historyList - entry, logs = withLog("历史", entry.title, entry.url)))
    }

    /** 清空操作日志。 */
    @Synchronized
    fun clearLogs() {
        // Clearing the log adds no entry of its own.
        commit(data.with(logs = emptyList()))
    }

    /**
     * 清除浏览数据：浏览记录和下载记录。收藏、稍后读、标签组、快捷方式和离线快照都不动，
     * 密码库和访问密码不在这份数据里。
     */
    @Synchronized
    fun clearBrowsingData() {
        // Both counts are taken from the snapshot before it is cleared.
        val historyCount = data.history.size
        val downloadCount = data.downloads.size
        var logs = withLog("历史", "全部浏览记录", "$historyCount 条")
        // The download log entry goes in front of the history one, so the log holds two new
        // entries with the download entry first.
        logs = listOf(newLog("下载记录", "全部下载记录", "$downloadCount 条")) + logs
        commit(data.with(history = emptyList(), downloads = emptyList(), logs = logs))
    }

    // ── 收藏与收藏夹 ─────────────────────────────────────────────────

    /** 是否已收藏这个网址（按去掉首尾空白后的网址比较）。 */
    fun isBookmarked(url: String): Boolean {
        // Reads the current snapshot without the lock.
        val clean = url.trim()
        return data.bookmarkList.any { it.url == clean }
    }

    /**
     * 收藏一页，新的排在最前，放在未分类（收藏夹名为空）里。不是 http / https 的网址或已收藏过的网址
     * 返回 null，什么也不改；标题为空时用主机名。
     */
    @Synchronized
    fun addBookmark(title: String, url: String): BookmarkItem? {
        val clean = url.trim()
        // A duplicate check before adding is what keeps each URL to at most one bookmark when it
        // is added here.
        if (!isWebUrl(clean) || isBookmarked(clean)) return null
        // An empty folder string means uncategorized. The id is a fresh UUID, and new bookmarks
        // start unread (false).
        val item = BookmarkItem(newId(), title.trim().ifBlank { hostOf(clean) }, clean, "", System.currentTimeMillis(), false)
        commit(data.with(bookmarks = listOf(item) + data.bookmarkList))
        return item
    }

    /** 删掉这个网址的所有收藏；删掉了至少一条时返回 true。 */
    @Synchronized
    fun removeBookmarkByUrl(url: String): Boolean {
        val clean = url.trim()
        val removed = data.bookmarkList.filter { it.url == clean }
        if (removed.isEmpty()) return false
        var logs = data.logList
        // Each removed bookmark gets its own log entry, prepended in turn, so the last match ends
        // up first in the log.
        removed.forEach { logs = listOf(newLog("收藏", it.title, it.url)) + logs }
        // Subtracting the matched set removes every bookmark equal to one of them, so all copies
        // with this URL go in one commit.
        commit(data.with(bookmarks = data.bookmarkList - removed.toSet(), logs = logs))
        return true
    }

    /** 按 id 删一条收藏；没有这条时什么也不做。 */
    @Synchronized
    fun removeBookmark(id: String) {
        val item = data.bookmarkList.firstOrNull { it.id == id } ?: return
        // filterNot removes every bookmark carrying this id, though only the first one found is
        // logged.
        commit(data.with(bookmarks = data.bookmarkList.filterNot { it.id == id }, logs = withLog("收藏", item.title, item.url)))
    }

    /** 收藏夹里的收藏，按列表顺序。 */
    fun itemsOf(folder: String): List<BookmarkItem> = data.bookmarkList.filter { it.folder == folder }

    /** 新建收藏夹，排在最后；同名的已存在时什么也不做。 */
    @Synchronized
    fun addFolder(name: String) {
        // Names are compared exactly as given, with no trimming.
        if (name in data.folderList) return
        commit(data.with(folders = data.folderList + name))
    }

    /** 删掉收藏夹，连同夹里的收藏；操作日志里只记收藏夹这一条，写明里面有几条收藏。 */
    @Synchronized
    fun removeFolder(name: String) {
        if (name !in data.folderList) return
        // Bookmarks in the folder are split off and dropped in the same commit as the folder name,
        // so no bookmark is left pointing at a deleted folder.
        val (removed, kept) = data.bookmarkList.partition { it.folder == name }
        commit(data.with(folders = data.folderList - name, bookmarks = kept, logs = withLog("收藏夹", name, "${removed.size} 条收藏")))
    }

    /** 收藏夹改名，夹里的收藏跟着改；原名不存在时什么也不做。 */
    @Synchronized
    fun renameFolder(oldName: String, newName: String) {
        if (oldName !in data.folderList) return
        val folders = data.folderList.map { if (it == oldName) newName else it }
        // folderMoved copies id, title, URL, time and read flag; only the folder name changes.
        val bookmarks = data.bookmarkList.map { if (it.folder == oldName) folderMoved(it, newName) else it }
        commit(data.with(folders = folders, bookmarks = bookmarks))
    }

    /** 把一条收藏挪进收藏夹 [folder]（空串是不放收藏夹）；没有这条时什么也不做。 */
    @Synchronized
    fun moveBookmark(id: String, folder: String) {
        // Also returns early when the bookmark is already in [folder], so no commit or file write
        // happens for a no-op move.
        if (data.bookmarkList.none { it.id == id && it.folder != folder }) return
        commit(data.with(bookmarks = data.bookmarkList.map { if (it.id == id) folderMoved(it, folder) else it }))
    }

    /**
     * 导入收藏（读出来的条目只用标题、网址、收藏夹和时间，id 重新生成）：没有的收藏夹先建上，
     * 已收藏过的网址和不是 http / https 的网址跳过，其余按给出的顺序排在现有收藏后面。返回新加了多少条。
     */
    @Synchronized
    fun importBookmarks(items: List<ImportedBookmark>): Int {
        val folders = data.folderList.toMutableList()
        // seen starts with the existing URLs and grows as items are added, so duplicates inside
        // the import are skipped too, and the first one wins.
        val seen = data.bookmarkList.map { it.url }.toMutableSet()
        val added = ArrayList<BookmarkItem>()
        items.forEach { item ->
            val clean = item.url.trim()
            if (!isWebUrl(clean) || !seen.add(clean)) return@forEach
            val folder = item.folder.trim()
            // A folder is created only when at least one of its imported bookmarks is kept; folder
            // names are trimmed here, unlike addFolder.
            if (folder.isNotEmpty() && folder !in folders) folders += folder
            // The imported timestamp is kept, while the id is always new.
            added += BookmarkItem(newId(), item.title.trim().ifBlank { hostOf(clean) }, clean, folder, item.timestamp, false)
        }
        // Skips the commit and file write when nothing was added and no folder was created.
        if (added.isNotEmpty() || folders.size != data.folderList.size) {
            commit(data.with(bookmarks = data.bookmarkList + added, folders = folders))
        }
        return added.size
    }

    // ── 稍后读 ───────────────────────────────────────────────────────

    /** 稍后读里是否已有这个网址（按去掉首尾空白后的网址比较）。 */
    fun isInReading(url: String): Boolean {
        // Reads the current snapshot without the lock.
        val clean = url.trim()
        return data.readingList.any { it.url == clean }
    }

    /**
     * 加入稍后读，新的排在最前，标为未读。不是 http / https 的网址返回 null；已在列表里时返回原来那条，
     * 什么也不改。标题为空时用主机名。
     */
    @Synchronized
    fun addReading(title: String, url: String): BookmarkItem? {
        val clean = url.trim()
        if (!isWebUrl(clean)) return null
        // The existing item is returned as it is, so a new title does not replace the stored one
        // and its read flag is kept.
        data.readingList.firstOrNull { it.url == clean }?.let { return it }
        val item = BookmarkItem(newId(), title.trim().ifBlank { hostOf(clean) }, clean, "", System.currentTimeMillis(), false)
        commit(data.with(reading = listOf(item) + data.readingList))
        return item
    }

    /** 按 id 移出稍后读；没有这条时什么也不做。 */
    @Synchronized
    fun removeReading(id: String) {
        // Logged under the kind 阅读.
        val item = data.readingList.firstOrNull { it.id == id } ?: return
        commit(data.with(reading = data.readingList.filterNot { it.id == id }, logs = withLog("阅读", item.title, item.url)))
    }

    /** 把稍后读里的一条标为已读。 */
    @Synchronized
    fun markRead(id: String) {
        // Returns without writing when the id is unknown or already read; there is no method here
        // to mark an item unread again.
        if (data.readingList.none { it.id == id && !it.isRead }) return
        // Rebuilds the item with isRead true and every other field copied.
        commit(data.with(reading = data.readingList.map { if (it.id == id) BookmarkItem(it.id, it.title, it.url, it.folder, it.timestamp, true) else it }))
    }

    // ── 主页快捷方式 ─────────────────────────────────────────────────

    /**
     * 把一页固定到主页，排在最后。不是 http / https 的网址（包括 about:blank）或已固定过的网址返回 false。
     * 标题为空时用主机名。
     */
    @Synchronized
    fun addShortcut(title: String, url: String): Boolean {
        val clean = url.trim()
        // The trimmed URL serves as the shortcut's key, and the key is what makes a shortcut
        // unique.
        if (!isWebUrl(clean) || data.shortcutList.any { it.key == clean }) return false
        val shortcut = Shortcut(clean, title.trim().ifBlank { hostOf(clean) })
        commit(data.with(shortcuts = data.shortcutList + shortcut))
        return true
    }

    /** 取消固定这个网址的快捷方式。 */
    @Synchronized
    fun removeShortcut(url: String) {
        val clean = url.trim()
        val removed = data.shortcutList.filter { it.key == clean }
        // Returns without writing when nothing matches; otherwise every match is logged and
        // removed.
        if (removed.isEmpty()) return
        var logs = data.logList
        removed.forEach { logs = listOf(newLog("快捷方式", it.text, it.key)) + logs }
        commit(data.with(shortcuts = data.shortcutList.filterNot { it.key == clean }, logs = logs))
    }

    /**
     * 拖动排序。[insert] 为 true 时把 [from] 处的快捷方式插到原列表的 [to] 位置之前（[to] 可以等于列表长度，
     * 即排到最后）；为 false 时（拖到另一格的中间）两格互换。位置越界或没有移动时什么也不做。
     */
    @Synchronized
    fun moveShortcut(from: Int, to: Int, insert: Boolean) {
        val list = data.shortcutList.toMutableList()
        // to may equal list.size only for insert; the swap branch checks its own bound below.
        if (from !in list.indices || to < 0 || to > list.size || from == to) return
        if (insert) {
            val item = list.removeAt(from)
            // Removing first shifts later indices down by one, so for a forward move the target
            // becomes to - 1. Example: [A,B,C,D] with from 0, to 3 gives [B,C,A,D]; to 4 gives
            // [B,C,D,A]; from 3, to 0 gives [D,A,B,C].
            list.add(if (to > from) to - 1 else to, item)
        } else {
            // Swapping needs a real second slot, so to == size is rejected here.
            if (to !in list.indices) return
            val item = list[from]
            list[from] = list[to]
            list[to] = item
        }
        commit(data.with(shortcuts = list))
    }

    // ── 标签组（工作区）──────────────────────────────────────────────

    /** 名为 [name] 的标签组里是否已有这个网址（按去掉首尾空白后的网址比较）。 */
    fun workspaceContains(name: String, url: String): Boolean {
        // Any workspace with this name counts, since names are not unique.
        val clean = url.trim()
        return data.workspaceList.any { it.name == name && clean in it.urls }
    }

    /** 新建标签组，排在最后，带上给出的网址。 */
    @Synchronized
    fun addWorkspace(name: String, urls: List<String>): Workspace {
        // The name is trimmed and the URL list is copied as given, without trimming, URL checks or
        // duplicate checks.
        val workspace = Workspace(newId(), name.trim(), urls.toList())
        commit(data.with(workspaces = data.workspaceList + workspace))
        return workspace
    }

    /** 把网址加到 id 为 [workspaceId] 的标签组末尾，结果见 [AddUrlResult]。 */
    @Synchronized
    fun addUrlToWorkspace(workspaceId: String, url: String): AddUrlResult {
        val clean = url.trim()
        // A missing workspace is reported before the URL is checked, so an unknown id with a bad
        // URL gives NO_WORKSPACE.
        val workspace = data.workspaceList.firstOrNull { it.id == workspaceId } ?: return AddUrlResult.NO_WORKSPACE
        if (!isWebUrl(clean)) return AddUrlResult.NOT_ADDABLE
        if (clean in workspace.urls) return AddUrlResult.ALREADY_PRESENT
        // The URL is appended to a new Workspace object; replaceWorkspace swaps it in by identity.
        replaceWorkspace(workspace, Workspace(workspace.id, workspace.name, workspace.urls + clean))
        return AddUrlResult.ADDED
    }

    /** 从 id 为 [workspaceId] 的标签组里移除这个网址。 */
    @Synchronized
    fun removeUrlFromWorkspace(workspaceId: String, url: String) {
        val workspace = data.workspaceList.firstOrNull { it.id == workspaceId } ?: return
        // Unlike addUrlToWorkspace, the URL is compared as given, without trimming.
        if (url !in workspace.urls) return
        // The log target is the URL and the detail names the workspace it left; minus removes the
        // first equal URL.
        replaceWorkspace(workspace, Workspace(workspace.id, workspace.name, workspace.urls - url), withLog("工作区", url, "从「${workspace.name}」移除"))
    }

    /** 标签组改名；id 不存在时什么也不做。 */
    @Synchronized
    fun renameWorkspace(workspaceId: String, name: String) {
        val workspace = data.workspaceList.firstOrNull { it.id == workspaceId } ?: return
        // The new name is stored as given, without the trimming that addWorkspace applies.
        replaceWorkspace(workspace, Workspace(workspace.id, name, workspace.urls))
    }

    /** 删掉名为 [name] 的标签组。 */
    @Synchronized
    fun removeWorkspace(name: String) {
        val removed = data.workspaceList.filter { it.name == name }
        if (removed.isEmpty()) return
        var logs = data.logList
        // Every workspace with this name is removed, each logged with its URL count.
        removed.forEach { logs = listOf(newLog("工作区", it.name, "${it.urls.size} 个网址")) + logs }
        commit(data.with(workspaces = data.workspaceList.filterNot { it.name == name }, logs = logs))
    }

    /** 把 [from] 处的标签组挪到 [to]；位置越界时什么也不做。 */
    @Synchronized
    fun moveWorkspace(from: Int, to: Int) {
        val list = data.workspaceList.toMutableList()
        if (from !in list.indices || to !in list.indices || from == to) return
        // to is an index in the final list. Example: [A,B,C] moving 0 to 2 gives [B,C,A]; unlike
        // moveShortcut, to == size is rejected.
        list.add(to, list.removeAt(from))
        commit(data.with(workspaces = list))
    }

    // ── 下载记录 ─────────────────────────────────────────────────────

    /** 新建一条下载记录，排在最前，返回这条记录。 */
    @Synchronized
    fun addDownload(fileName: String, url: String, size: Long, status: String): Download {
        // Status is stored as free text; time is when this record was created and later updates
        // keep it.
        val entry = Download(newId(), fileName, url, size, status, System.currentTimeMillis())
        commit(data.with(downloads = listOf(entry) + data.downloadList))
        return entry
    }

    /** 更新这条下载记录的状态。 */
    fun updateDownloadStatus(entry: Download, status: String) {
        // Only entry.id is used; the new record is built from the stored one, so an older copy of
        // [entry] cannot overwrite newer fields.
        updateDownload(entry.id) { Download(it.id, it.name, it.url, it.size, status, it.time) }
    }

    /** 更新这条下载记录的网址和状态。 */
    fun updateDownloadStatus(entry: Download, url: String, status: String) {
        updateDownload(entry.id) { Download(it.id, it.name, url, it.size, status, it.time) }
    }

    /** 下载结束：记下最终文件名、大小和状态。 */
    fun finishDownload(id: String, fileName: String, size: Long, status: String) {
        // Keeps the record's URL and creation time.
        updateDownload(id) { Download(it.id, fileName, it.url, size, status, it.time) }
    }

    /** 只改下载记录的状态。 */
    fun setDownloadState(id: String, status: String) {
        // Does the same as the single-status updateDownloadStatus, but looks the record up by id.
        updateDownload(id) { Download(it.id, it.name, it.url, it.size, status, it.time) }
    }

    /** 只改下载记录的文件名。 */
    fun renameDownload(id: String, fileName: String) {
        // Keeps status, size and URL.
        updateDownload(id) { Download(it.id, fileName, it.url, it.size, it.status, it.time) }
    }

    /** 删掉一条下载记录（文件本身不在这里删）。 */
    @Synchronized
    fun removeDownload(id: String) {
        // Logs the record's name and URL before removing every record with this id.
        val entry = data.downloadList.firstOrNull { it.id == id } ?: return
        commit(data.with(downloads = data.downloadList.filterNot { it.id == id }, logs = withLog("下载记录", entry.name, entry.url)))
    }

    // ── 离线快照 ─────────────────────────────────────────────────────

    /** 记下一份刚存好的离线快照（网页标题、网址、存下的时刻），排在最前。 */
    @Synchronized
    fun addOffline(title: String, url: String, at: Long) {
        // No duplicate check: the same page saved twice gives two records.
        commit(data.with(offline = listOf(DownloadEntry(title, url, at)) + data.offlineList))
    }

    /** 删掉一份离线快照的记录（文件本身不在这里删）。 */
    @Synchronized
    fun removeOffline(entry: DownloadEntry) {
        // minus removes only the first equal record.
        if (entry !in data.offlineList) return
        commit(data.with(offline = data.offlineList - entry, logs = withLog("离线快照", entry.title, entry.url)))
    }

    // ── 内部 ─────────────────────────────────────────────────────────

    private fun isWebUrl(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

    /**
     * Random UUIDs, so ids from different devices or imports are not expected to collide.
     */
    private fun newId(): String = UUID.randomUUID().toString()

    /**
     * The entry's time is when it was created, and freshLogs later prunes by that time.
     */
    private fun newLog(kind: String, target: String, detail: String): OpLogEntry =
        OpLogEntry(newId(), kind, target, detail, System.currentTimeMillis())

    /** 当前操作日志前面加上一条新记录。 */
    private fun withLog(kind: String, target: String, detail: String): List<OpLogEntry> =
        listOf(newLog(kind, target, detail)) + data.logList

    /**
     * Copies every field but the folder, keeping the id and read flag.
     */
    private fun folderMoved(item: BookmarkItem, folder: String): BookmarkItem =
        BookmarkItem(item.id, item.title, item.url, folder, item.timestamp, item.isRead)

    /**
     * Matches with ===, so only the exact object taken from the current list is replaced. The
     * default logs value is read when the call is made.
     */
    private fun replaceWorkspace(old: Workspace, new: Workspace, logs: List<OpLogEntry> = data.logList) {
        commit(data.with(workspaces = data.workspaceList.map { if (it === old) new else it }, logs = logs))
    }

    /**
     * The early return avoids a commit and file write for an unknown id; updates arrive here from
     * unsynchronized wrappers and take the lock on this object.
     */
    @Synchronized
    private fun updateDownload(id: String, change: (Download) -> Download) {
        if (data.downloadList.none { it.id == id }) return
        commit(data.with(downloads = data.downloadList.map { if (it.id == id) change(it) else it }))
    }

    /** 换上新数据并整份写盘；写盘失败时内存里的数据照常保留。 */
    @Synchronized
    private fun commit(changed: LocalData) {
        // Pruning on every commit drops entries past 30 days (2,592,000,000 ms) even when the app
        // is never restarted.
        val next = changed.with(logs = freshLogs(changed.logList))
        // Published before the write, so the UI sees the change even if the disk write then fails.
        data = next
        val f = file() ?: return
        // Any exception from building or writing the JSON is swallowed, so the file may lag behind
        // memory until a later commit succeeds.
        runCatching { writeAtomically(f, toJson(next).toString()) }
    }

    /** 去掉超过 30 天的操作日志。 */
    private fun freshLogs(logs: List<OpLogEntry>): List<OpLogEntry> {
        // An entry exactly at the cutoff is kept; entries read with a missing "at" get 0 and are
        // dropped.
        val oldest = System.currentTimeMillis() - LOG_KEEP_MS
        return logs.filter { it.at >= oldest }
    }

    /**
     * Null until init has stored the context.
     */
    private fun file(): File? = appContext?.let { File(it.filesDir, FILE_NAME) }

    /**
     * Arguments are positional in LocalData's constructor order (0 preset version, false migrated,
     * empty device id, 0L revision, then five empty maps). with() and read() use the same order,
     * so all three must change together.
     */
    private fun emptyData(): LocalData = LocalData(
        emptyList<HistoryEntry>(), emptyList<BookmarkItem>(), emptyList<String>(), emptyList<Download>(),
        emptyList<BookmarkItem>(), emptyList<Shortcut>(), emptyList<Workspace>(), 0, false,
        emptyList<DownloadEntry>(), emptyList<OpLogEntry>(), "", 0L,
        emptyMap<String, Any?>(), emptyMap<String, Any?>(), emptyMap<String, Any?>(), emptyMap<String, Any?>(), emptyMap<String, Any?>(),
    )

    /**
     * These casts are unchecked, so an element of the wrong type would only fail where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val LocalData.historyList get() = history as List<HistoryEntry>

    @Suppress("UNCHECKED_CAST")
    private val LocalData.bookmarkList get() = bookmarks as List<BookmarkItem>

    @Suppress("UNCHECKED_CAST")
    private val LocalData.folderList get() = folders as List<String>

    @Suppress("UNCHECKED_CAST")
    private val LocalData.downloadList get() = downloads as List<Download>

    @Suppress("UNCHECKED_CAST")
    private val LocalData.readingList get() = reading as List<BookmarkItem>

    @Suppress("UNCHECKED_CAST")
    private val LocalData.shortcutList get() = shortcuts as List<Shortcut>

    @Suppress("UNCHECKED_CAST")
    private val LocalData.workspaceList get() = workspaces as List<Workspace>

    @Suppress("UNCHECKED_CAST")
    private val LocalData.offlineList get() = offline as List<DownloadEntry>

    @Suppress("UNCHECKED_CAST")
    private val LocalData.logList get() = logs as List<OpLogEntry>

    /** 换掉给出的几项，其余照搬。 */
    private fun LocalData.with(
        history: List<HistoryEntry> = historyList,
        bookmarks: List<BookmarkItem> = bookmarkList,
        folders: List<String> = folderList,
        downloads: List<Download> = downloadList,
        reading: List<BookmarkItem> = readingList,
        shortcuts: List<Shortcut> = shortcutList,
        workspaces: List<Workspace> = workspaceList,
        offline: List<DownloadEntry> = offlineList,
        logs: List<OpLogEntry> = logList,
    ): LocalData = LocalData(
        history, bookmarks, folders, downloads, reading, shortcuts, workspaces,
        workspacePresetVersion, previousShortcutsMigrated, offline, logs, syncDeviceId, syncRevision,
        folderIds, folderTombstones, bookmarkTombstones, workspaceTombstones, recordUpdatedAt,
    )

    // ── JSON ─────────────────────────────────────────────────────────

    private fun toJson(d: LocalData): JSONObject = JSONObject().apply {
        // Every key written here is read back by read() under the same name; renaming one side
        // loses that field on the next load.
        put("version", VERSION)
        put("history", JSONArray().apply {
            d.historyList.forEach { put(JSONObject().put("title", it.title).put("url", it.url).put("at", it.timestamp)) }
        })
        put("bookmarks", bookmarksJson(d.bookmarkList))
        // Folder names are written as plain strings, which strings() reads back, dropping empty
        // ones.
        put("folders", JSONArray(d.folderList))
        put("downloads", JSONArray().apply {
            d.downloadList.forEach {
                put(
                    JSONObject().put("id", it.id).put("name", it.name).put("url", it.url)
                        .put("size", it.size).put("status", it.status).put("at", it.time),
                )
            }
        })
        put("reading", bookmarksJson(d.readingList))
        put("shortcuts", JSONArray().apply {
            d.shortcutList.forEach { put(JSONObject().put("key", it.key).put("text", it.text)) }
        })
        put("workspaces", JSONArray().apply {
            d.workspaceList.forEach { put(JSONObject().put("id", it.id).put("name", it.name).put("urls", JSONArray(it.urls))) }
        })
        // These two fields are never changed here; with() carries them across, so they round-trip
        // unchanged.
        put("workspacePresetVersion", d.workspacePresetVersion)
        put("previousShortcutsMigrated", d.previousShortcutsMigrated)
        put("offline", JSONArray().apply {
            d.offlineList.forEach { put(JSONObject().put("title", it.title).put("url", it.url).put("at", it.timestamp)) }
        })
        put("logs", JSONArray().apply {
            d.logList.forEach {
                put(
                    JSONObject().put("id", it.id).put("kind", it.kind).put("target", it.target)
                        .put("detail", it.detail).put("at", it.at),
                )
            }
        })
        // The sync id, revision and five maps below are carried across unchanged from what read()
        // loaded.
        put("syncDeviceId", d.syncDeviceId)
        put("syncRevision", d.syncRevision)
        // Values are whatever mapOf() read, including nested JSON objects or arrays, so they are
        // written back in their stored form.
        put("folderIds", JSONObject(d.folderIds))
        put("folderTombstones", JSONObject(d.folderTombstones))
        put("bookmarkTombstones", JSONObject(d.bookmarkTombstones))
        put("workspaceTombstones", JSONObject(d.workspaceTombstones))
        put("recordUpdatedAt", JSONObject(d.recordUpdatedAt))
    }

    /**
     * Shared by bookmarks and the reading list, which bookmarkOf() reads back with the same keys.
     */
    private fun bookmarksJson(list: List<BookmarkItem>): JSONArray = JSONArray().apply {
        list.forEach {
            put(
                JSONObject().put("id", it.id).put("title", it.title).put("url", it.url)
                    .put("folder", it.folder).put("at", it.timestamp).put("read", it.isRead),
            )
        }
    }

    /** 没有文件或读不出时返回 null。坏掉的单条记录跳过，不影响其余的。 */
    private fun read(): LocalData? {
        val f = file() ?: return null
        if (!f.isFile) return null
        // A root that is not valid JSON makes the whole read return null, and init then starts
        // empty.
        return runCatching {
            val root = JSONObject(f.readText(Charsets.UTF_8))
            LocalData(
                objects(root, "history") { HistoryEntry(it.optString("title"), it.getString("url"), it.optLong("at")) },
                objects(root, "bookmarks") { bookmarkOf(it) },
                strings(root.optJSONArray("folders")),
                objects(root, "downloads") {
                    // Requires "id"; the other fields fall back to empty or zero.
                    Download(
                        it.getString("id"), it.optString("name"), it.optString("url"),
                        it.optLong("size"), it.optString("status"), it.optLong("at"),
                    )
                },
                objects(root, "reading") { bookmarkOf(it) },
                objects(root, "shortcuts") { Shortcut(it.getString("key"), it.optString("text")) },
                objects(root, "workspaces") {
                    // Requires "id"; URLs go through strings(), which drops empty ones.
                    Workspace(it.getString("id"), it.optString("name"), strings(it.optJSONArray("urls")))
                },
                root.optInt("workspacePresetVersion"),
                root.optBoolean("previousShortcutsMigrated"),
                objects(root, "offline") { DownloadEntry(it.optString("title"), it.getString("url"), it.optLong("at")) },
                objects(root, "logs") {
                    // Requires "id"; init then prunes these entries by age.
                    OpLogEntry(
                        it.getString("id"), it.optString("kind"), it.optString("target"),
                        it.optString("detail"), it.optLong("at"),
                    )
                },
                root.optString("syncDeviceId"),
                root.optLong("syncRevision"),
                mapOf(root.optJSONObject("folderIds")),
                mapOf(root.optJSONObject("folderTombstones")),
                mapOf(root.optJSONObject("bookmarkTombstones")),
                mapOf(root.optJSONObject("workspaceTombstones")),
                mapOf(root.optJSONObject("recordUpdatedAt")),
            )
        }.getOrNull()
    }

    /**
     * Both "id" and "url" are required; a missing "read" means unread.
     */
    private fun bookmarkOf(o: JSONObject): BookmarkItem = BookmarkItem(
        o.getString("id"), o.optString("title"), o.getString("url"), o.optString("folder"), o.optLong("at"), o.optBoolean("read"),
    )

    private fun <T> objects(root: JSONObject, name: String, parse: (JSONObject) -> T): List<T> {
        val arr = root.optJSONArray(name) ?: return emptyList()
        val out = ArrayList<T>(arr.length())
        for (i in 0 until arr.length()) {
            // Array slots that are not objects are skipped, and so are entries whose parse throws;
            // order is kept.
            val o = arr.optJSONObject(i) ?: continue
            runCatching { parse(o) }.onSuccess { out += it }
        }
        return out
    }

    private fun strings(arr: JSONArray?): List<String> {
        if (arr == null) return emptyList()
        // Empty strings are dropped, so an empty folder name or URL does not survive a reload.
        return (0 until arr.length()).mapNotNull { arr.optString(it).takeIf { s -> s.isNotEmpty() } }
    }

    private fun mapOf(obj: JSONObject?): Map<String, Any?> {
        if (obj == null) return emptyMap()
        // LinkedHashMap keeps the file's key order for the next write.
        val out = LinkedHashMap<String, Any?>()
        obj.keys().forEach { out[it] = obj.opt(it) }
        return out
    }

    /** 写临时文件再换名，避免断电留下半截文件。 */
    private fun writeAtomically(target: File, text: String) {
        target.parentFile?.mkdirs()
        // The temporary file sits next to the target, as "cb-local.json.tmp".
        val tmp = File(target.parentFile, "${target.name}.tmp")
        tmp.writeText(text, Charsets.UTF_8)
        // If the rename fails, the text is written straight to the target; if that also throws,
        // the temporary file stays and commit() swallows the error.
        if (!tmp.renameTo(target)) {
            target.writeText(text, Charsets.UTF_8)
            tmp.delete()
        }
    }
}
