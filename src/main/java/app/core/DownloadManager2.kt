/*
 * Downloads HTTP resources in byte ranges written at fixed offsets into a FileChannel, keeps task
 * rows in a Compose snapshot list, and copies finished files into a downloads location. startTask
 * registers a row and a provisional file name, then launches DownloadTask2 on an IO scope; segment
 * work runs through downloadSegment, which opens connections with openConnection and polls
 * CancelFlags through checkCancel and acquirePermit. Each segment first takes a permit from its
 * segment slot and then one from the fair global downloadSlots. togglePause sets a pause flag
 * looked up in sessions, and resumeTask restarts from a DownloadRecord taken out of
 * pendingRequests. Name de-duplication in saveToDownloads is serialized on nameLock and checks
 * fileNameByKey.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.Unit

/**
 * 多线程下载引擎：HTTP Range 分段并发下载、断点续传，并把下载完成的文件保存到下载目录。
 *
 * 入口：
 *  - [probeResource]：探测大小 / Range 可用性。
 *  - [downloadSegment]：下载一个分段区间，按 [CancelFlags] 检查点响应停止/暂停并累加已下载字节。
 *  - [startTask] / [resumeTask]：开始或续传一条任务。
 *
 * ## 并发模型
 * - 主信号量 [downloadSlots]：跨任务的并发下载流上限（[DOWNLOAD_CONCURRENCY]）。
 * - 分段信号量 [segmentSlots]：limit = max(2, [DOWNLOAD_CONCURRENCY] / 分段信号量数量)。
 * - 每段先取分段许可，再取主许可；主许可在连接结束后释放，分段许可在本次尝试结束后释放。
 */
object DownloadManager2 {

    /** 跨任务的并发下载流总数。 */
    private const val DOWNLOAD_CONCURRENCY = 8
    /** 跨任务的并发下载流许可（公平信号量）。 */
    private val downloadSlots = Semaphore(DOWNLOAD_CONCURRENCY, true)
    /** 各分段信号量；limit 由 [rebalanceSegmentSlots] 按数量均分 [DOWNLOAD_CONCURRENCY]。 */
    val segmentSlots = CopyOnWriteArrayList<ProgressTask>()

    /** 任务列表（Compose 快照列表）。 */
    @JvmField
    val tasks = mutableStateListOf<DownloadTask>()

    /** 任务级协程作用域。SupervisorJob 隔离单任务异常，IO 线程执行重活。 */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Values are looked up by task key, and togglePause casts them to CancelFlags; an entry of any
     * other type is treated there as if no flags existed.
     */
    @JvmField
    val sessions = ConcurrentHashMap<String, Any>()

    /** 每个任务 key 当前分配的文件名（同名去重后的结果）。 */
    @JvmField
    val fileNameByKey = ConcurrentHashMap<String, String>()

    /** 下载目录同名去重的全局锁，防止并发保存时撞名（见 [saveToDownloads]）。 */
    private val nameLock = Any()

    /** 每个下载 URL 对应的待续传请求（[resumeTask] 取出后移除）。 */
    @JvmField
    val pendingRequests = ConcurrentHashMap<String, DownloadRecord>()

