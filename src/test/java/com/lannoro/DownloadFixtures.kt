package com.lannoro

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * A web server for download tests on 127.0.0.1 (an ephemeral port): it serves the files put into
 * [files] under /f/<name>, answers Range requests with 206 and Content-Range unless [ranges] is off,
 * honours If-Range against the file's ETag, and records every request's headers in [requests].
 * While [gate] is closed, bodies stop after their first 64 KiB until it opens. The first answer to
 * the Range request [cutOnce] ends after 64 KiB, as one whose connection dropped.
 */
class FileServer : AutoCloseable {
    class Served(val body: ByteArray, val disposition: String? = null, val type: String = "application/octet-stream") {
        val etag = "\"" + body.contentHashCode().toString(16) + "\""
    }

    val files = Collections.synchronizedMap(mutableMapOf<String, Served>())
    val requests: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())

    @Volatile var ranges = true
    @Volatile var gate = CountDownLatch(0)
    @Volatile var cutOnce: String? = null

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        executor = Executors.newCachedThreadPool()
        createContext("/") { exchange -> runCatching { exchange.use { serve(it) } } }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun serve(exchange: HttpExchange) {
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") } +
            ("path" to exchange.requestURI.path)
        requests += headers
        val file = files[exchange.requestURI.path.removePrefix("/f/")]
        if (file == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", file.type)
        exchange.responseHeaders.add("ETag", file.etag)
        file.disposition?.let { exchange.responseHeaders.add("Content-Disposition", it) }
        val range = headers["range"]?.takeIf { ranges && (headers["if-range"] == null || headers["if-range"] == file.etag) }
        var from = 0
        var to = file.body.size - 1
        if (range != null) {
            exchange.responseHeaders.add("Accept-Ranges", "bytes")
            val (a, b) = range.removePrefix("bytes=").split('-')
            from = a.toInt()
            if (b.isNotEmpty()) to = minOf(b.toInt(), to)
            if (range == cutOnce) {
                // The answer ends after 64 KiB, as one whose connection dropped.
                cutOnce = null
                to = minOf(to, from + 65535)
            }
            exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${file.body.size}")
            exchange.sendResponseHeaders(206, (to - from + 1).toLong())
        } else {
            exchange.sendResponseHeaders(200, file.body.size.toLong())
        }
        exchange.responseBody.use { out ->
            var at = from
            while (at <= to) {
                val n = minOf(65536, to - at + 1)
                out.write(file.body, at, n)
                out.flush()
                at += n
                if (at <= to) gate.await()
            }
        }
    }

    override fun close() = server.stop(0)
}

/**
 * MediaStore's Downloads collection as a device keeps it: rows of display name, relative path
 * (with its trailing slash), MIME type and pending flag, each with its file, whose size the SIZE
 * column reports. It answers selections of `column = ?` terms joined with AND.
 */
class DownloadsProvider : ContentProvider() {
    class Row(val id: Long, val values: MutableMap<String, Any?>, val file: File)

    private val dir by lazy { Files.createTempDirectory("media").toFile() }
    private var nextId = 1L

    override fun onCreate(): Boolean {
        ROWS.clear()
        return true
    }

    override fun getType(uri: Uri): String? = row(uri)?.values?.get(MediaStore.MediaColumns.MIME_TYPE) as String?

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        val map = values!!.keySet().associateWith { values.get(it) }.toMutableMap()
        map[MediaStore.MediaColumns.RELATIVE_PATH] = (map[MediaStore.MediaColumns.RELATIVE_PATH] as String).trimEnd('/') + "/"
        val file = File(dir, id.toString()).apply { createNewFile() }
        ROWS += Row(id, map, file)
        val itemUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
        // The resolver hands out the row's file as its streams.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(itemUri) { FileOutputStream(file) }
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(itemUri) { FileInputStream(file) }
        return itemUri
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        matching(uri, selection, args).forEach { row ->
            cursor.addRow(projection!!.map { column ->
                when (column) {
                    MediaStore.MediaColumns._ID -> row.id
                    MediaStore.MediaColumns.SIZE -> row.file.length()
                    else -> row.values[column]
                }
            })
        }
        return cursor
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val rows = matching(uri, selection, args)
        rows.forEach { row -> values!!.keySet().forEach { row.values[it] = values.get(it) } }
        return rows.size
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val rows = matching(uri, selection, args)
        rows.forEach { it.file.delete() }
        ROWS.removeAll(rows)
        return rows.size
    }

    private fun row(uri: Uri) = synchronized(this) { ROWS.firstOrNull { it.id == ContentUris.parseId(uri) } }

    private fun matching(uri: Uri, selection: String?, args: Array<String>?): List<Row> {
        if (uri.lastPathSegment?.toLongOrNull() != null) return listOfNotNull(row(uri))
        val columns = selection?.split(Regex("(?i)\\s+AND\\s+"))?.map { it.substringBefore('=').trim() } ?: emptyList()
        return ROWS.filter { row -> columns.withIndex().all { (i, column) -> row.values[column]?.toString() == args!![i] } }
    }

    companion object {
        /** Every row, oldest first. */
        val ROWS: MutableList<Row> = Collections.synchronizedList(mutableListOf())

        /** The published file of that display name in Download/, as another app would read it. */
        fun saved(name: String): File? = ROWS.firstOrNull {
            it.values[MediaStore.MediaColumns.DISPLAY_NAME] == name && it.values[MediaStore.MediaColumns.IS_PENDING] == 0
        }?.file
    }
}
