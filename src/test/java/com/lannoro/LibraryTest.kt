/*
 * Drives MainActivity under Robolectric and checks what the user's actions leave both on screen
 * and in LocalStore's lists. Each test seeds LocalStore through freshLocalStore, either empty or
 * from a JSON document, then launches the activity with Start.launch and taps through the Screen
 * helpers. Afterwards it reads LocalStore.data directly through the typed helpers history, reading
 * and logs. Page loads are played by hand into the shadow WebView's client in finish, and
 * Start.settle lets the main looper run the posted work before anything is asserted. Deletions are
 * checked through logs().first(), the entry the last deletion added.
 */
package com.lannoro

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.core.BookmarkItem
import app.core.BrowserUtils
import app.core.HistoryEntry
import app.core.OpLogEntry
import app.core.Shortcut
import com.lannoro.ui.AppLock
import com.lannoro.ui.LocalStore
import com.lannoro.ui.PasswordVault
import com.lannoro.ui.Prefs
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

/**
 * History, read later, pinned sites, the deletion log and clearing browsing data, each from
 * MainActivity as a user drives it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class LibraryTest {
    /**
     * The Robolectric application, which the AppLock and Prefs calls need as their context.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds (86,400,000), used to date seeded entries: now - 31 * day falls
     * outside the thirty days the deletion log keeps, while now - 29 * day falls inside them.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * Read once per test instance, so every seeded timestamp counts back from the same instant.
     */
    private val now = System.currentTimeMillis()

    /**
     * filterIsInstance narrows the store's list to the typed entries and drops any element of
     * another type without failing.
     */
    private fun history() = LocalStore.data.history.filterIsInstance<HistoryEntry>()
    private fun reading() = LocalStore.data.reading.filterIsInstance<BookmarkItem>()
    private fun logs() = LocalStore.data.logs.filterIsInstance<OpLogEntry>()

    /**
     * Launches the activity the way another app hands over a link: an ACTION_VIEW intent carrying
     * the URL as its data.
     */
    private fun open(url: String): ActivityController<MainActivity> = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** The web view loading [url], as the WebView reports a page. */
    private fun finish(app: ActivityController<MainActivity>, url: String) {
        val web = Screen.webView(app)
        // Started and then finished, in that order on the main thread, as a real load reports
        // them; the store records a visit only from these callbacks.
        Start.onMain {
            shadowOf(web).webViewClient.onPageStarted(web, url, null)
            shadowOf(web).webViewClient.onPageFinished(web, url)
        }
        Start.settle()
    }

    @Test
    fun incognitoRecordsNothingAndOtherwiseVisitsAreListedNewestFirst() {
        // With no argument the test starts from an empty store.
        freshLocalStore()
        // Incognito is on from the start.
        val app = open("https://example.org/a")
        // This load finishes while incognito is still on, so history stays empty.
        finish(app, "https://example.org/a")
        assertTrue(history().isEmpty())

        // Incognito starts on, so this tap switches it off and the next two loads are recorded.
        Screen.tapDock(app, "无痕")
        finish(app, "https://first.example/")
        finish(app, "https://second.example/")
        // Newest first: second.example finished last and is listed first.
        assertEquals(listOf("https://second.example/", "https://first.example/"), history().map { it.url })
        Screen.tapDock(app, "历史")
        val texts = Screen.texts(app)
        // indexOf gives -1 for a missing text, so the range check passes only when second.example
        // is present and comes before first.example; the message prints all texts if it fails.
        assertTrue(texts.toString(), texts.indexOf("second.example") in 0 until texts.indexOf("first.example"))
    }

    @Test
    fun theHistoryPageSearchesFiltersByDayDeletesOneAndClearsAll() {
        // One hour before the start of today always lands at 23:00 yesterday, whatever time the
        // test runs; the other two entries are one minute and ten days old.
        val startOfToday = BrowserUtils.startOfDay(now)
        freshLocalStore(
            """{"history":[
                {"title":"Today page","url":"https://today.example/","at":${now - 60_000}},
                {"title":"Yesterday page","url":"https://yesterday.example/","at":${startOfToday - 3_600_000}},
                {"title":"Old page","url":"https://old.example/","at":${now - 10 * day}}]}""",
        )
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "历史")
        // The count label "3 条" and the three day headers 今天, 昨天 and 更早 all appear on the
        // unfiltered list.
        assertTrue(Screen.texts(app).containsAll(listOf("3 条", "今天", "昨天", "更早", "Today page", "Yesterday page", "Old page")))

        // The 昨天 chip keeps only yesterday's entry; tapping 全部 restores the full list before the
        // search starts.
        Screen.tapText(app, "昨天")
        assertTrue(Screen.texts(app).contains("Yesterday page"))
        assertFalse(Screen.texts(app).contains("Today page"))
        Screen.tapText(app, "全部")

        // The search matches on the URL: "old.example" finds Old page and hides Today page.
        Screen.tapText(app, "搜索历史")
        Screen.type(app, "old.example")
        assertTrue(Screen.texts(app).contains("Old page"))
        assertFalse(Screen.texts(app).contains("Today page"))
        // Typing an empty query clears the search, so Today page is back on screen for the
        // long-press.
        Screen.type(app, "")

        // A long-press opens the entry's menu; 删除 removes only that entry and writes a log entry
        // whose kind is 历史 and whose target is the page title.
        Screen.longPressText(app, "Today page")
        Screen.tapText(app, "删除")
        assertEquals(listOf("Yesterday page", "Old page"), history().map { it.title })
        assertEquals(listOf("历史", "Today page"), logs().first().let { listOf(it.kind, it.target) })

        // 清空 is tapped twice: first the list's button, then the confirming one, after which the
        // cleared message shows and the store's history is empty.
        Screen.tapText(app, "清空")
        Screen.tapText(app, "清空")
        assertTrue(Screen.texts(app).contains("已清除浏览记录"))
        assertTrue(history().isEmpty())
    }

    @Test
    fun readLaterTogglesTheWebPageAndTheListMarksReadAndRemoves() {
        freshLocalStore()
        // The page is only opened, with no finish call; the 稍后读 button still acts on it.
        val page = "https://example.org/article"
        val app = open(page)
        // Three taps in a row add, remove and add again; the toggle messages are looked for in
        // Screen.seen.
        Screen.tapDock(app, "稍后读")
        assertTrue(Screen.seen.contains("已加入稍后读"))
        Screen.tapDock(app, "稍后读")
        assertTrue(Screen.seen.contains("已移出稍后读"))
        assertTrue(reading().isEmpty())
        Screen.tapDock(app, "稍后读")
        // After the three toggles exactly one item is kept, and it holds the page's full URL.
        assertEquals(listOf(page), reading().map { it.url })

        // Over another page the button opens the list; a tap marks the item read and opens it.
        Screen.tapDock(app, "历史")
        // With the history page on top, the same dock button opens the list instead of toggling
        // the item.
        Screen.tapDock(app, "稍后读")
        assertTrue(Screen.texts(app).containsAll(listOf("稍后读", "1 条", "example.org · 未读")))
        // Tapping an item marks it read, and its label changes from 未读 to 已读.
        Screen.tapText(app, "example.org · 未读")
        assertTrue(reading().single().isRead)
        assertTrue(Screen.texts(app).contains("example.org · 已读"))

        // Removing an item through its long-press menu also writes a deletion-log entry with kind
        // 阅读.
        Screen.longPressText(app, "example.org · 已读")
        Screen.tapText(app, "移出")
        assertTrue(Screen.seen.contains("已移出"))
        assertTrue(reading().isEmpty())
        assertEquals("阅读", logs().first().kind)
    }

    @Test
    fun theDockPinsTheWebPageOnce() {
        freshLocalStore()
        val app = open("https://example.org/a")
        // The first tap pins the page and names its host; the second finds it already pinned, so
        // the store keeps one shortcut keyed by the full URL.
        Screen.tapDock(app, "固定站")
        assertTrue(Screen.texts(app).contains("已把「example.org」固定到主页"))
        Screen.tapDock(app, "固定站")
        assertTrue(Screen.texts(app).contains("这一页已经固定过了"))
        assertEquals(listOf("https://example.org/a"), LocalStore.data.shortcuts.map { (it as Shortcut).key })
    }

    @Test
    fun theBlankPageIsNotPinnedAndTheHomeGridsEditorMovesAndRemovesPinnedSites() {
        freshLocalStore()
        // Two shortcuts are added before launch, in this order, so Example comes first on the
        // grid.
        LocalStore.addShortcut("Example", "https://example.org/a")
        LocalStore.addShortcut("Kotlin", "https://kotlinlang.org/")
        // An ACTION_MAIN launch shows the blank home page, where 固定站 refuses and the shortcut
        // count stays at 2.
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "固定站")
        assertTrue(Screen.seen.toString(), Screen.seen.contains("先打开一个网页再固定"))
        assertEquals(2, LocalStore.data.shortcuts.size)

        // The "+" tile opens the grid editor; the first 下移 found belongs to Example, which moves
        // below Kotlin.
        Screen.tapText(app, "+")
        Screen.tapText(app, "下移")
        assertEquals(listOf("Kotlin", "Example"), LocalStore.data.shortcuts.map { (it as Shortcut).text })
        // The first 删除 now belongs to Kotlin, so Example remains and the log gets kind 快捷方式 with
        // target Kotlin.
        Screen.tapText(app, "删除")
        assertEquals(listOf("Example"), LocalStore.data.shortcuts.map { (it as Shortcut).text })
        assertEquals(listOf("快捷方式", "Kotlin"), logs().first().let { listOf(it.kind, it.target) })
        Screen.tapText(app, "完成")
    }

    @Test
    fun withAFullPageOfPinnedSitesTheEditorTileOpensFromTheNextPage() {
        freshLocalStore()
        // Eight shortcuts fill the first page of the grid, which pushes the "+" tile onto the next
        // page.
        for (i in 1..8) LocalStore.addShortcut("Site $i", "https://site$i.example.org/")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        // The grid's pager is found by its page-turn semantics action, which is PageRight or
        // PageDown depending on its direction.
        val pager = Screen.nodes(app).first { SemanticsActions.PageRight in it.config || SemanticsActions.PageDown in it.config }
        // Runs whichever of the two actions exists on the main thread; settle then lets the page
        // change finish before the tap.
        Start.onMain { (pager.config.getOrNull(SemanticsActions.PageRight) ?: pager.config[SemanticsActions.PageDown]).action!!() }
        Start.settle()
        Screen.tapText(app, "+")
        // 完成 shows only while the editor is open.
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("完成"))
    }

    @Test
    fun theDeletionLogListsWhatWasDeletedDropsEntriesPastThirtyDaysAndIsCleared() {
        // Two log entries are seeded, dated 31 and 29 days back.
        freshLocalStore(
            """{"logs":[
                {"id":"1","kind":"收藏","target":"Last month","detail":"https://old.example/","at":${now - 31 * day}},
                {"id":"2","kind":"下载记录","target":"file.zip","detail":"https://example.org/file.zip","at":${now - 29 * day}}]}""",
        )
        // The entry older than thirty days is already gone right after seeding, before any launch.
        assertEquals(listOf("file.zip"), logs().map { it.target })
        // Adding and then removing a bookmark writes a log entry dated now; the !! fails the test
        // if addBookmark returns null.
        LocalStore.removeBookmark(LocalStore.addBookmark("Kotlin", "https://kotlinlang.org/")!!.id)
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "操作日志")
        // Two entries remain: Kotlin under 今天 and file.zip under 更早.
        assertTrue(Screen.texts(app).containsAll(listOf("操作日志", "2 条", "今天", "Kotlin", "更早", "file.zip")))
        assertFalse(Screen.texts(app).contains("Last month"))

        // The first tap is the list's button and the second confirms; the list then shows its
        // empty-state text.
        Screen.tapText(app, "清空")
        Screen.tapText(app, "清空")
        assertTrue(Screen.texts(app).contains("已清空操作日志"))
        assertTrue(Screen.texts(app).contains("还没有删过东西 —— 这里专门记「删了什么」，删错了好找"))
    }

    @Test
    fun clearingBrowsingDataDropsHistoryAndDownloadsAndKeepsTheRest() {
        freshLocalStore()
        // One item of each kind of data is seeded, plus a PIN, a vault entry and a search-engine
        // preference.
        LocalStore.visit("https://example.org/a", "A")
        LocalStore.addDownload("file.zip", "https://example.org/file.zip", 10, "done")
        LocalStore.addBookmark("Kotlin", "https://kotlinlang.org/")
        LocalStore.addReading("An article", "https://example.org/article")
        AppLock.setPin(context, "2468")
        PasswordVault.add("example.org", "me", "secret-1", "")
        Prefs.save(context, Prefs.ENGINE, "必应")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "清除浏览数据")
        // 清除浏览数据 opens the choice and 清除 confirms it.
        Screen.tapText(app, "清除")
        assertTrue(Screen.texts(app).contains("已清除浏览数据"))
        // Only history and downloads are dropped; the bookmark, the read-later item, the PIN, the
        // vault entry and the engine preference all survive.
        assertTrue(history().isEmpty())
        assertTrue(LocalStore.data.downloads.isEmpty())
        assertEquals(1, LocalStore.data.bookmarks.size)
        assertEquals(1, reading().size)
        assertTrue(AppLock.verifyPin(context, "2468"))
        assertTrue(PasswordVault.entries.any { it.username == "me" })
        assertEquals("必应", Prefs.load(context)[Prefs.ENGINE])
    }
}
