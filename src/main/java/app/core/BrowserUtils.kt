package app.core

import androidx.compose.runtime.MutableState
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import kotlin.text.Charsets

/**
 * Small helpers shared across the app: the saved tab session, clamping, the packing of two values
 * into one Long, precondition checks and reads of boolean states.
 */
object BrowserUtils {
    private const val SESSION_FILE = "cb-session.json"

    // ── Tab session ─────────────────────────────────────────────────

    /**
     * Saves [tabs] and the active tab's index to filesDir/cb-session.json, replacing the last
     * session. Nothing is saved before MainActivity has set ContextHolder.appContext, and a failed
     * write leaves the last session as it was.
     */
    @JvmStatic
    fun saveSession(tabs: List<SessionSnapshot.Tab>, activeIndex: Int) {
        val file = sessionFile() ?: return
        val list = JSONArray()
        for (tab in tabs) {
            list.put(
                JSONObject()
                    .put("url", tab.url)
                    .put("title", tab.title)
                    .put("history", JSONArray(tab.history))
            )
        }
        val json = JSONObject().put("active", activeIndex).put("tabs", list)
        runCatching {
            val tmp = File(file.parentFile, "${file.name}.tmp")
            tmp.writeText(json.toString(), Charsets.UTF_8)
            if (!tmp.renameTo(file)) {
                file.writeText(json.toString(), Charsets.UTF_8)
                tmp.delete()
            }
        }
    }

    /**
     * The session last saved by [saveSession], or null when there is none, it cannot be read, or
     * ContextHolder.appContext is not set yet.
     */
    @JvmStatic
    fun loadSession(): SessionSnapshot? {
        val file = sessionFile() ?: return null
        if (!file.exists()) return null
        return runCatching {
            val json = JSONObject(file.readText(Charsets.UTF_8))
            val list = json.optJSONArray("tabs") ?: JSONArray()
            val tabs = (0 until list.length()).mapNotNull { i ->
                val item = list.optJSONObject(i) ?: return@mapNotNull null
                val history = item.optJSONArray("history") ?: JSONArray()
                SessionSnapshot.Tab(
                    item.optString("url"),
                    item.optString("title"),
                    (0 until history.length()).map { history.optString(it) },
                )
            }
            SessionSnapshot(tabs, json.optInt("active", 0))
        }.getOrNull()
    }

    private fun sessionFile(): File? = ContextHolder.appContext?.let { File(it.filesDir, SESSION_FILE) }

    // ── Clamping ────────────────────────────────────────────────────

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun coerceInFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun coerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    // ── Packed pairs ────────────────────────────────────────────────

    /**
     * A text range packed as TextRange packs it: [start] in the upper 32 bits and [end] in the
     * lower. Both must be non-negative.
     */
    @JvmStatic
    fun packTextRange(start: Int, end: Int): Long {
        require(start >= 0 && end >= 0) { "start and end cannot be negative. [start: $start, end: $end]" }
        return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }

    /** The same packing as [packTextRange]. */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = packTextRange(start, end)

    /** Two floats packed into one Long by their bits: [x] in the upper 32 bits and [y] in the lower. */
    @JvmStatic
    fun packFloatPair(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    // ── Checks ──────────────────────────────────────────────────────

    /** Throws IllegalArgumentException with [message] unless [condition] holds. */
    @JvmStatic
    fun checkArgumentMessage(condition: Boolean, message: String) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /** [reference] itself; a null one throws NullPointerException with [message]. */
    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: String): T {
        if (reference == null) throw NullPointerException(message)
        return reference
    }

    // ── States and time ─────────────────────────────────────────────

    /** The value of the boolean state [state]. */
    @JvmStatic
    fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    /** The value of the boolean state [state]. */
    @JvmStatic
    fun isSet(state: MutableState<Boolean>): Boolean = state.value