    /** 当前正在内存里跟踪的任务 key 集合。 */
    @JvmField
    val activeKeys: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * 开始一条 HTTP 下载任务：登记任务行与文件名，然后在 [scope] 中启动下载协程。
     *
     * @param context     用于访问存储。
     * @param url         下载 URL。
     * @param fileName    建议文件名（可含扩展名）。
     * @param userAgent   UA。传 null 或空白不携带。
     * @param cookie      Cookie。传 null 或空白不携带。
     * @param mimeType    MIME。传 null 时保存时由扩展名推断。
     * @param record      续传的原始请求；为 null 时生成新的任务 key。
     * @param onFinished  下载结束回调。
     * @param token       续传令牌。
     */
    fun startTask(
        context: Context,
        url: String,
        fileName: String,
        userAgent: String?,
        cookie: String?,
        mimeType: String?,
        record: DownloadRecord?,
        onFinished: (Boolean, String?) -> Unit,
        token: ((String) -> Unit)?
    ) {
        val key = record?.key ?: (url + "#" + System.nanoTime())
        val startedAt = System.nanoTime()
        // The row is held in a mutable box handed to the coroutine body, so that body can read or
        // replace the current row object.
        val taskRef = Ref.ObjectRef<DownloadTask>().apply { element = DownloadTask(key, url, fileName, 0L, 0L, true, false, true, 0L) }
        tasks += taskRef.element
        // File(...).name drops any directory part, so "a/b/report.pdf" becomes "report.pdf" and a
        // blank result becomes "download". This name is provisional, and saveToDownloads
        // overwrites it with the de-duplicated one.
        fileNameByKey[key] = File(fileName).name.takeIf { it.isNotBlank() } ?: "download"
        // 进度计数器。
        val downloaded = AtomicLong()
        // 进度推送的节流时间戳。
        val lastProgressAt = Ref.LongRef()
        // Both LongRefs start at 0, so the first updateProgress call passes both throttles.
        val lastRealtimeEmitAt = Ref.LongRef()

        // The SupervisorJob keeps a failure in this task from cancelling the others. startTask
        // returns at once, and the outcome is reported later through onFinished.
        scope.launch(block = DownloadTask2(
            fileName, url, userAgent, cookie, record, taskRef, mimeType,
            downloaded, context, key, token, startedAt, onFinished, lastProgressAt, lastRealtimeEmitAt)
        )
    }

    /** 按 URL 取出暂存的续传请求并重新开始下载；没有暂存请求时返回 false。 */
    @JvmStatic
    fun resumeTask(context: Context, url: String, onFinished: (Boolean, String?) -> Unit): Boolean {
        // The application context is passed on, because the download runs well past this call.
        val appContext = context.applicationContext
        // remove on a ConcurrentHashMap is atomic. If two resumes race for the same URL, only one
        // gets the record and the other returns false.
        val record = pendingRequests.remove(url) ?: return false
        // 从任务列表里摘掉旧的任务行，startTask 会重新登记。
        val idx = tasks.indexOfFirst { it.key == record.key }
        // startTask adds a new row with the same key. Removing the old row first prevents two rows
        // from sharing a key, which matters because indexOfFirst lookups would only ever find the
        // first one.
        if (idx >= 0) tasks.removeAt(idx)

        // This wrapper forwards both arguments unchanged to the caller's onFinished.
        val onTaskFinished: (Boolean, String?) -> Unit = { success, name -> onFinished(success, name) }
        startTask(appContext, record.url, record.fileName, record.userAgent, record.cookie,
            record.mimeType, record, onTaskFinished, record.token)
        return true
    }

