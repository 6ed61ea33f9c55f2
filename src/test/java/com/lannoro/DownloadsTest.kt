/*
 * Drives downloads under Robolectric against a FileServer on this machine, as a user would, and
 * checks what comes out. Each test instance builds, in declaration order, the server, then
 * MainActivity on an address of that server, then a sampler on the main looper that keeps every
 * on-screen text in seen, so short-lived toasts can be checked later. A test serves bytes, hands
 * an address to the WebView's download listener or types it into 新建下载, and then polls with waitFor
 * while settling the main looper. It then checks the saved bytes in DownloadsCollection, the Range
 * headers the server recorded, the records in LocalStore and the intents the app started. stop()
 * ends the sampler and opens the gate before it closes the server.
 */
package com.lannoro

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.CookieManager
import app.core.Download
import app.core.DownloadEvents
import app.core.DownloadManager2
import app.core.DownloadTask
import app.host.DownloadsCollection
import com.lannoro.ui.LocalStore
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.Collections
import java.util.concurrent.CountDownLatch
import kotlin.random.Random

/**
 * Downloads from MainActivity as a user drives them: the web page hands a file to the
 * WebView's download listener, or 新建下载 takes a pasted address; the files come from a web server
 * on this machine and land in the device's Downloads collection (stubs/app/host/DownloadsCollection).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class DownloadsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server on a fresh
     * ephemeral port; it is declared before app because the launch at 242 already needs
     * server.url.
     */
    private val server = FileServer()
    private val mb = 1 shl 20

    init {
        Screen.stopInfiniteAnimations()
        // The list of finished downloads lives in an object, so it is emptied before MainActivity
        // is launched below.
        DownloadEvents.finished.value = emptyList()
    }

    private val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(server.url("/page"))))
    private val web = Screen.webView(app)

    /**
     * Every text that has been on screen, sampled every 100 ms of the main looper's time: a toast
     * stays up for two seconds only, and a tap settles for longer.
     */
    private val seen: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    /**
     * In INSTRUMENTATION_TEST mode the main looper runs on its own thread, so the sampler is
     * posted there, and seen is a synchronized set because the test thread reads it while the main
     * thread adds to it.
     */
    private val main = Handler(Looper.getMainLooper())
    private val sampler = object : Runnable {
        override fun run() {
            // getOrNull gives null for a node without Text and orEmpty turns that into no texts;
            // each AnnotatedString adds its plain text.
            seen += Screen.nodes(app).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            // The sampler posts itself again, so it keeps running until stop() removes it.
            main.postDelayed(this, 100)
        }
    }

    /**
     * This initializer runs after app and sampler exist, so the store is cleared after the launch
     * and sampling starts on the launched screen.
     */
    init {
        // Each test starts without download records.
        Start.onMain {
            LocalStore.clearBrowsingData()
            main.post(sampler)
        }
    }

    @After
    fun stop() {
        // Without removeCallbacks the sampler would keep posting itself on the main looper after
        // the test has ended.
        Start.onMain { main.removeCallbacks(sampler) }
        // Opening the gate releases any serving thread still blocked in gate.await partway through
        // a body before the server stops.
        server.gate.countDown()
        server.close()
        Screen.allowInfiniteAnimations()
    }

    /** The page hands [path] on this server to the WebView's download listener. */
    private fun pageDownloads(path: String, disposition: String? = null, mime: String? = null) {
        Start.onMain { shadowOf(web).downloadListener.onDownloadStart(server.url(path), "UA", disposition, mime, -1) }
        Start.settle()
    }

    /**
     * lastOrNull picks the newest task for the address, which matters when the same address is
     * handed over twice.
     */
    private fun task(path: String): DownloadTask? = DownloadManager2.tasks.lastOrNull { it.url == server.url(path) }

    /**
     * Only records whose address is on this test's server are kept.
     */
    private fun records(): List<Download> = (LocalStore.data.downloads as List<Download>).filter { it.url.startsWith(server.url("/")) }

    /**
     * Polls wall-clock time for up to 30 s, sleeping 50 ms and then settling the main looper each
     * round so the UI can catch up with download threads. On timeout the error shows the current
     * screen texts.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 30000
        while (!check()) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what: " + Screen.texts(app))
            Thread.sleep(50)
            Start.settle()
        }
    }

    private fun texts() = Screen.texts(app)

    /**
     * Seeding Random with the size makes the body the same on every run; the bytes are returned so
     * the saved file can be compared with them.
     */
    private fun serve(name: String, size: Int, disposition: String? = null): ByteArray =
        Random(size).nextBytes(size).also { server.files[name] = FileServer.Served(it, disposition) }

    @Test
    fun aFileTheWebPageHandsOverIsFetchedInRangePartsWithItsCookiesAndLandsInDownloads() {
        // The filename* parameter carries the name as percent-encoded UTF-8, and the toast and
        // saved file below expect it as 年报.pdf.
        val body = serve("r.bin", 3 * mb, "attachment; filename*=UTF-8''%E5%B9%B4%E6%8A%A5.pdf")
        Start.onMain { CookieManager.getInstance().setCookie(server.url("/"), "sid=42") }
        pageDownloads("/f/r.bin", "attachment; filename*=UTF-8''%E5%B9%B4%E6%8A%A5.pdf", "application/pdf")
        // The toast is checked in seen because it may be gone by the time pageDownloads returns.
        assertTrue(seen.contains("开始下载：年报.pdf"))

        waitFor("the finished dialog") { texts().contains("下载完成") }
        assertTrue(texts().contains("年报.pdf"))
        assertArrayEquals(body, DownloadsCollection.saved("年报.pdf")!!.readBytes())
        val requests = server.requests.toList()
        // The first request is a one-byte probe; the server answers it with 206 and a
        // Content-Range that carries the total size.
        assertEquals("bytes=0-0", requests.first()["range"])
        // The parts are compared as a set because they run at the same time and can reach the
        // server in any order.
        assertEquals(setOf("bytes=0-1048575", "bytes=1048576-2097151", "bytes=2097152-3145727"), requests.drop(1).map { it["range"] }.toSet())
        assertTrue(requests.all { it["cookie"] == "sid=42" && it["user-agent"] == "UA" })
        val record = records().single()
        assertEquals(listOf("年报.pdf", "completed", 3L * mb), listOf(record.name, record.status, record.size))

        Screen.tapText(app, "打开")
        // nextStartedActivity takes the oldest started intent off the shadow application's queue.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        // Cutting the data at its last '/' drops the row id and leaves the MediaStore Downloads
        // collection address.
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, Uri.parse(opened.data.toString().substringBeforeLast('/')))
        assertFalse(texts().contains("下载完成"))
    }

    @Test
    fun aFileNamedByItsAddressGetsANumberWhenTheNameIsTaken() {
        val body = serve("notes.txt", 10)
        pageDownloads("/f/notes.txt")
        waitFor("the first file") { records().single().status == "completed" && texts().contains("notes.txt") }
        // 好 closes the first finished dialog before the second handover.
        Screen.tapText(app, "好")
        pageDownloads("/f/notes.txt")
        waitFor("the second file") { records().all { it.status == "completed" } && texts().contains("notes(1).txt") }

        assertArrayEquals(body, DownloadsCollection.saved("notes(1).txt")!!.readBytes())
        // Records are listed newest first.
        assertEquals(listOf("notes(1).txt", "notes.txt"), records().map { it.name })
    }

    @Test
    fun anAddressOfDataInsideThePageIsRefused() {
        // A blob: address is not on the server, so records() must stay empty and only the toast
        // shows the refusal.
        Start.onMain { shadowOf(web).downloadListener.onDownloadStart("blob:https://example.org/1", "UA", null, "video/mp4", -1) }
        Start.settle()
        assertTrue(seen.contains("网页内嵌的流式视频没有完整文件，暂时下载不了"))
        assertTrue(records().isEmpty())
    }

    @Test
    fun aPartCutShortIsFetchedAgainFromWhereItStoppedWithIfRange() {
        val body = serve("cut.bin", 2 * mb)
        server.cutOnce = "bytes=1048576-2097151"
        pageDownloads("/f/cut.bin")
        waitFor("the file") { task("/f/cut.bin")?.finished == true }

        assertArrayEquals(body, DownloadsCollection.saved("cut.bin")!!.readBytes())
        val retry = server.requests.single { it["range"] == "bytes=1114112-2097151" }
        assertEquals(server.files["cut.bin"]!!.etag, retry["if-range"])
    }

    @Test
    fun aServerWithoutRangeSupportStillGivesTheWholeFile() {
        server.ranges = false
        val body = serve("plain.bin", 2 * mb)
        pageDownloads("/f/plain.bin")
        waitFor("the file") { task("/f/plain.bin")?.finished == true }

        assertArrayEquals(body, DownloadsCollection.saved("plain.bin")!!.readBytes())
        assertEquals(listOf("bytes=0-0", null), server.requests.map { it["range"] })
    }

    @Test
    fun aRunningDownloadIsPausedAndResumedFromItsSheetOnTheDownloadsPage() {
        val body = serve("big.bin", 3 * mb)
        // A closed latch stops each body after its first 64 KiB, which keeps the download running
        // while the sheet is used.
        server.gate = CountDownLatch(1)
        pageDownloads("/f/big.bin")
        waitFor("the first bytes") { (task("/f/big.bin")?.downloaded ?: 0) > 0 }
        Screen.tapDock(app, "下载")
        assertTrue(texts().toString(), texts().any { it.startsWith("下载中 · ") })

        Screen.tapText(app, "⋯")
        Screen.tapText(app, "暂停下载")
        assertTrue(seen.contains("已暂停"))
        // The gate opens only after the pause was asked for, so the parts are still mid-body when
        // pausing.
        server.gate.countDown()
        waitFor("the pause") { task("/f/big.bin")?.paused == true }
        assertTrue(texts().any { it.startsWith("已暂停 · ") })

        Screen.tapText(app, "⋯")
        Screen.tapText(app, "继续下载")
        assertTrue(seen.contains("已继续下载"))
        waitFor("the file") { task("/f/big.bin")?.finished == true }
        assertArrayEquals(body, DownloadsCollection.saved("big.bin")!!.readBytes())
        // Each part went on from where it had stopped.
        val resumed = server.requests.drop(4).filter { it["range"] != "bytes=0-0" }.map { it["range"]!!.removePrefix("bytes=").substringBefore('-').toLong() }
        assertEquals(3, resumed.size)
        // Each resume start must lie strictly inside its part: for the second part, from 1048577
        // to 2097151, so at least one byte had been kept and the part was not finished.
        assertTrue(resumed.toString(), resumed.sorted().zip(listOf(0L, 1L * mb, 2L * mb)).all { (from, start) -> from in start + 1 until start + mb })
        // The record's status is written separately from the task, so it is awaited.
        waitFor("the record") { records().single().status == "completed" }
    }

    @Test
    fun aPausedDownloadWhoseFileChangedOnTheServerStartsAgainWhenResumed() {
        serve("changed.bin", 3 * mb)
        server.gate = CountDownLatch(1)
        pageDownloads("/f/changed.bin")
        waitFor("the first bytes") { (task("/f/changed.bin")?.downloaded ?: 0) > 0 }
        Screen.tapDock(app, "下载")
        Screen.tapText(app, "⋯")
        Screen.tapText(app, "暂停下载")
        server.gate.countDown()
        waitFor("the pause") { task("/f/changed.bin")?.paused == true }
        // The same name and size with other bytes, so another ETag.
        val body = Random(1).nextBytes(3 * mb).also { server.files["changed.bin"] = FileServer.Served(it) }

        Screen.tapText(app, "⋯")
        Screen.tapText(app, "继续下载")
        waitFor("the file") { task("/f/changed.bin")?.finished == true }
        assertArrayEquals(body, DownloadsCollection.saved("changed.bin")!!.readBytes())
    }

    @Test
    fun aSecondHandOverOfARunningDownloadPausesItAndAddsNoRecord() {
        serve("twice.bin", 3 * mb)
        server.gate = CountDownLatch(1)
        pageDownloads("/f/twice.bin")
        waitFor("the first bytes") { (task("/f/twice.bin")?.downloaded ?: 0) > 0 }
        // The second handover of the running address pauses it and adds no record.
        pageDownloads("/f/twice.bin")
        server.gate.countDown()
        waitFor("the pause") { task("/f/twice.bin")?.paused == true }
        assertEquals(1, records().size)
    }

    @Test
    fun aRunningDownloadCancelledFromItsSheetStopsAndLeavesNoFile() {
        serve("gone.bin", 3 * mb)
        server.gate = CountDownLatch(1)
        pageDownloads("/f/gone.bin")
        waitFor("the first bytes") { (task("/f/gone.bin")?.downloaded ?: 0) > 0 }
        Screen.tapDock(app, "下载")
        Screen.tapText(app, "⋯")
        Screen.tapText(app, "取消下载")
        server.gate.countDown()
        // A cancelled task is reported as errored.
        waitFor("the stop") { task("/f/gone.bin")?.errored == true }

        waitFor("the message") { seen.contains("gone.bin 已停止") }
        assertNull(DownloadsCollection.saved("gone.bin"))
        assertEquals("failed", records().single().status)
        // listFiles gives null when the directory is missing, and orEmpty treats that as empty;
        // either way no partial file may be left in the cache.
        assertTrue(RuntimeEnvironment.getApplication().cacheDir.resolve("downloads").listFiles().orEmpty().isEmpty())
    }
    /** Downloads a small file the page hands over and closes the finished dialog. */
    private fun downloadDone(name: String, content: String = name) {
        // By default the body is the name itself, so "s.txt" is 5 bytes, which the record shows as
        // 已完成 · 5 B.
        server.files[name] = FileServer.Served(content.toByteArray())
        pageDownloads("/f/$name")
        // A package ends in the install dialog, whose close button is 取消 and not 好.
        val apk = name.endsWith(".apk")
        waitFor(name) { records().any { it.name == name && it.status == "completed" } && texts().contains(if (apk) "安装包已下载" else "下载完成") }
        Screen.tapText(app, if (apk) "取消" else "好")
    }

    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theSheetOfARecordOpensSharesLocatesAndVisitsItsSource() {
        downloadDone("s.txt")
        Screen.tapDock(app, "下载")
        assertTrue(texts().contains("已完成 · 5 B"))
        // The expected address is built from the single row's id in the collection, the same
        // address the sheet's actions must hand out.
        val uri = android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, DownloadsCollection.rows().single().id)

        Screen.tapText(app, "⋯")
        Screen.tapText(app, "其他应用打开")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real VIEW intent in EXTRA_INTENT.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf<Any?>(Intent.ACTION_VIEW, uri, "text/plain"), listOf(view.action, view.data, view.type))

        Screen.tapText(app, "⋯")
        Screen.tapText(app, "分享")
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf<Any?>(Intent.ACTION_SEND, uri), listOf(share.action, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)))

        Screen.tapText(app, "⋯")
        Screen.tapText(app, "存储位置")
        assertTrue(seen.contains("内部存储/Download/s.txt"))

        Screen.tapText(app, "⋯")
        Screen.tapText(app, "访问源网页")
        assertEquals(server.url("/"), shadowOf(Screen.webView(app)).lastLoadedUrl)
    }

    @Test
    fun aRecordIsRenamedWithItsFileAndDeletedWithItsFile() {
        downloadDone("r.txt")
        Screen.tapDock(app, "下载")
        Screen.tapText(app, "⋯")
        Screen.tapText(app, "重命名")
        Screen.typeInDialog(app, "b.txt")
        Screen.tapText(app, "确定")
        assertEquals("b.txt", records().single().name)
        assertArrayEquals("r.txt".toByteArray(), DownloadsCollection.saved("b.txt")!!.readBytes())
        assertTrue(texts().contains("b.txt"))

        Screen.tapText(app, "⋯")
        Screen.tapText(app, "删除")
        // The first tap is the sheet's entry, the second confirms in the dialog.
        Screen.tapText(app, "删除")
        assertTrue(records().isEmpty())
        assertTrue(DownloadsCollection.rows().isEmpty())
        assertTrue(seen.contains("已删除"))
    }

    @Test
    fun aTapOnARecordOpensItsFileByType() {
        downloadDone("t.txt")
        downloadDone("t.apk")
        Screen.tapDock(app, "下载")
        Screen.tapText(app, "t.txt")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("text/plain", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        // A package goes straight to the installer.
        Screen.tapText(app, "t.apk")
        val install = started()
        assertEquals(listOf<Any?>(Intent.ACTION_VIEW, "application/vnd.android.package-archive"), listOf(install.action, install.type))
    }

    @Test
    fun selectedRecordsAreSharedTogetherAndDeletedTogether() {
        downloadDone("p.txt")
        downloadDone("q.txt")
        Screen.tapDock(app, "下载")
        Screen.tapText(app, "选择")
        // In selection mode 全选 picks both records.
        Screen.tapText(app, "全选")
        assertTrue(texts().contains("已选 2 / 2 条"))
        Screen.tapText(app, "分享")
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(2, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        // Tapping a selected record deselects it, so only q.txt is deleted and p.txt stays.
        Screen.tapText(app, "p.txt")
        assertTrue(texts().contains("已选 1 / 2 条"))
        Screen.tapText(app, "删除")
        Screen.tapText(app, "删除")
        assertEquals(listOf("p.txt"), records().map { it.name })
        assertEquals(listOf("p.txt"), DownloadsCollection.rows().map { it.values[MediaStore.MediaColumns.DISPLAY_NAME] })
    }

    @Test
    fun aFinishedPackageAsksToBeInstalled() {
        server.files["app.apk"] = FileServer.Served(ByteArray(100))
        pageDownloads("/f/app.apk")
        waitFor("the finished dialog") { texts().contains("安装包已下载") }
        assertTrue(texts().contains("「app.apk」已下载完成，是否安装？"))
        Screen.tapText(app, "安装")
        assertEquals("application/vnd.android.package-archive", started().type)
    }

    @Test
    fun aPastedAddressIsDownloadedAndAnotherTextIsRefused() {
        // The page offers 新建下载 once there is a download record.
        downloadDone("first.txt")
        val body = serve("pasted.bin", 1000)
        Screen.tapDock(app, "下载")
        Screen.tapText(app, "新建下载")
        // An ftp: address is refused with a toast and nothing is fetched.
        Screen.typeInDialog(app, "ftp://127.0.0.1/x.bin")
        Screen.tapText(app, "确定")
        assertTrue(seen.contains("这个链接下载不了（ftp: 开头的链接不是文件地址）"))

        Screen.tapText(app, "新建下载")
        Screen.typeInDialog(app, server.url("/f/pasted.bin"))
        Screen.tapText(app, "确定")
        // records() is newest first, so first() is the pasted download.
        waitFor("the file") { records().first().let { it.name == "pasted.bin" && it.status == "completed" } }
        assertArrayEquals(body, DownloadsCollection.saved("pasted.bin")!!.readBytes())
    }
}
