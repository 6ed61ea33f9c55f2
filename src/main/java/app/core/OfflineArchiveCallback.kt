package app.core

import android.webkit.ValueCallback
import com.lannoro.ui.LocalStore
import java.io.File
import kotlin.Unit

/**
 * Receives the answer of WebView.saveWebArchive for the dock's `offline` action: the path the
 * page [title] from [pageUrl] was written to, or null when the archive could not be written.
 * [onSaved] gets whether [file] now holds the snapshot and the message to show. A saved snapshot
 * is listed on the downloads page under the time its file name starts with ("<millis>-<title>.mht").
 */
class OfflineArchiveCallback(
    private val title: String,
    private val pageUrl: String,
    private val onSaved: (Boolean, String) -> Unit,
    private val file: File,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // A null path, or a file that is missing or empty, counts as a failed save.
        val saved = value != null && file.exists() && file.length() > 0L
        if (saved) LocalStore.addOffline(title, pageUrl, file.name.substringBefore('-').toLongOrNull() ?: file.lastModified())
        onSaved(saved, if (saved) "已存为离线快照：$title" else "离线快照没存成功")
    }
}
