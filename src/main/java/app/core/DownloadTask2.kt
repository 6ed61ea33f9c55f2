package app.core

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.cancellation.CancellationException
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The body of one download that [DownloadManager2.startTask] launches: probes the resource, splits
 * it into Range segments (one segment when the server answers no Range or gives no size), writes
 * them into a partial file in the cache, then saves the file to the download folder.
 *
 * A resumed task ([record] not null) keeps its partial file and continues every segment from its
 * recorded write position, unless the server's file has changed (another size or validator). A pause leaves the task in [DownloadManager2.pendingRequests] under its
 * URL; success calls [onFinished] with true and the saved name; a stop or failure calls [token]
 * with the message when the starter gave one, else [onFinished] with false.
 */
class DownloadTask2(
    private val fileName: String,
    private val url: String,
    private val userAgent: String?,
    private val cookie: String?,
    private val record: DownloadRecord?,
    private val taskRef: Ref.ObjectRef<DownloadTask>,
    private val mimeType: String?,
    private val downloaded: AtomicLong,
    private val context: Context,
    private val key: String,
    private val token: ((String) -> Unit)?,
    private val startedAt: Long,
    private val onFinished: (Boolean, String?) -> Unit,
    private val lastProgressAt: Ref.LongRef,
    private val lastRealtimeEmitAt: Ref.LongRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = DownloadManager2
        val flags = CancelFlags()
        manager.sessions[key] = flags
        val slot = ProgressTask(2)
        manager.segmentSlots += slot
        manager.rebalanceSegmentSlots()
        val tempFile = record?.file ?: File(File(context.cacheDir, "downloads"), "${key.hashCode().toUInt()}-${System.nanoTime()}.part")
        var positions: LongArray? = null
        var totalBytes = -1L
        var ifRange: String? = null
        try {
            val info = manager.probeResource(url, userAgent, cookie)
            totalBytes = info.size
            ifRange = info.etag ?: info.lastModified
            // Range segments need both a size and a server that answered the Range probe.
            val ranged = info.rangeSupported && totalBytes > 0
            val count = if (ranged) (totalBytes / MIN_SEGMENT_BYTES).coerceIn(1L, MAX_SEGMENTS.toLong()).toInt() else 1
            val chunk = if (ranged) (totalBytes + count - 1) / count else 0L
            val starts = LongArray(count) { it * chunk }
            // A record is only continued when it describes the same resource (same size and
            // validator) split the same way.
            val kept = record?.positions?.takeIf { ranged && it.size == count && record.totalBytes == totalBytes && record.ifRange == ifRange && tempFile.exists() }
            val pos = kept?.copyOf() ?: starts.copyOf()
            positions = pos
            if (kept == null) {
                tempFile.parentFile?.mkdirs()
                tempFile.delete()
            }
            val base = if (ranged) manager.countCoveredBytes(null, pos, totalBytes) else 0L
            downloaded.set(base)
            // A known size must fit in the free space that is left, less what is already written.
            if (totalBytes > 0) {
                val free = manager.getAvailableBytes2(tempFile.parentFile ?: context.cacheDir)
                if (free >= 0 && free < totalBytes - base) throw InsufficientSpaceException("存储空间不足")
            }
            updateRow { it.copy(totalBytes = maxOf(totalBytes, 0L), downloaded = base, fileType = mimeType) }

            val segWritten = Array(count) { AtomicLong() }
            val segFrom = pos.copyOf()
            RandomAccessFile(tempFile, "rw").use { raf ->
                val channel = raf.channel
                coroutineScope {
                    (0 until count).map { i ->
                        val end = when {
                            !ranged -> -1L
                            i == count - 1 -> totalBytes - 1
                            else -> minOf((i + 1) * chunk - 1, totalBytes - 1)
                        }
                        async(Dispatchers.IO) {
                            // A segment whose recorded position is already past its end is done.
                            if (end >= 0 && segFrom[i] > end) return@async
                            manager.downloadSegment(url, userAgent, cookie, channel, segFrom[i], end, segWritten[i], slot, i, ifRange, flags) {
                                pos[i] = segFrom[i] + segWritten[i].get()
                                downloaded.set(base + segWritten.sumOf { it.get() })
                                manager.updateProgress(lastProgressAt, taskRef, downloaded, startedAt, lastRealtimeEmitAt, url, fileName, key, false)
                            }
                        }
                    }.awaitAll()
                }
            }
            val savedName = manager.saveToDownloads(context, tempFile, fileName, mimeType, key)
            tempFile.delete()
            if (totalBytes <= 0) totalBytes = downloaded.get()
            updateRow { it.copy(fileName = savedName, downloaded = downloaded.get(), totalBytes = totalBytes, active = false, running = false, paused = false, finished = true, speedBytesPerSec = 0L) }
            onFinished(true, savedName)
        } catch (e: PauseException) {
            manager.pendingRequests[url] = DownloadRecord(key, url, fileName, userAgent, cookie, mimeType, token, tempFile, totalBytes, positions, ifRange)
            updateRow { it.copy(downloaded = downloaded.get(), active = false, running = false, paused = true, speedBytesPerSec = 0L) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            tempFile.delete()
            updateRow { it.copy(active = false, running = false, paused = false, errored = true, speedBytesPerSec = 0L) }
            val message = if (e is StopException) "已停止" else (e.message ?: e.javaClass.simpleName)
            val onError = token
            if (onError != null) onError(message) else onFinished(false, null)
        } finally {
            manager.sessions.remove(key)
            manager.activeKeys.remove(key)
            manager.segmentSlots.remove(slot)
            manager.rebalanceSegmentSlots()
        }
    }

    /** Replaces this task's row in [DownloadManager2.tasks] with [change] of it, keeping [taskRef] current. */
    private fun updateRow(change: (DownloadTask) -> DownloadTask) {
        val tasks = DownloadManager2.tasks
        val updated = change(taskRef.element)
        taskRef.element = updated
        val idx = tasks.indexOfFirst { it.key == key }
        if (idx >= 0) tasks[idx] = updated
    }

    private companion object {
        /** A segment covers at least this many bytes. */
        const val MIN_SEGMENT_BYTES = 1L shl 20
        /** At most this many segments per download. */
        const val MAX_SEGMENTS = 4
    }
}
