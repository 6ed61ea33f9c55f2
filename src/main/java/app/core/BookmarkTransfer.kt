package app.core

import android.content.Context
import android.net.Uri
import com.lannoro.ui.LocalStore
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlin.text.Charsets

/**
 * Export and import of the bookmarks page: the bookmark bundle (JSON), standard browser bookmarks
 * (the Netscape HTML that Chrome and Edge read and write), a ZIP backup holding both, and plain
 * text with one "title address" line per bookmark. Reading accepts all four, whatever the file is
 * called.
 */
object BookmarkTransfer {

    /** The export formats, in the order the export dialog offers them. */
    enum class Format { JSON, HTML, ZIP }

    /** The bookmark bundle: every folder and every bookmark with its folder and time. */
    fun toJson(data: LocalData): String {
        val root = JSONObject()
        root.put("format", "cardbrowser-bookmarks")
        root.put("version", 1)
        root.put("exportedAt", System.currentTimeMillis())
        root.put("folders", JSONArray(data.folders))
        val list = JSONArray()
        bookmarksOf(data).forEach {
            list.put(JSONObject().put("title", it.title).put("url", it.url).put("folder", it.folder).put("at", it.timestamp))
        }
        root.put("bookmarks", list)
        return root.toString(2)
    }

    /** Standard bookmarks HTML: bookmarks outside folders first, then one H3 list per folder. */
    fun toHtml(data: LocalData): String {
        val items = bookmarksOf(data)
        val out = StringBuilder()
        out.append("<!DOCTYPE NETSCAPE-Bookmark-file-1>\n")
        out.append("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n")
        out.append("<TITLE>Bookmarks</TITLE>\n<H1>Bookmarks</H1>\n<DL><p>\n")
        items.filter { it.folder.isBlank() }.forEach { appendLink(out, it, "    ") }
        @Suppress("UNCHECKED_CAST")
        (data.folders as List<String>).forEach { folder ->
            out.append("    <DT><H3>").append(escape(folder)).append("</H3>\n    <DL><p>\n")
            items.filter { it.folder == folder }.forEach { appendLink(out, it, "        ") }
            out.append("    </DL><p>\n")
        }
        out.append("</DL><p>\n")
        return out.toString()
    }