    /**
     * 分段下载：从文件指定偏移处 Range 请求并写入，检查 [CancelFlags] 的停止/暂停标志。
     *
     * 范例（2MB 文件，2 线程）：
     *   线程 0 → downloadSegment(..., start=0,        end=1MB-1, ...)
     *   线程 1 → downloadSegment(..., start=1MB,      end=2MB-1, ...)
     *   进度 = 两段共用同一 AtomicLong
     *
     * 并发策略：
     *   - 先取分段许可 [segmentSlot]，再取主许可 [downloadSlots]。
     *   - 主许可在连接结束后释放；分段许可在本次尝试结束（成功、失败或重试前）后释放。
     *
     * @param url         下载 URL。
     * @param userAgent   UA。
     * @param cookie      Cookie。
     * @param channel     写入的文件通道（定位写）。
     * @param start       分段起始字节偏移（含）。
     * @param end         分段结束字节偏移（含）。传 -1 表示读到 EOF（不发 Range）。
     * @param written     累加已下载字节的原子计数器（多线程共用）。
     * @param segmentSlot 本段所属的分段信号量。
     * @param idx         分段序号。
     * @param ifRange     重试时用于 If-Range 的资源版本标识。
     * @param cancel      暂停/停止检查点。
     * @param onProgress  每写入一次回调，由调用方汇总进度。
     * @throws PauseException  检测到暂停标志。
     * @throws StopException   检测到停止标志。
     */
    internal fun downloadSegment(
        url: String,
        userAgent: String?,
        cookie: String?,
        channel: FileChannel,
        start: Long,
        end: Long,
        written: AtomicLong,
        segmentSlot: ProgressTask,
        idx: Int,
        ifRange: String?,
        cancel: CancelFlags,
        onProgress: () -> Unit
    ) {
        // attempt counts failed attempts, and the third failure is rethrown, so one call makes at
        // most three connection attempts.
        val maxRetry = 3
        // 实际写到哪（服务器忽略 Range 回退时据此回退记账）。
        var actualPos = start
        // This counts bytes written across all attempts of this call and is used only in the speed
        // strings.
        var totalRead = 0L
        val phaseStart = System.nanoTime()
        // 服务器是否对本段 Range 返回过 206；只有返回过才在重试时带 If-Range。
        var servedRange = false
        var attempt = 0
        // Each pass of the loop is one attempt. It returns when the segment is complete and
        // otherwise leaves by throwing; a retry starts again from actualPos.
        while (true) {
            checkCancel(cancel, actualPos)
            // The permit is acquired before the try whose finally releases it, so a pause or stop
            // while waiting throws without any release. The segment permit is always taken before
            // the global one.
            acquirePermit(segmentSlot, cancel, actualPos)
            try {
                try {
                    checkCancel(cancel, actualPos)
                    acquirePermit(downloadSlots, cancel, actualPos)
                    try {
                        // end < 0 means the size is unknown, so no Range header is sent and the
                        // whole body is read. For example, with start=1048576 and end=2097151, a
                        // retry after 300000 bytes were written asks for "bytes=1348576-2097151".
                        val rangeHeader = if (end < 0) null else "bytes=$actualPos-$end"
                        // If-Range：重试且服务器此前给过 206 时才带。
                        val ifRangeUsed = if (attempt >= 1 && servedRange) ifRange else null
                        val conn = openConnection(url, userAgent, cookie, rangeHeader, ifRangeUsed)
                        try {
                            val code = conn.responseCode
                            if (code == HttpURLConnection.HTTP_PARTIAL) servedRange = true
                            // 206 必须返回与请求一致的 Content-Range 起点，否则会拼出损坏文件。
                            if (code == HttpURLConnection.HTTP_PARTIAL) {
                                // "bytes 1048576-2097151/2097152" becomes
                                // "1048576-2097151/2097152" and then 1048576. When "bytes " is
                                // absent the whole header is parsed instead. A missing or
                                // unparsable header gives null and is rejected.
                                val crStart = conn.getHeaderField("Content-Range")
                                    ?.let {
                                        it.substringAfter("bytes ", it)
                                            .substringBefore('-').trim().toLongOrNull()
                                    }
                                if (crStart == null || crStart != actualPos) {
                                    // This is a plain IOException, so the catch below counts it as
                                    // a failed attempt and the next try asks for the same range
                                    // again.
                                    throw IOException("206 响应 Content-Range 起点异常（期望 $actualPos）")
                                }
                            }
                            // 服务器回了 200（If-Range 失败或不支持 Range），从头读起
                            if (code == HttpURLConnection.HTTP_OK) {
                                // 带了 If-Range 仍回 200，说明资源版本变化，拒绝续传。
                                if (ifRangeUsed != null && actualPos > start) {
                                    // This exception type is one of the three that the catch
                                    // rethrows without a retry.
                                    throw InsufficientSpaceException("资源版本已变化（If-Range 校验失败），拒绝续传")
                                }
                                // The server sent the whole body from byte 0. Bytes already
                                // counted beyond start are subtracted from the shared counter so
                                // they are not counted twice. For example, start=0 and
                                // actualPos=500 gives written -= 500 and actualPos=0.
                                if (actualPos > start) {
                                    written.addAndGet(-(actualPos - start))
                                    actualPos = start
                                }
                            }
                            if (code == HttpURLConnection.HTTP_PARTIAL || code == HttpURLConnection.HTTP_OK) {
                                // Only 206 and 200 bodies are read. Any other status, such as 416
                                // or 503, goes to the else branch and uses up one attempt.
                                val input = conn.inputStream
                                input.use {
                                    // A 200 body begins at byte 0, and actualPos equals start
                                    // here, so the first start bytes are read and dropped. For
                                    // example, a segment starting at 1 MB skips 1 MB before
                                    // writing.
                                    if (code == HttpURLConnection.HTTP_OK && actualPos > 0) {
                                        skipFully(it, actualPos, cancel, actualPos)
                                    }
                                    val buf = ByteArray(65536)
                                    while (true) {
                                        // Pause and stop are checked before every read, so they
                                        // take effect after at most one read. A stalled read is
                                        // bounded by the 30 s read timeout.
                                        checkCancel(cancel, actualPos)
                                        val n = it.read(buf)
                                        if (n < 0) break
                                        var writeN = n
                                        // 截断：服务器可能吐出超过 end 的字节，丢弃溢出部分，防分段重叠
                                        if (end >= 0 && actualPos + writeN > end + 1) {
                                            writeN = (end + 1 - actualPos).toInt()
                                            if (writeN <= 0) break
                                        }
                                        // 定位写入分段通道。
                                        channel.write(ByteBuffer.wrap(buf, 0, writeN), actualPos)
                                        actualPos += writeN; totalRead += writeN
                                        // The counter is shared by all segments of the task.
                                        // onProgress lets the caller combine progress, for example
                                        // through the updateProgress throttle.
                                        written.addAndGet(writeN.toLong()); onProgress()
                                        val elapsedS = (System.nanoTime() - phaseStart) / 1e9
                                        if (elapsedS >= 5.0) {
                                            String.format("seg%d speed %.2fs %.1fKB/s", idx, elapsedS, totalRead / elapsedS / 1024.0)
                                        }
                                        // 本段已写到 end，退出
                                        if (end >= 0 && actualPos > end) break
                                    }
                                }
                            } else {
                                throw IOException("HTTP $code（分段请求被拒绝）")
                            }
                        } finally {
                            // The connection is closed before the global permit is released, so
                            // the number of open streams stays within DOWNLOAD_CONCURRENCY.
                            conn.disconnect()
                        }
                    } finally {
                        downloadSlots.release()
                    }
                    // Range 读取提前 EOF：段没写满，抛出让重试续传。
                    if (end >= 0 && actualPos <= end) {
                        throw IOException("连接提前断开")
                    }
                    val segElapsedS = (System.nanoTime() - phaseStart) / 1e9
                    if (segElapsedS > 0.2 && totalRead > 0) {
                        String.format("seg%d done speed %.1fKB/s", idx, totalRead / segElapsedS / 1024.0)
                    }
                    // Returning from inside the try still runs the outer finally, which releases
                    // the segment permit.
                    return
                } catch (e: Exception) {
                    // 暂停/停止/版本变化绝不重试。
                    if (e is InsufficientSpaceException || e is StopException || e is PauseException) throw e
                    // Every other exception, including read timeouts and the Content-Range check,
                    // counts as a failed attempt.
                    attempt++
                    if (attempt >= maxRetry) throw e
                }
            } finally {
                segmentSlot.release()
            }
            // Backoff grows linearly: 600 ms after the first failure and 1200 ms after the second.
            // No permits are held while sleeping, and a pause during the sleep is caught by the
            // check at the top of the next pass.
            val backoff = attempt * 600L
            if (backoff > 0) Thread.sleep(backoff)
        }
    }

