package app.core

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.lannoro.ui.LocalStore
import com.lannoro.ui.startDownload
import kotlin.Unit
import org.json.JSONArray
import org.json.JSONObject
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/*
 * The library pages (PageLibrary.kt): downloads, the read-later list and the tab groups.
 * BrowserUtils is the name the built-in page host calls them by.
 */

/**
 * 下载: the download records grouped by day, the selection card while selecting, the new-download
 * and settings rows, and the offline snapshots. [onOpenUrl] opens an address in a new tab,
 * [openVideo] plays a downloaded video, [openSettings] opens the settings page and [toast] shows a
 * message. The header's 选择 switches the selection mode, in which back leaves the selection first.
 * A row's ⋯ opens the sheet of everything that can be done with that download.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadsScreen(
    onBack: () -> Unit,
    onOpenUrl: (String) -> Unit,
    toast: (String) -> Unit,
    openVideo: (String) -> Unit,
    openSettings: () -> Unit,
) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val downloads = LocalStore.data.downloads as List<Download>
    val selecting = remember { mutableStateOf(false) }
    val selectedKeys = remember { mutableStateOf<Set<String>>(emptySet()) }
    val menuTarget = remember { mutableStateOf<Download?>(null) }
    val renameTarget = remember { mutableStateOf<Download?>(null) }
    val deleteTarget = remember { mutableStateOf<Download?>(null) }
    val confirmDeleteSelected = remember { mutableStateOf(false) }
    val showNewDownload = remember { mutableStateOf(false) }
    val newDownloadUrl = remember { mutableStateOf("") }
    val snapshotToDelete = remember { mutableStateOf<DownloadEntry?>(null) }
    // No record here carries a system download task, so every row shows the engine's own state.
    val systemTasks = emptyMap<String, Any>()
    // A row opens an address; an offline snapshot opens its saved file, found by the time the
    // snapshot was saved, which starts the file's name ("<millis>-<title>.mht").
    val open: (Any?) -> Unit = { target ->
        if (target is DownloadEntry) {
            val dir = context.getExternalFilesDir("offline") ?: context.filesDir
            val file = dir.listFiles()?.firstOrNull { it.name.startsWith("${target.timestamp}-") }
            if (file != null) onOpenUrl(Uri.fromFile(file).toString()) else toast("这份离线快照的文件已经不在了")
        } else {
            onOpenUrl(target as String)
        }
    }
    val body = PageContent(
        downloads, systemTasks, context, toast, open, openVideo, selecting, selectedKeys, menuTarget,
        confirmDeleteSelected, openSettings, showNewDownload, newDownloadUrl, snapshotToDelete,
    )
    val leaveSelection = {
        selecting.value = false
        selectedKeys.value = emptySet()
    }
    BuiltinPage(
        title = "下载",
        subtitle = "${downloads.size} 条",
        trailing = if (selecting.value) "完成" else if (downloads.isNotEmpty()) "选择" else null,
        onSecondary = { if (selecting.value) leaveSelection() else selecting.value = true },
        onBack = { if (selecting.value) leaveSelection() else onBack() },
    ) {
        body.invoke(this, currentComposer, 0)
    }
    if (confirmDeleteSelected.value) {
        val chosen = downloads.filter { it.id in selectedKeys.value }
        ConfirmDialog(
            "删除所选的 ${chosen.size} 条？",
            "下好的文件和下载记录会一起删掉，删了就找不回来。",
            "删除",
            true,
            onConfirm = {
                chosen.forEach { download ->
                    BrowserUtils.removeDownload(context, download)
                    LocalStore.removeDownload(download.id)
                }
                leaveSelection()
                toast("已删除 ${chosen.size} 条")
            },
            onDismiss = { confirmDeleteSelected.value = false },
        )
    }
    if (showNewDownload.value) {
        InputDialog(
            "新建下载",
            newDownloadUrl.value,
            "粘贴一个文件网址",
            onConfirm = { text ->
                val url = text.trim()
                if (url.isEmpty()) {
                    toast("先粘贴一个文件网址")
                } else {
                    newDownloadUrl.value = ""
                    showNewDownload.value = false
                    startDownload(context, url, null, null, null, toast)
                }
            },
            onDismiss = { showNewDownload.value = false },
        )
    }
    val target = menuTarget.value
    if (target != null) {
        val task = DownloadManager2.findTaskByUrl(target.url)
        val running = task != null && !task.finished && !task.errored
        val sheet = PageContentLambda2(
            running, task, context, target, toast, onOpenUrl, NO_SYSTEM_TASK, target.name.endsWith(".apk", ignoreCase = true),
            menuTarget, renameTarget, deleteTarget,
        )
        ModalBottomSheet(onDismissRequest = { menuTarget.value = null }) {
            sheet.invoke(this, currentComposer, 0)
        }
    }
    val toRename = renameTarget.value
    if (toRename != null) {
        InputDialog(
            "重命名",
            toRename.name,
            onConfirm = { name ->
                renameTarget.value = null
                ActionHandler2(context, toRename, toast, 22).invoke(name)
            },
            onDismiss = { renameTarget.value = null },
        )
    }
    val toDelete = deleteTarget.value
    if (toDelete != null) {
        ConfirmDialog(
            "删除「${toDelete.name}」？",
            "下好的文件和这条下载记录会一起删掉。",
            "删除",
            true,
            onConfirm = { NavigationHandler(context, toDelete, toast, 22).invoke() },
            onDismiss = { deleteTarget.value = null },
        )
    }
    val snapshot = snapshotToDelete.value
    if (snapshot != null) {
        ConfirmDialog(
            "删掉这个离线快照？",
            snapshot.title,
            "删除",
            true,
            onConfirm = {
                LocalStore.removeOffline(snapshot)
                toast("已删除")
            },
            onDismiss = { snapshotToDelete.value = null },
        )
    }
}

/** What the sheet shows for a record no system download task stands behind. */
private val NO_SYSTEM_TASK = ConfigItem("记录里没有系统任务", "✓", null, false, false, 0L, 0L)

