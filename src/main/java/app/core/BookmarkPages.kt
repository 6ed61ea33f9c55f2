package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.lannoro.ui.LocalStore
import kotlin.Unit

/*
 * The bookmark pages (PageBookmarks.kt): the bookmarks page and one folder's page. AnimateUtils is
 * the name the built-in page host calls them by.
 */

/**
 * 收藏: bookmarking the current page ([url], [title]), a search through every bookmark, the
 * bookmarks outside folders (常用收藏), the folders, and new folder / export / import. A tap opens a
 * bookmark through [onOpenUrl]; a long press offers open, move and delete. [onOpenFolder] opens a
 * folder's page by name ("" for all bookmarks).
 */
@Composable
fun BookmarksScreen(
    url: String,
    title: String,
    onBack: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onOpenFolder: (String) -> Unit,
    toast: (String) -> Unit,
) {
    val context = LocalContext.current
    val data = LocalStore.data
    @Suppress("UNCHECKED_CAST")
    val all = data.bookmarks as List<BookmarkItem>
    val query = remember { mutableStateOf("") }
    val searching = remember { mutableStateOf(false) }
    val longPressed = remember { mutableStateOf<BookmarkItem?>(null) }
    val moving = remember { mutableStateOf<BookmarkItem?>(null) }
    val showNewFolder = remember { mutableStateOf(false) }
    val showExport = remember { mutableStateOf(false) }
    val needle = query.value.trim()
    // The search goes through every folder, so a folder's name finds all the bookmarks in it.
    val results = if (needle.isEmpty()) emptyList() else all.filter {
        it.title.contains(needle, ignoreCase = true) || it.url.contains(needle, ignoreCase = true) || it.folder.contains(needle, ignoreCase = true)
    }
    val favorites = all.filter { it.folder.isBlank() }
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            val added = BookmarkTransfer.import(context, uri)
            toast(if (added == null) "这个文件读不出收藏" else if (added == 0) "没有新的收藏可导入" else "已导入 $added 条收藏")
        }
    }
    val exportZip = rememberExportLauncher("application/zip", BookmarkTransfer.Format.ZIP, toast)
    val exportJson = rememberExportLauncher("application/json", BookmarkTransfer.Format.JSON, toast)
    val exportHtml = rememberExportLauncher("text/html", BookmarkTransfer.Format.HTML, toast)
    val body = BookmarksPage(
        query, LocalStore.isBookmarked(url), title, url, toast, needle, results, favorites, all, data, searching,
        onOpenUrl, longPressed, onOpenFolder, importLauncher, showNewFolder, showExport,
    )
    BuiltinPage("收藏", subtitle = "${all.size} 条", onBack = onBack) {
        body.invoke(this, currentComposer, 0)
    }
    val item = longPressed.value
    if (item != null) {
        ActionDialog(
            item.title,
            listOf(
                "打开" to { BookmarkActionCallback(onOpenUrl, item, 4).invoke(); Unit },
                "挪到收藏夹" to { moving.value = item },
                "删除" to { BookmarkActionCallback(item, toast, 3).invoke(); Unit },
            ),
        ) { longPressed.value = null }
    }
    MoveBookmarkDialog(moving, toast)
    if (showNewFolder.value) {
        InputDialog(
            "新建收藏夹",
            placeholder = "收藏夹名字",
            // FolderCreator refuses an empty or taken name through the toast and leaves the dialog
            // open; a created folder closes it.
            onConfirm = { text ->
                FolderCreator(toast, { _: BookmarkItem?, name: String ->
                    showNewFolder.value = false
                    toast("已新建「$name」")
                }, null, 0).invoke(text)
            },
            onDismiss = { showNewFolder.value = false },
        )
    }
    if (showExport.value) {
        ActionDialog(
            "导出收藏",
            listOf(
                "电脑版通用收藏包（JSON）" to { FileActionLauncher(exportJson, 2).invoke(); Unit },
                "Chrome / Edge 标准书签（HTML）" to { FileActionLauncher(exportHtml, 3).invoke(); Unit },
                "完整 ZIP 备份" to { FileActionLauncher(exportZip, 1).invoke(); Unit },
            ),
        ) { showExport.value = false }
    }
}

/**
 * One folder's page ([folder]; "" is every bookmark): a search inside it, the bookmarks, and for a
 * real folder the rename and delete rows. A tap opens a bookmark through [onOpenUrl]; a long press
 * offers open, move and delete. The header's 多选 starts the selection, whose 删除 asks before it
 * deletes; back leaves the selection first.
 */