    /** 按分段信号量的数量重设每个的并发 limit：max(2, [DOWNLOAD_CONCURRENCY] / 数量)。 */
    internal fun rebalanceSegmentSlots() {
        // For example, 3 slots give 8/3=2 each, 1 slot gets all 8, and 5 slots get max(2,1)=2
        // each, which adds up to 10. downloadSlots still caps open streams at 8. An empty list
        // leaves every limit unchanged.
        val active = segmentSlots.size
        if (active > 0) {
            val limit = maxOf(2, DOWNLOAD_CONCURRENCY / active)
            segmentSlots.forEach { it.setLimit(limit) }
        }
    }

    /**
     * 进度推送节流：非强制时最快每 250ms 把已下载字节与速度写回任务行，
     * 之后的步骤最快每秒一次。
     */
    internal fun updateProgress(
        lastProgressAt: Ref.LongRef,
        lastTask: Ref.ObjectRef<DownloadTask>,
        written: AtomicLong,
        globalStart: Long,
        lastRealtimeEmitAt: Ref.LongRef,
        url: String,
        fileName: String,
        key: String,
        force: Boolean
    ) {
        val now = System.currentTimeMillis()
        // Wall-clock milliseconds are used for throttling. Calls at 0, 100 and 260 ms after the
        // last push pass, skip and pass respectively.
        if (!force && now - lastProgressAt.element < 250) return
        lastProgressAt.element = now
        val idx = tasks.indexOfFirst { it.key == key }
        // The row is rebuilt from lastTask.element, not from the row now in the list, with only
        // downloaded and speed refreshed. If no row with this key exists, nothing is written.
        if (idx >= 0) tasks[idx] = lastTask.element.copy(downloaded = written.get(), speedBytesPerSec = calculateSpeed(globalStart, written.get()))
        // 强制推送直接放行；否则最快 1 秒一次。
        if (!force && now - lastRealtimeEmitAt.element < 1000) return
        lastRealtimeEmitAt.element = now
        val currentIdx = tasks.indexOfFirst { it.key == key }
        tasks.getOrNull(currentIdx) ?: return
    }