/**
 * 稍后读: the read-later list, newest first. A tap marks the article read and opens it through
 * [onOpenUrl]; a long press asks whether to take it off the list. The header adds the current page
 * ([url], [title]) or takes it off again.
 */
@Composable
fun ReadingListPage(url: String, title: String, onBack: () -> Unit, onOpenUrl: (String) -> Unit, toast: (String) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val items = LocalStore.data.reading as List<BookmarkItem>
    val pendingRemove = remember { mutableStateOf<BookmarkItem?>(null) }
    val saved = LocalStore.isInReading(url)
    val body = PageSectionLambda(items, onOpenUrl, pendingRemove, 4)
    BuiltinPage(
        title = "稍后读",
        subtitle = "${items.size} 条",
        leading = if (saved) "移出当前页" else "添加当前页",
        onAction = PageSaveAction(saved, toast, title, url),
        onBack = onBack,
    ) {
        body.invoke(this, currentComposer, 0)
    }
    val item = pendingRemove.value
    if (item != null) {
        ConfirmDialog(
            "移出稍后读？",
            item.title,
            "移出",
            true,
            onConfirm = { BookmarkActionCallback(item, toast, 8).invoke() },
            onDismiss = { pendingRemove.value = null },
        )
    }
}

/**
 * 标签组: the saved tab groups. [urls] are the addresses of the current window's tabs, which a new
 * group takes along and 加入当前页 adds to a group; [onOpenUrls] opens a list of addresses in new
 * tabs. 进入 shows one group's addresses on the same page, where back returns to the list and 导出
 * saves the group as a ZIP file the user names (卡片浏览器-标签组-<ms>.zip offered).
 */
@Composable
fun WorkspacesScreen(urls: ArrayList<String>, onOpenUrls: (List<String>) -> Unit, onBack: () -> Unit, toast: (String) -> Unit) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val workspaces = LocalStore.data.workspaces as List<Workspace>
    // The group shown, by name (进入 puts the name here).
    val entered = remember { mutableStateOf<String?>(null) }
    val renaming = remember { mutableStateOf<Workspace?>(null) }
    val deleting = remember { mutableStateOf<Workspace?>(null) }
    val creating = remember { mutableStateOf(false) }
    val current = entered.value?.let { name -> workspaces.firstOrNull { it.name == name } }
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
        val group = entered.value?.let { name -> LocalStore.data.workspaces.firstOrNull { (it as Workspace).name == name } } as Workspace?
        if (uri != null && group != null) {
            toast(if (exportWorkspace(context, uri, group)) "已导出" else "导出失败，文件没写进去")
        }
    }
    if (current != null) {
        val body = ComposeLambda5(current, onOpenUrls, toast, urls, 4)
        BuiltinPage(
            title = current.name,
            subtitle = "${current.urls.size} 个标签",
            leading = "导出",
            onAction = { FileActionLauncher(exportLauncher, 4).invoke() },
            onBack = { entered.value = null },
            key = "workspace:" + current.id,
        ) {
            body.invoke(this, currentComposer, 0)
        }
    } else {
        val body = BuiltinPageContent(workspaces, urls, entered, toast, onOpenUrls, renaming, deleting)
        BuiltinPage(
            title = "标签组",
            subtitle = "${workspaces.size} 组",
            leading = "新建",
            onAction = { creating.value = true },
            onBack = onBack,
        ) {
            body.invoke(this, currentComposer, 0)
        }
    }
    if (creating.value) {
        val create = ActionHandler2(creating, urls, toast, 24)
        InputDialog(
            "新建标签组",
            placeholder = "标签组名字",
            onConfirm = { name -> create.invoke(name) },
            onDismiss = { creating.value = false },
        )
    }
    val toRename = renaming.value
    if (toRename != null) {
        val rename = ActionHandler2(renaming, toast, toRename, 23)
        InputDialog(
            "重命名标签组",
            toRename.name,
            onConfirm = { name -> rename.invoke(name) },
            onDismiss = { renaming.value = null },
        )
    }
    val toDelete = deleting.value
    if (toDelete != null) {
        ConfirmDialog(
            "删除标签组「${toDelete.name}」？",
            "组里的 ${toDelete.urls.size} 个网址会一起删掉，已经打开的窗口不受影响。",
            "删除",
            true,
            onConfirm = { ActionRunner(toDelete, toast, entered, deleting, 9).invoke() },
            onDismiss = { deleting.value = null },
        )
    }
}

/**
 * Writes [group] to [uri] as a ZIP file holding tabgroup.json: the group's name and its addresses
 * in order. False when the file could not be written.
 */
fun exportWorkspace(context: Context, uri: Uri, group: Workspace): Boolean = runCatching {
    val json = JSONObject()
        .put("format", "cardbrowser-tabgroup")
        .put("version", 1)
        .put("exportedAt", System.currentTimeMillis())
        .put("name", group.name)
        .put("urls", JSONArray(group.urls))
    context.contentResolver.openOutputStream(uri)!!.use { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("tabgroup.json"))
            zip.write(json.toString(2).toByteArray(kotlin.text.Charsets.UTF_8))
            zip.closeEntry()
        }
    }
    true
}.getOrDefault(false)
