/*
 * Tests bookmarks from MainActivity's dock and pages against the process-wide LocalStore, and
 * tests the BookmarkTransfer reader on its own. freshLocalStore clears the store's private
 * appContext by reflection before init, so each test instance gets a store on its own files
 * directory, optionally seeded with a cb-local.json. Import and export go through the system
 * document picker. The helpers take the intent the activity started, register a content URI with
 * an output or input stream on the shadow content resolver, and deliver an OK result so the app
 * writes into or reads from that stream.
 */
package com.lannoro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.core.BookmarkItem
import app.core.BookmarkTransfer
import app.core.OpLogEntry
import com.lannoro.ui.LocalStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Starts LocalStore afresh on this test's files directory, holding [json] as cb-local.json when
 * given: the store is a process-wide object that keeps the first test's data and directory.
 */
fun freshLocalStore(json: String? = null) {
    val app = RuntimeEnvironment.getApplication()
    // The file is written before init so the store loads it as its starting data.
    if (json != null) File(app.filesDir, "cb-local.json").writeText(json)
    // The first null stands for no instance, since appContext is a static field of the LocalStore
    // object; clearing it lets init take the new context.
    LocalStore::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
    LocalStore.init(app)
}

/** Bookmarks: the dock button, the bookmarks and folder pages, import and export. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class BookmarksTest {
    private val page = "https://example.org/a"

    init {
        // Running in init means each test method, which gets a fresh instance, starts from an
        // empty store before its body seeds anything.
        freshLocalStore()
    }

    /**
     * filterIsInstance keeps only BookmarkItem entries from the bookmarks list.
     */
    private fun bookmarks(): List<BookmarkItem> = LocalStore.data.bookmarks.filterIsInstance<BookmarkItem>()

    /**
     * An ACTION_VIEW intent with the page URL starts the app on that web page, which the dock
     * bookmark and the export tests need.
     */
    private fun openPage(): ActivityController<MainActivity> = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))

    @Test
    fun theDockBookmarksTheWebPageAndTakesTheBookmarkOffAgain() {
        val app = openPage()
        Screen.tapDock(app, "加入书签")
        assertTrue(Screen.seen.contains("已加入书签"))
        assertEquals(listOf(page), bookmarks().map { it.url })
        // While the page is bookmarked the button reads 已加入, with the filled icon.
        Screen.tapDock(app, "已加入")
        assertTrue(Screen.seen.contains("已取消书签"))
        assertTrue(bookmarks().isEmpty())
        // After one add and one removal there is exactly one log entry, of kind 收藏.
        assertEquals("收藏", (LocalStore.data.logs.single() as OpLogEntry).kind)
    }

    @Test
    fun theBlankPageCannotBeBookmarked() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "加入书签")
        // The blank start page is neither http nor https, so nothing is stored.
        assertTrue(Screen.seen.contains("这一页收藏不了（不是 http / https）"))
        assertTrue(bookmarks().isEmpty())
    }

    @Test
    fun foldersAreMadeBookmarksMovedIntoThemAndTheSearchGoesThroughEveryFolder() {
        LocalStore.addBookmark("Kotlin", "https://kotlinlang.org/")
        val app = openPage()
        Screen.tapDock(app, "书签")
        assertTrue(Screen.texts(app).containsAll(listOf("常用收藏", "Kotlin", "文件夹", "还没有收藏夹（用页面下方的「新建收藏夹」）")))

        Screen.tapText(app, "新建收藏夹")
        Screen.type(app, "工作", "收藏夹名字")
        Screen.tapText(app, "确定")
        assertEquals(listOf("工作"), LocalStore.data.folders)
        // The same name again is refused and the dialog stays.
        Screen.tapText(app, "新建收藏夹")
        // The name is padded with spaces and is still refused, so the duplicate check ignores the
        // surrounding spaces.
        Screen.type(app, " 工作 ", "收藏夹名字")
        Screen.tapText(app, "确定")
        assertTrue(Screen.seen.contains("已经有同名收藏夹了"))
        Screen.tapText(app, "取消")

        // Long-pressing a row opens its menu, where 挪到收藏夹 lists the folders to move into.
        Screen.longPressText(app, "Kotlin")
        Screen.tapText(app, "挪到收藏夹")
        Screen.tapText(app, "工作")
        assertTrue(Screen.texts(app).contains("已挪到「工作」"))
        assertEquals("工作", bookmarks().single { it.title == "Kotlin" }.folder)
        // Once moved, the bookmark no longer shows in the top-level list.
        assertFalse(Screen.texts(app).contains("Kotlin"))

        // The search finds the bookmark inside the folder.
        Screen.tapText(app, "搜索（穿透所有层级）")
        Screen.type(app, "kotlin")
        assertTrue(Screen.texts(app).containsAll(listOf("搜索结果", "Kotlin")))
    }

    @Test
    fun aFolderIsRenamedItsBookmarksSelectedAndDeletedAndTheFolderDeletedWithWhatIsLeftInIt() {
        LocalStore.addFolder("工作")
        // addBookmark returns the new item or null; with empty titles, the rows show the host
        // names, as the next check expects.
        listOf("https://a.example/", "https://b.example/", "https://c.example/").forEach {
            LocalStore.moveBookmark(LocalStore.addBookmark("", it)!!.id, "工作")
        }
        val app = openPage()
        Screen.tapDock(app, "书签")
        Screen.tapText(app, "工作")
        // 3 条 is the count of bookmarks in the folder.
        assertTrue(Screen.texts(app).containsAll(listOf("3 条", "a.example", "b.example", "c.example")))

        Screen.tapText(app, "重命名")
        // The rename field is found by 工作, the folder's name before the rename.
        Screen.type(app, "资料", "工作")
        Screen.tapText(app, "确定")
        assertTrue(Screen.texts(app).contains("已改名为「资料」"))
        assertEquals(listOf("资料"), LocalStore.data.folders)

        // Multi-select: pick one row, delete it after the confirmation.
        Screen.tapText(app, "多选")
        Screen.tapText(app, "a.example")
        Screen.tapText(app, "删除（1）")
        Screen.tapText(app, "删除")
        assertTrue(Screen.texts(app).contains("已删除 1 条"))
        // Sorting makes the check independent of the store's order.
        assertEquals(listOf("https://b.example/", "https://c.example/"), bookmarks().map { it.url }.sorted())

        // Deleting the folder deletes the two bookmarks still in it; the log keeps one entry.
        Screen.tapText(app, "删除这个收藏夹")
        Screen.tapText(app, "删除")
        assertTrue(Screen.texts(app).contains("已删除「资料」"))
        assertTrue(LocalStore.data.folders.isEmpty())
        assertTrue(bookmarks().isEmpty())
        // The folder deletion's log entry is read as logs.first(), and its kind, target and detail
        // give the folder and how many bookmarks went with it.
        val folderLog = LocalStore.data.logs.first() as OpLogEntry
        assertEquals(listOf("收藏夹", "资料", "2 条收藏"), listOf(folderLog.kind, folderLog.target, folderLog.detail))
    }

    @Test
    fun aTappedBookmarkOpensInANewTab() {
        LocalStore.addBookmark("Kotlin", "https://kotlinlang.org/")
        val app = openPage()
        Screen.tapDock(app, "书签")
        Screen.tapText(app, "Kotlin")
        // The tapped bookmark's URL is the last one handed to the WebView.
        assertEquals("https://kotlinlang.org/", shadowOf(Screen.webView(app)).lastLoadedUrl)
    }

    @Test
    fun exportWritesTheBundleTheBrowserBookmarksAndTheZipBackupWhereThePickerSays() {
        LocalStore.addFolder("工作")
        LocalStore.moveBookmark(LocalStore.addBookmark("Kotlin", "https://kotlinlang.org/")!!.id, "工作")
        val app = openPage()
        Screen.tapDock(app, "书签")
        // Export file names carry the current day as yyyyMMdd, so the test builds the same stamp
        // to match them.
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

        val json = export(app, "电脑版通用收藏包（JSON）", "卡片浏览器收藏包-$day.json")
        assertTrue(json.toString(Charsets.UTF_8).contains("\"folder\": \"工作\""))
        val html = export(app, "Chrome / Edge 标准书签（HTML）", "卡片浏览器书签-$day.html")
        assertTrue(html.toString(Charsets.UTF_8).contains("<DT><H3>工作</H3>"))
        // The ZIP name is matched only by its prefix.
        val zip = export(app, "完整 ZIP 备份", "卡片浏览器-收藏-")
        // Reads entry names in order until nextEntry returns null; the backup holds exactly the
        // JSON and the HTML file, in that order.
        val names = ZipInputStream(zip.inputStream()).use { z -> generateSequence { z.nextEntry?.name }.toList() }
        assertEquals(listOf("bookmarks.json", "bookmarks.html"), names)
    }

    /**
     * Taps 导出 and [choice], checks that the document picker was asked to create a file whose
     * name starts with [name], and hands back a document that receives the export's bytes.
     */
    private fun export(app: ActivityController<MainActivity>, choice: String, name: String): ByteArray {
        Screen.tapText(app, "导出")
        Screen.tapText(app, choice)
        // The picker request the activity launched is taken from the shadow, and its intent is
        // checked.
        val request = shadowOf(app.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        assertTrue(request.getStringExtra(Intent.EXTRA_TITLE)!!, request.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith(name))
        // Any content URI serves as the chosen document; hashing name gives each format its own
        // URI.
        val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F" + name.hashCode())
        val written = ByteArrayOutputStream()
        // The stream is registered before RESULT_OK is delivered, so the app's write lands in
        // written.
        shadowOf(app.get().contentResolver).registerOutputStream(document, written)
        Start.onMain { shadowOf(app.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(document)) }
        Start.settle()
        assertTrue(Screen.seen.contains("已导出"))
        return written.toByteArray()
    }

    @Test
    fun importReadsBrowserBookmarksFromThePickedFileAndRefusesAFileThatHoldsNone() {
        val app = openPage()
        Screen.tapDock(app, "书签")
        // A bookmark file in HTML form: one top-level link with ADD_DATE in seconds, and a folder
        // 工作 that holds one link.
        val html = """
            <!DOCTYPE NETSCAPE-Bookmark-file-1>
            <DL><p>
                <DT><A HREF="https://kotlinlang.org/" ADD_DATE="1700000000">Kotlin</A>
                <DT><H3>工作</H3>
                <DL><p>
                    <DT><A HREF="https://developer.android.com/">Android</A>
                </DL><p>
            </DL><p>
        """.trimIndent()
        pick(app, "bookmarks.html", html.toByteArray())
        assertTrue(Screen.texts(app).contains("已导入 2 条收藏"))
        assertEquals(listOf("工作"), LocalStore.data.folders)
        assertEquals("工作", bookmarks().single { it.title == "Android" }.folder)
        // ADD_DATE 1700000000 in seconds is stored as 1700000000000 milliseconds.
        assertEquals(1700000000000L, bookmarks().single { it.title == "Kotlin" }.timestamp)

        // The same file again adds nothing; a picture is not a bookmark file.
        pick(app, "bookmarks.html", html.toByteArray())
        assertTrue(Screen.seen.contains("没有新的收藏可导入"))
        pick(app, "photo.png", byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 1, 2))
        assertTrue(Screen.seen.contains("这个文件读不出收藏"))
        assertEquals(2, bookmarks().size)
    }

    /** Taps 导入, checks the picker's request and hands back a document holding [bytes]. */
    private fun pick(app: ActivityController<MainActivity>, name: String, bytes: ByteArray) {
        Screen.tapText(app, "导入")
        val request = shadowOf(app.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        // The picker must accept at least ZIP, JSON, HTML and plain text.
        assertTrue(request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList().containsAll(listOf("application/zip", "application/json", "text/html", "text/plain")))
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/$name")
        shadowOf(app.get().contentResolver).registerInputStream(document, bytes.inputStream())
        Start.onMain { shadowOf(app.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(document)) }
        Start.settle()
    }

    @Test
    fun theReaderTakesTheBundleAZipBackupAndPlainTextAndRefusesWhatHoldsNoBookmarks() {
        val bundle = """{"format":"cardbrowser-bookmarks","bookmarks":[{"title":"Kotlin","url":"https://kotlinlang.org/","folder":"工作","at":5}]}"""
        // In the bundle, at becomes the timestamp, so 5 reads back as 5L.
        val fromBundle = BookmarkTransfer.read(bundle.toByteArray()).single()
        assertEquals(listOf("Kotlin", "https://kotlinlang.org/", "工作", 5L), listOf(fromBundle.title, fromBundle.url, fromBundle.folder, fromBundle.timestamp))

        // A ZIP holding one text file in a subfolder. Each line with an address gives one
        // bookmark, with the words before the address as its title. The line with no address is
        // skipped, and the bare URL gets an empty title.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                z.putNextEntry(ZipEntry("notes/list.txt"))
                z.write("Kotlin https://kotlinlang.org/\nno address here\nhttps://example.org/".toByteArray())
                z.closeEntry()
            }
        }.toByteArray()
        assertEquals(listOf("Kotlin" to "https://kotlinlang.org/", "" to "https://example.org/"), BookmarkTransfer.read(zip).map { it.title to it.url })

        // JSON without bookmarks, words with no address and empty input all make read throw, which
        // runCatching turns into a failure.
        for (notBookmarks in listOf("{\"name\":\"settings\"}", "just some words", "")) {
            assertTrue(notBookmarks, runCatching { BookmarkTransfer.read(notBookmarks.toByteArray()) }.isFailure)
        }
        val emptyZip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z -> z.putNextEntry(ZipEntry("photo.png")); z.write(1); z.closeEntry() }
        }.toByteArray()
        // A ZIP whose only entry holds no bookmarks is refused as well.
        assertTrue(runCatching { BookmarkTransfer.read(emptyZip) }.isFailure)
    }
}
