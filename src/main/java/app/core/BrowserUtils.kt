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
}
