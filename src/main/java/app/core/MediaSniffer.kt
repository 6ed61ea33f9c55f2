package app.core

import android.webkit.WebView
import androidx.compose.runtime.mutableIntStateOf
import java.util.WeakHashMap

/**
 * The media addresses each WebView's page requested, found by file extension in the web
 * client's request interception. The lists are written off the UI thread, so every access holds
 * [lock].
 */
object MediaSniffer {
    /** Audio/video files and streaming manifests; group 1 is the extension. */
    @JvmField
    val mediaPattern = Regex("\\.(mp4|m4v|webm|mkv|mov|avi|flv|ogv|3gp|m3u8|mpd|mp3|m4a|aac|ogg)([?#]|$)", RegexOption.IGNORE_CASE)

    @JvmField
    val lock = Any()

    /** Sniffed entries per WebView; weak keys let a list go with its WebView. */
    @JvmField
    val mediaByView = WeakHashMap<WebView, ArrayList<MediaEntry>>()

    /** Bumped on every change of the lists, so composables reading it show the new entries. */
    @JvmField
    val changes = mutableIntStateOf(0)

    /** Tells readers that a list changed; called on the UI thread. */
    @JvmStatic
    fun notifyChanged() {
        changes.intValue++
    }

    /**
     * A copy of the entries sniffed for [view], streams first as they were kept; none for a null
     * view. Reading [changes] first makes a composable that calls this show later changes.
     */
    @JvmStatic
    fun mediaFor(view: WebView?): List<MediaEntry> {
        changes.intValue
        if (view == null) return emptyList()
        return synchronized(lock) { mediaByView[view]?.toList() ?: emptyList() }
    }
}