    /** The ZIP backup: the bundle as bookmarks.json and the same bookmarks as bookmarks.html. */
    fun toZip(data: LocalData): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("bookmarks.json"))
            zip.write(toJson(data).toByteArray(Charsets.UTF_8))
            zip.closeEntry()
            zip.putNextEntry(ZipEntry("bookmarks.html"))
            zip.write(toHtml(data).toByteArray(Charsets.UTF_8))
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    /** Writes the current bookmarks to [uri] in [format]; false when the file could not be written. */
    fun export(context: Context, uri: Uri, format: Format): Boolean = runCatching {
        val data = LocalStore.data
        val bytes = when (format) {
            Format.JSON -> toJson(data).toByteArray(Charsets.UTF_8)
            Format.HTML -> toHtml(data).toByteArray(Charsets.UTF_8)
            Format.ZIP -> toZip(data)
        }
        context.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
        true
    }.getOrDefault(false)

    /**
     * Reads the file at [uri] and adds what it holds to the bookmarks. Returns how many bookmarks
     * were added, or null when the file could not be read or is not a bookmark file.
     */
    fun import(context: Context, uri: Uri): Int? = runCatching {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        LocalStore.importBookmarks(read(bytes))
    }.getOrNull()

    /**
     * The bookmarks in [bytes]: a ZIP (every JSON, HTML and text entry inside), the JSON bundle,
     * bookmarks HTML or plain text. A file that is none of these (a ZIP without such an entry, or
     * text with no address in it) throws [IllegalArgumentException].
     */
    fun read(bytes: ByteArray): List<ImportedBookmark> {
        // "PK" opens every ZIP archive.
        if (bytes.size >= 2 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
            val items = ArrayList<ImportedBookmark>()
            var found = false
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val name = entry.name.lowercase()
                    if (!entry.isDirectory && (name.endsWith(".json") || name.endsWith(".html") || name.endsWith(".htm") || name.endsWith(".txt"))) {
                        items += readText(zip.readBytes().toString(Charsets.UTF_8))
                        found = true
                    }
                    entry = zip.nextEntry
                }
            }
            require(found) { "no bookmark file in the archive" }
            return items
        }
        return readText(bytes.toString(Charsets.UTF_8))
    }

    private fun readText(text: String): List<ImportedBookmark> {
        val trimmed = text.trim().removePrefix("\uFEFF")
        return when {
            trimmed.startsWith("{") || trimmed.startsWith("[") -> readJson(trimmed)
            trimmed.contains("<a ", ignoreCase = true) || trimmed.contains("<dl", ignoreCase = true) -> readHtml(trimmed)
            else -> readLines(trimmed)
        }
    }

    /**
     * The bundle, or a bare array of bookmark objects (title, url, folder, at). An object without
     * a bookmarks array is not a bundle and throws.
     */
    private fun readJson(text: String): List<ImportedBookmark> {
        val list = if (text.startsWith("[")) JSONArray(text) else JSONObject(text).getJSONArray("bookmarks")
        val now = System.currentTimeMillis()
        val items = ArrayList<ImportedBookmark>()
        for (i in 0 until list.length()) {
            val o = list.optJSONObject(i) ?: continue
            val url = o.optString("url")
            if (url.isBlank()) continue
            items += ImportedBookmark(o.optString("title"), url, o.optLong("at", now), o.optString("folder"))
        }
        return items
    }

    /**
     * Bookmarks HTML. Each link goes into the innermost folder it sits in, so deeper nesting is
     * flattened to that folder; ADD_DATE is in seconds.
     */
    private fun readHtml(text: String): List<ImportedBookmark> {
        val token = Regex("<h3[^>]*>(.*?)</h3>|<dl[^>]*>|</dl>|<a\\s[^>]*href=\"([^\"]*)\"([^>]*)>(.*?)</a>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val addDate = Regex("add_date=\"(\\d+)\"", RegexOption.IGNORE_CASE)
        val folders = ArrayList<String>()
        var pendingFolder: String? = null
        var depth = 0
        val now = System.currentTimeMillis()
        val items = ArrayList<ImportedBookmark>()
        token.findAll(text).forEach { match ->
            val tag = match.value.lowercase()
            when {
                tag.startsWith("<h3") -> pendingFolder = unescape(match.groupValues[1]).trim()
                tag.startsWith("<dl") -> {
                    depth++
                    // The outermost list is the file itself; each later list belongs to the H3 before it.
                    folders += if (depth > 1) pendingFolder.orEmpty() else ""
                    pendingFolder = null
                }
                tag.startsWith("</dl") -> {
                    if (folders.isNotEmpty()) folders.removeAt(folders.lastIndex)
                    depth--
                }
                else -> {
                    val url = unescape(match.groupValues[2]).trim()
                    val seconds = addDate.find(match.groupValues[3])?.groupValues?.get(1)?.toLongOrNull()
                    val folder = folders.lastOrNull { it.isNotEmpty() }.orEmpty()
                    items += ImportedBookmark(unescape(match.groupValues[4].replace(Regex("<[^>]*>"), "")).trim(), url, seconds?.times(1000) ?: now, folder)
                }
            }
        }
        return items
    }

    /**
     * Plain text: each line holds an address, with the title before it when there is one. Text
     * without any address is not a bookmark file.
     */
    private fun readLines(text: String): List<ImportedBookmark> {
        val now = System.currentTimeMillis()
        val items = text.lines().mapNotNull { line ->
            val parts = line.trim().split(Regex("\\s+"))
            val index = parts.indexOfLast { it.startsWith("http://") || it.startsWith("https://") }
            if (index < 0) null else ImportedBookmark(parts.subList(0, index).joinToString(" "), parts[index], now, "")
        }
        require(items.isNotEmpty()) { "no address in the text" }
        return items
    }

    @Suppress("UNCHECKED_CAST")
    private fun bookmarksOf(data: LocalData): List<BookmarkItem> = data.bookmarks as List<BookmarkItem>

    private fun appendLink(out: StringBuilder, item: BookmarkItem, indent: String) {
        out.append(indent).append("<DT><A HREF=\"").append(escape(item.url)).append("\" ADD_DATE=\"")
            .append(item.timestamp / 1000).append("\">").append(escape(item.title)).append("</A>\n")
    }

    private fun escape(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun unescape(text: String): String =
        text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")
}