@Composable
fun FolderScreen(folder: String, onBack: () -> Unit, onOpenUrl: (String) -> Unit, toast: (String) -> Unit) {
    // A rename keeps the page on the same folder under its new name.
    val name = remember { mutableStateOf(folder) }
    val isRoot = name.value.isEmpty()
    val shownName = if (isRoot) "全部收藏" else name.value
    @Suppress("UNCHECKED_CAST")
    val all = LocalStore.data.bookmarks as List<BookmarkItem>
    val inFolder = ArrayList(if (isRoot) all else all.filter { it.folder == name.value })
    val query = remember { mutableStateOf("") }
    val searching = remember { mutableStateOf(false) }
    val selecting = remember { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    val pendingDeleteIds = remember { mutableStateOf<Set<String>?>(null) }
    val moving = remember { mutableStateOf<BookmarkItem?>(null) }
    val longPressed = remember { mutableStateOf<BookmarkItem?>(null) }
    val renaming = remember { mutableStateOf(false) }
    val deletingFolder = remember { mutableStateOf(false) }
    val needle = query.value.trim()
    val shown = if (needle.isEmpty()) inFolder else ArrayList(inFolder.filter {
        it.title.contains(needle, ignoreCase = true) || it.url.contains(needle, ignoreCase = true)
    })
    val body = FolderPageContent(
        shownName, query, shown, inFolder, isRoot, searching, selecting, selectedIds, pendingDeleteIds, onOpenUrl,
        moving, longPressed, renaming, deletingFolder,
    )
    val leaveSelection = {
        selecting.value = false
        selectedIds.value = emptySet()
    }
    BuiltinPage(
        title = shownName,
        subtitle = "${inFolder.size} 条",
        trailing = if (selecting.value) "完成" else if (inFolder.isNotEmpty()) "多选" else null,
        onSecondary = { if (selecting.value) leaveSelection() else selecting.value = true },
        onBack = { if (selecting.value) leaveSelection() else onBack() },
        key = "folder:" + name.value,
    ) {
        body.invoke(this, currentComposer, 0)
    }
    val item = longPressed.value
    if (item != null) {
        ActionDialog(
            item.title,
            listOf(
                "打开" to { BookmarkActionCallback(onOpenUrl, item, 5).invoke(); Unit },
                "挪到别的收藏夹" to { moving.value = item },
                "删除" to { BookmarkActionCallback(item, toast, 6).invoke(); Unit },
            ),
        ) { longPressed.value = null }
    }
    MoveBookmarkDialog(moving, toast)
    val toDelete = pendingDeleteIds.value
    if (toDelete != null) {
        ConfirmDialog(
            "删除所选的 ${toDelete.size} 条收藏？",
            "删掉的收藏会记在操作日志里。",
            "删除",
            true,
            onConfirm = {
                toDelete.forEach { LocalStore.removeBookmark(it) }
                leaveSelection()
                toast("已删除 ${toDelete.size} 条")
            },
            onDismiss = { pendingDeleteIds.value = null },
        )
    }
    if (renaming.value) {
        val failed = remember { mutableStateOf(false) }
        InputDialog(
            "重命名收藏夹",
            name.value,
            onConfirm = { text ->
                failed.value = false
                ActionHandler2(failed, toast, name.value, 21).invoke(text)
                // A rejected name leaves the dialog open for another try.
                if (!failed.value) {
                    name.value = text.trim()
                    renaming.value = false
                }
            },
            onDismiss = { renaming.value = false },
        )
    }
    if (deletingFolder.value) {
        ConfirmDialog(
            "删除收藏夹「${name.value}」？",
            "里面的 ${inFolder.size} 条收藏会一起删掉",
            "删除",
            true,
            onConfirm = { DeferredAction(name.value, toast, onBack, 0).invoke() },
            onDismiss = { deletingFolder.value = false },
        )
    }
}

/** The folders a bookmark in [moving] can go to; picking one moves it there and reports it. */
@Composable
private fun MoveBookmarkDialog(moving: androidx.compose.runtime.MutableState<BookmarkItem?>, toast: (String) -> Unit) {
    val item = moving.value ?: return
    @Suppress("UNCHECKED_CAST")
    val folders = LocalStore.data.folders as List<String>
    val targets = (folders.map { it to it } + ("不放收藏夹" to "")).filter { it.second != item.folder }
    ActionDialog(
        "挪到哪个收藏夹",
        targets.map { (label, target) ->
            label to {
                LocalStore.moveBookmark(item.id, target)
                toast(if (target.isEmpty()) "已移出收藏夹" else "已挪到「$target」")
            }
        },
    ) { moving.value = null }
}

/** A launcher that creates a document of [mimeType] and writes the bookmarks into it as [format]. */
@Composable
private fun rememberExportLauncher(mimeType: String, format: BookmarkTransfer.Format, toast: (String) -> Unit) =
    LocalContext.current.let { context ->
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(mimeType)) { uri ->
            if (uri != null) {
                toast(if (BookmarkTransfer.export(context, uri, format)) "已导出" else "导出失败，文件没写进去")
            }
        }
    }