    /** 00:00 of the local calendar day holding [time], in milliseconds since the epoch. */
    @JvmStatic
    fun startOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /**
     * Deletes the saved file of [download] from where the download engine saved it: on Android 10
     * and later the MediaStore entry of that name in Download/, before that the file of that name
     * in the app's own downloads directory. A failed delete is ignored, as the record is removed
     * by the caller either way.
     */
    @JvmStatic
    fun removeDownload(context: android.content.Context, download: Download) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            runCatching {
                context.contentResolver.delete(
                    android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    "${android.provider.MediaStore.Downloads.DISPLAY_NAME}=? AND ${android.provider.MediaStore.Downloads.RELATIVE_PATH}=?",
                    arrayOf(download.name, android.os.Environment.DIRECTORY_DOWNLOADS + "/"),
                )
            }
        } else {
            context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)?.let { File(it, download.name).delete() }
        }
    }

    // ── Downloads page rows ──────────────────────────────────────────

    /** The status line of one downloads page row (see downloadStatusText in DownloadRows.kt). */
    @JvmStatic
    fun downloadStatusText(context: android.content.Context, item: Download, config: ConfigItem, task: DownloadTask?): String =
        app.core.downloadStatusText(context, item, config, task)

    /** One row of the downloads page (see DownloadRowContent in DownloadRows.kt). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun DownloadRow(
        item: Download,
        config: ConfigItem,
        done: Boolean,
        status: String,
        last: Boolean,
        managing: Boolean,
        expanded: Boolean,
        onClick: () -> kotlin.Unit,
        onMore: () -> kotlin.Unit,
    ) = DownloadRowContent(item, config, done, status, last, managing, expanded, onClick, onMore)

    // ── Library pages ───────────────────────────────────────────────

    /** 下载: the downloads page ([DownloadsScreen]) as the built-in page host calls it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun DownloadsPage(
        onHome: () -> kotlin.Unit,
        onWrite: (String) -> kotlin.Unit,
        toast: (String) -> kotlin.Unit,
        openVideo: (String) -> kotlin.Unit,
        openSettings: () -> kotlin.Unit,
    ) = DownloadsScreen(onHome, onWrite, toast, openVideo, openSettings)

    /** 稍后读: the read-later page ([ReadingListPage]); [url] and [title] are the current page's. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ReadingPage(url: String, title: String, onHome: () -> kotlin.Unit, onWrite: (String) -> kotlin.Unit, toast: (String) -> kotlin.Unit) =
        ReadingListPage(url, title, onHome, onWrite, toast)

    /** 标签组: the tab groups page ([WorkspacesScreen]); [items] are the current window's addresses. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun WorkspacesPage(
        items: ArrayList<String>,
        onItemSelect: (List<String>) -> kotlin.Unit,
        onHome: () -> kotlin.Unit,
        toast: (String) -> kotlin.Unit,
    ) = WorkspacesScreen(items, onItemSelect, onHome, toast)

    // ── Download sheet ──────────────────────────────────────────────

    /** The content URI of the file [download] saved, or null (see downloadUriOf in DownloadSheet.kt). */
    @JvmStatic
    fun downloadUri(context: android.content.Context, download: Download): android.net.Uri? = downloadUriOf(context, download)

    /**
     * The MIME type of a file of [type] (its extension, as Download.type holds it), as Android knows
     * it; any type for an unknown or missing extension.
     */
    @JvmStatic
    fun mimeTypeOf(type: String?): String =
        type?.lowercase()?.let { android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: "*/*"

    /**
     * Hands the files at [uris] to the system share sheet: one file goes out as a single share with
     * its own type, several as one multiple share of any type; the receiving app may read them. When
     * no app can take the share, [toast] says so.
     */
    @JvmStatic
    fun shareFiles(context: android.content.Context, uris: List<android.net.Uri>, toast: (String) -> kotlin.Unit) {
        val intent = if (uris.size == 1) {
            android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType(context.contentResolver.getType(uris[0]) ?: "*/*")
                .putExtra(android.content.Intent.EXTRA_STREAM, uris[0])
        } else {
            android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE)
                .setType("*/*")
                .putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, ArrayList(uris))
        }
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = android.content.Intent.createChooser(intent, "分享文件")
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { context.startActivity(chooser) }.isFailure) toast("没有应用能分享这些文件")
    }

    /** The type label and colour of a file in the download sheet (see fileBadgeOf in DownloadSheet.kt). */
    @JvmStatic
    fun fileBadge(name: String, url: String?): ObjectPair = fileBadgeOf(name, url)

    /** One icon button of the download sheet (see SheetIconAction in DownloadSheet.kt). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun iconAction(label: String, icon: androidx.compose.ui.graphics.vector.ImageVector, onClick: () -> kotlin.Unit) =
        SheetIconAction(label, icon, onClick)

    /** One text row of the download sheet (see SheetTextAction in DownloadSheet.kt). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun textAction(label: String, onClick: () -> kotlin.Unit) = SheetTextAction(label, onClick)
}