    /** 可用磁盘空间（字节）。路径不存在或读取失败返回 -1。 */
    internal fun getAvailableBytes2(path: File): Long = runCatching {
        // runCatching turns any StatFs failure into -1, the same value returned for a missing
        // path.
        if (path.exists()) StatFs(path.absolutePath).availableBytes else -1L
    }.getOrDefault(-1L)

    /**
     * 根据 URL 在 tasks 列表中查找已存在的下载任务（取最后一条）。
     */
    @JvmStatic
    fun findTaskByUrl(url: String): DownloadTask? = tasks.lastOrNull { it.url == url }

    /** 取 URL 的主机名；无法解析或为空时返回 "?"。 */
    internal fun hostFromUrl(url: String): String = try {
        URL(url).host.takeIf { it.isNotBlank() } ?: "?"
    } catch (_: Throwable) { "?" }

    /**
     * 跳过输入流前 n 字节（服务器忽略 Range 回退时对齐写入位置）。
     * 每次 read 前检查暂停/停止。
     */
    private fun skipFully(input: InputStream, n: Long, cancel: CancelFlags, pos: Long) {
        val buf = ByteArray(65536)
        var rem = n
        // The bytes are read and discarded rather than skipped, and each read is capped at
        // min(rem, 65536). pos stays fixed, so a stop reports where writing will resume.
        while (rem > 0) {
            checkCancel(cancel, pos)
            val r = input.read(buf, 0, minOf(rem, buf.size.toLong()).toInt())
            // EOF before n bytes are dropped throws IOException, which downloadSegment counts as a
            // failed attempt.
            if (r < 0) throw IOException("连接提前断开")
            rem -= r
        }
    }

    /** 平均速度（字节/秒）；耗时不超过 0.05 秒时返回 0。 */
    private fun calculateSpeed(startNanos: Long, bytes: Long): Long {
        // For example, 10,000,000 bytes after 4 s gives 2,500,000 B/s. At 0.05 s or less, and for
        // a negative result, 0 is returned.
        val elapsedS = (System.nanoTime() - startNanos) / 1e9
        if (elapsedS > 0.05) {
            val speed = (bytes / elapsedS).toLong()
            if (speed >= 0) return speed
        }
        return 0L
    }

    /**
     * 同名去重：名字被占用时依次尝试 "名字(1).扩展名"、"名字(2).扩展名"…
     */
    private fun uniqueFileName(name: String, exclude: String, existsExternal: (String) -> Boolean): String {
        if (!isFileNameTaken(exclude, name, existsExternal)) return name
        // The split uses the last dot, so "video.mp4" becomes "video(1).mp4", "archive.tar.gz"
        // becomes "archive.tar(1).gz", and "README" becomes "README(1)". The loop tries each n
        // until a name is free.
        val dotIdx = name.lastIndexOf('.')
        val base = if (dotIdx >= 0) name.substring(0, dotIdx) else name
        val ext = if (dotIdx >= 0) name.substring(dotIdx) else ""
        var n = 1
        while (true) {
            val cand = "$base($n)$ext"
            if (!isFileNameTaken(exclude, cand, existsExternal)) return cand
            n++
        }
    }

