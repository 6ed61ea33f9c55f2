package com.lannoro

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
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