    /**
     * 名字是否已被占用（用于 [uniqueFileName] 去重）：先查存储，再查其他任务已分配的名字。
     * exclude 是本任务自己的 key，排除自己。
     */
    private fun isFileNameTaken(exclude: String, candidate: String, existsExternal: (String) -> Boolean): Boolean {
        // Provisional names of other tasks from startTask count as taken. The task's own key is
        // excluded so its own name does not block itself.
        if (existsExternal(candidate)) return true
        return fileNameByKey.any { it.key != exclude && it.value == candidate }
    }

    /** 创建一条 HTTP 连接并应用 UA / Cookie / Range / If-Range 请求头。 */
    private fun openConnection(
        url: String,
        userAgent: String?,
        cookie: String?,
        range: String?,
        ifRange: String?
    ): HttpURLConnection {
        // Nothing is sent here. The request goes out when the caller first reads responseCode.
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 10000
        conn.readTimeout = 30000
        conn.instanceFollowRedirects = true
        if (!userAgent.isNullOrBlank()) conn.setRequestProperty("User-Agent", userAgent)
        if (!cookie.isNullOrBlank()) conn.setRequestProperty("Cookie", cookie)
        if (range != null) conn.setRequestProperty("Range", range)
        // If-Range：资源变了服务器会回全量，防止把旧文件头部拼到新资源上。
        if (ifRange != null) conn.setRequestProperty("If-Range", ifRange)
        return conn
    }

    /**
     * 在 [cancel] 的检查点上检查暂停/停止标志。
     *
     * @param position 写入/检查位置，用于抛 [StopException] 让调用方知道从哪停的。
     */
    private fun checkCancel(cancel: CancelFlags, position: Long) {
        // Pause is checked first, so when both flags are set, PauseException wins.
        if (cancel.pauseFlag?.get() == true) throw PauseException()
        if (cancel.stopFlag?.get() == true) throw StopException(position)
    }

    /**
     * 每 200ms 尝试获取一次许可，等待期间检查暂停/停止。
     */
    private fun acquirePermit(semaphore: Semaphore, cancel: CancelFlags, position: Long) {
        // The semaphore is polled in 200 ms steps, so a pause or stop while queued is noticed
        // within about 200 ms and no permit is kept.
        while (!semaphore.tryAcquire(200, TimeUnit.MILLISECONDS)) {
            checkCancel(cancel, position)
        }
    }

    /** 统计已覆盖的字节数：合并已完成区间与各分段的写入位置，结果不超过 totalBytes。 */
    internal fun countCoveredBytes(ranges: List<List<Long>>?, posArr: LongArray?, totalBytes: Long): Long {
        // An unknown or zero total size gives 0.
        if (totalBytes <= 0) return 0L
        var coveredRanges: List<List<Long>> = emptyList()
        // Entries with fewer than two values or with end < start are skipped. Valid ones are
        // passed to Delays.addRange one at a time.
        ranges?.forEach { r ->
            if (r.size >= 2 && r[1] >= r[0]) coveredRanges = Delays.addRange(r[0], r[1], coveredRanges)
        }
        val segCount = posArr?.size ?: 0
        if (posArr != null && segCount > 0) {
            // This is ceiling division. With totalBytes=10 and 3 segments, chunk=4 and the
            // segments are [0,3], [4,7] and [8,9]. posArr[i] is an exclusive end, so posArr[1]=6
            // covers 4 to 5, and a value past the segment's end is clamped to it.
            val chunk = (totalBytes + segCount - 1) / segCount
            for (i in 0 until segCount) {
                val posEnd = posArr[i]
                val segStart = i * chunk
                val segEnd = if (i == segCount - 1) totalBytes - 1 else minOf((i + 1) * chunk - 1, totalBytes - 1)
                // 分段 i 已写入 [segStart, posEnd)，与已有区间合并
                if (posEnd > segStart) {
                    val ds = segStart
                    val de = minOf(posEnd - 1, segEnd)
                    if (de >= ds) coveredRanges = Delays.addRange(ds, de, coveredRanges)
                }
            }
        }
        var sum = 0L
        coveredRanges.forEach { r -> sum += r[1] - r[0] + 1 }
        // The sum counts inclusive ranges and is capped at totalBytes.
        return if (sum > totalBytes) totalBytes else sum
    }

    /**
     * 主动探测：发 Range 请求探知大小 / Range 可用性。
     *
     *  - 206 Partial Content → Range 可用，总大小取自 Content-Range
     *  - 200 OK → 不支持 Range，大小取自 Content-Length
     *  - 其他 HTTP 码 → [IOException]
     *
     * @return [FileInfo]：服务器告知的总大小（-1 表示服务器没给），以及 Range 可用性。
     */
    internal fun probeResource(url: String, userAgent: String?, cookie: String?): FileInfo {
        // Asking for byte 0 only means a 206 answer carries at most one byte of body. A 200 answer
        // may start the full body, which disconnect closes.
        val conn = openConnection(url, userAgent, cookie, "bytes=0-0", null)
        try {
            val code = conn.responseCode
            val contentType = conn.contentType
            val etag = conn.getHeaderField("ETag")
            val lastModified = conn.getHeaderField("Last-Modified")
            // 服务器是否声明 Accept-Ranges: bytes。
            val acceptRanges = conn.getHeaderField("Accept-Ranges")
            // "bytes" gives true, while "none" or a missing header gives false.
            val acceptRangeBytes = acceptRanges?.contains("bytes") == true
            return when (code) {
                HttpURLConnection.HTTP_PARTIAL -> {
                    // 206 + Content-Range: bytes 0-0/TOTAL → TOTAL 即总大小。
                    val cr = conn.getHeaderField("Content-Range")
                    val total = cr?.substringAfterLast('/')?.toLongOrNull() ?: -1L
                    FileInfo(total, true, contentType, etag, lastModified, acceptRangeBytes)
                }
                HttpURLConnection.HTTP_OK -> {
                    // contentLengthLong needs API 24. Both forms return -1 when the length is
                    // absent, and the int form also returns -1 above Integer.MAX_VALUE.
                    val size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        conn.contentLengthLong
                    else
                        conn.contentLength.toLong()
                    FileInfo(size, false, contentType, etag, lastModified, acceptRangeBytes)
                }
                else -> throw IOException("服务器返回 HTTP $code")
            }
        } finally {
            conn.disconnect()
        }
    }

    /**
     * 把下载完成的文件保存到下载目录。
     *
     * - Android 10+：通过 MediaStore.Downloads 写入 Download/，先以 IS_PENDING=1 插入，写完置 0；失败则删除该条目。
     * - Android 9 及以下：移动到应用私有的 getExternalFilesDir(Download)。
     *
     * @param srcFile      已下载完成的文件。
     * @param fileName     期望的文件名。
     * @param mimeType     MIME。传 null 或空白时按扩展名推断，未知扩展名为 octet-stream。
     * @param key          任务 key，同名去重时排除本任务。
     * @return             最终保存的显示名。
     * @throws IOException 写入失败或没有可用的存储位置。
     */
    internal fun saveToDownloads(context: Context, srcFile: File, fileName: String, mimeType: String?, key: String): String {
        // This strips any directory part from the caller's name before it is used as a display
        // name.
        val safeName = File(fileName).name.takeIf { it.isNotBlank() } ?: "download"
        // 传 null 或空串均按扩展名推断。
        val mime = mimeType?.takeIf { it.isNotBlank() }
            ?: when (safeName.substringAfterLast('.', "").lowercase()) {
                "mp4", "m4v" -> "video/mp4"
                "mkv" -> "video/x-matroska"
                "webm" -> "video/webm"
                "mov" -> "video/mp4"
                "mp3" -> "audio/mpeg"
                "m4a" -> "audio/mp4"
                "wav" -> "audio/wav"
                "flac" -> "audio/flac"
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "webp" -> "image/webp"
                "gif" -> "image/gif"
                "pdf" -> "application/pdf"
                "apk" -> "application/vnd.android.package-archive"
                "zip" -> "application/zip"
                "doc" -> "application/msword"
                "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                "txt" -> "text/plain"
                else -> "application/octet-stream"
            }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ──── Android 10+：MediaStore.Downloads ────
            //   1) 在锁内去重取名并以 IS_PENDING=1 插入一条记录；
            //   2) 写入文件流，写完把 IS_PENDING 置 0；失败则删除该 uri 并抛错。
            val resolver = context.contentResolver
            val values = ContentValues()
            // Choosing the name and inserting the row happen under one lock, so two saves in this
            // process cannot both choose "a(1).pdf". A null cursor from the query counts as the
            // name being free.
            val itemUri = synchronized(nameLock) {
                val targetName = uniqueFileName(safeName, key) { resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Downloads._ID), "${MediaStore.Downloads.DISPLAY_NAME}=? AND ${MediaStore.Downloads.RELATIVE_PATH}=?", arrayOf(it, Environment.DIRECTORY_DOWNLOADS + "/"), null)?.use { c -> c.count > 0 } ?: false }
                    .also { fileNameByKey[key] = it }
                values.apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, targetName)
                    put(MediaStore.Downloads.MIME_TYPE, mime)
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    // IS_PENDING=1 hides the item from other apps until it is committed below.
                    put(MediaStore.Downloads.IS_PENDING, 1)
                }
                // A null insert throws while the lock is held, and synchronized releases the lock
                // on the way out.
                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: throw IOException("系统拒绝写入下载目录")
            }
            try {
                // A null stream fails at !! and is handled by the catch below, which deletes the
                // entry.
                resolver.openOutputStream(itemUri)!!.use { out ->
                    FileInputStream(srcFile).use { input -> input.copyTo(out, 65536) }
                }
                // 写完提交：IS_PENDING 置 0。
                values.clear()
                values.put(MediaStore.Downloads.IS_PENDING, 0)
                resolver.update(itemUri, values, null, null)
                // 取 uri 对应的实际显示名（系统可能改名），取不到时回退到分配的名字。
                val shown = resolver.query(itemUri, arrayOf(MediaStore.Downloads.DISPLAY_NAME), null, null, null)?.use { c ->
                    if (c.moveToFirst()) c.getString(0)?.takeIf { it.isNotBlank() } else null
                }
                // The fallback order is the stored display name, then the name recorded for the
                // key, then safeName.
                shown ?: fileNameByKey[key] ?: safeName
            } catch (e: Throwable) {
                // A failing delete is swallowed so that the original exception is the one
                // rethrown.
                runCatching { resolver.delete(itemUri, null, null) }
                throw e
            }
        } else {
            // ──── Android 9 及以下：移动到应用私有 getExternalFilesDir(Download) ────
            val targetDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: throw IOException("没有可用的存储位置")
            // 去重时同时查目标目录里的同名文件。
            val targetName = synchronized(nameLock) {
                // Names are checked against files already in targetDir as well as names held by
                // other keys.
                uniqueFileName(safeName, key) { File(targetDir, it).exists() }
                    .also { fileNameByKey[key] = it }
            }
            // The move runs outside the lock; the chosen name is already reserved in
            // fileNameByKey.
            FileUtils.moveFile(srcFile, File(targetDir, targetName))
            targetName
        }
    }

    /**
     * The download page's pause button for [url]: a running task gets its pause flag set (once;
     * [activeKeys] holds the keys already asked to pause), and the task then stops at its next
     * checkpoint and waits in [pendingRequests]. A paused task loses its paused mark, so
     * [resumeTask] can start it again.
     */
    fun togglePause(url: String) {
        // This acts on the last row with this URL, the same row findTaskByUrl returns.
        val task = findTaskByUrl(url) ?: return
        // Without a CancelFlags session, the running branch is skipped and only the paused branch
        // can apply.
        val flags = sessions[task.key] as? CancelFlags
        if (task.running && flags != null) {
            // add returns false for a key already present, so pressing again does not set the flag
            // again.
            if (activeKeys.add(task.key)) flags.pauseFlag.set(true)
        } else if (task.paused) {
            val idx = tasks.indexOfFirst { it.key == task.key }
            // The row is copied from the object findTaskByUrl returned, with paused=false. The key
            // stays in activeKeys here.
            if (idx >= 0) tasks[idx] = task.copy(paused = false)
        }
    }
}
