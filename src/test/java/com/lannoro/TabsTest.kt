/*
 * Checks MainActivity's tabs under Robolectric in two ways: through the 窗口 sheet by tapping
 * visible text, and directly on a TabList built on the main thread. Launches go through launch,
 * which records each controller so closeTheApp can destroy it. Tests that restart the app destroy
 * the first controller themselves and drop it from launched before launching again. Restore
 * depends on waitForTheSave running first. Preferences saved through Prefs.save before launch
 * choose the search engine, the startup page and whether hidden tabs are discarded.
 */
package com.lannoro

import android.content.Intent
import android.net.Uri
import app.core.SessionSnapshot
import app.core.TabList
import com.lannoro.ui.BrowserView
import com.lannoro.ui.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode

/** Tabs: the 窗口 sheet, session restore and tab discarding, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class TabsTest {
    private val page = "https://example.org/a"
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun noInfiniteAnimations() {
        Screen.stopInfiniteAnimations()
    }

    @After
    fun closeTheApp() {
        // An activity left running would go on saving its tabs as the session of the next test.
        launched.forEach { app -> Start.onMain { if (!app.get().isDestroyed) app.pause().stop().destroy() } }
        Screen.allowInfiniteAnimations()
    }

    /**
     * Controllers still to be destroyed after the test; the restart tests remove the one they
     * destroy themselves.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** The session is saved half a second (of real time: the wait is a coroutine delay) after a change. */
    private fun waitForTheSave() {
        // 800 ms of wall time covers the half-second save delay; settle then runs whatever the
        // save posted to the main looper.
        Thread.sleep(800)
        Start.settle()
    }

    private fun launch(intent: Intent) = Start.launch(intent).also { launched += it }

    @Test
    fun theTabSheetAddsSwitchesAndClosesTabs() {
        val app = launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        Screen.tapDock(app, "窗口")
        // The sheet shows its title, the 新标签页 button and one card labelled by the page's host,
        // example.org.
        assertTrue(Screen.dialogTexts(app).toString(), Screen.dialogTexts(app).containsAll(listOf("窗口", "新标签页", "example.org")))

        // 新标签页 opens a blank tab, which shows the home page, and closes the sheet.
        Screen.tapInDialog(app, "新标签页")
        // The blank tab shows the home page, whose text counts the tabs: 2 here.
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("2 个标签"))
        assertTrue(Screen.dialogTexts(app).isEmpty())

        // A card shows its tab.
        Screen.tapDock(app, "窗口")
        Screen.tapInDialog(app, "example.org")
        assertEquals(page, shadowOf(Screen.webView(app)).lastLoadedUrl)

        // × closes a tab; the one left has no ×.
        Screen.tapDock(app, "窗口")
        // tapInDialog returns the texts shown after the tap; once the example.org tab is closed,
        // no card or × is left and the home page counts 1 tab.
        val left = Screen.tapInDialog(app, "×")
        assertFalse(left.toString(), left.contains("example.org") || left.contains("×"))
        assertTrue(left.toString(), left.contains("1 个标签"))
    }

    @Test
    fun selectedTextOpenedInANewWindowIsSearchedWithTheChosenEngine() {
        // The engine is saved before launch, so the new window's search goes to that engine, and
        // its query begins with card, the first word of the selection.
        Prefs.save(context, Prefs.ENGINE, "必应")
        val app = launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        val first = Screen.webView(app) as BrowserView
        // onSelectionOpenNew must be set by the time the page is shown; invoking it on the main
        // thread puts a different web view on screen.
        Start.onMain { first.onSelectionOpenNew!!.invoke("card browser") }
        Start.settle()
        val web = Screen.webView(app)
        assertNotSame(first, web)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://www.bing.com/search?q=card"))
    }

    @Test
    fun resumeBringsTheTabsBackAfterARestart() {
        val first = launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        Screen.tapDock(first, "窗口")
        Screen.tapInDialog(first, "新标签页")
        waitForTheSave()
        // The session was saved before this, so the second launch can restore both tabs; removing
        // first from launched keeps the teardown away from it.
        Start.onMain { first.pause().stop().destroy() }
        launched.remove(first)

        val second = launch(Intent(Intent.ACTION_MAIN))
        // The blank tab was the active one, and the page's tab is back behind it.
        assertTrue(Screen.texts(second).toString(), Screen.texts(second).contains("2 个标签"))
        Screen.tapDock(second, "窗口")
        Screen.tapInDialog(second, "example.org")
        assertEquals(page, shadowOf(Screen.webView(second)).lastLoadedUrl)
    }

    @Test
    fun startupHomeOpensOnTheHomePage() {
        // With startup set to home, the second launch shows the home page (固定站) with a single tab
        // instead of the saved session.
        Prefs.save(context, Prefs.STARTUP, "home")
        val first = launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        waitForTheSave()
        Start.onMain { first.pause().stop().destroy() }
        launched.remove(first)

        val second = launch(Intent(Intent.ACTION_MAIN))
        assertTrue(Screen.texts(second).toString(), Screen.texts(second).containsAll(listOf("固定站", "1 个标签")))
    }

    @Test
    fun aSessionKeepsFiftyHistoryEntriesAndBlanksBuiltinPages() {
        var tabs: TabList? = null
        Start.onMain {
            // A snapshot with two tabs and active index 7: the first has a padded URL and 61
            // history entries (60 addresses and a blank), the second a lannoro: page.
            tabs = TabList(
                SessionSnapshot(
                    listOf(
                        SessionSnapshot.Tab(" https://example.org/b ", "B", (1..60).map { "https://example.org/$it" } + " "),
                        SessionSnapshot.Tab("lannoro://not-indexed", "候选", emptyList()),
                    ),
                    7,
                )
            )
        }
        val restored = tabs!!
        // Index 7 is out of range for two tabs and comes back as 1, the last tab.
        assertEquals(1, restored.activeIndex)
        val b = restored.tabs[0].state
        // The padded URL is restored trimmed.
        assertEquals("https://example.org/b", b.currentUrl)
        // Of the 61 history entries, 50 survive and the first of them is /1, so the entries at the
        // end are the ones cut.
        assertEquals(50, b.forwardQueue.size)
        assertEquals("https://example.org/1", b.forwardQueue.first())
        // The lannoro: page comes back as about:blank with an empty title.
        assertEquals("about:blank", restored.tabs[1].state.currentUrl)
        assertEquals("", restored.tabs[1].state.currentTitle)
    }

    @Test
    fun closingMovesTheActiveTabAndTheLastTabLeavesABlankOne() {
        Start.onMain {
            // TabList(null) starts with one blank tab; the two addTab calls make three, as the
            // size of 2 after one close shows.
            val tabs = TabList(null)
            tabs.addTab()
            tabs.addTab()
            tabs.select(1)
            // With tab 1 active, closing tab 0 shifts it down to index 0.
            tabs.closeTab(0)
            // The active tab stays active when a tab before it closes.
            assertEquals(0, tabs.activeIndex)
            assertEquals(2, tabs.tabs.size)
            // Index 7 is out of range and leaves both tabs in place.
            tabs.closeTab(7)
            assertEquals(2, tabs.tabs.size)
            // Closing the active last tab makes the one before it active.
            tabs.select(1)
            // Closing tab 1 while it is active and last makes tab 0 active.
            tabs.closeTab(1)
            assertEquals(0, tabs.activeIndex)
            // Closing the only tab leaves a new blank one.
            val only = tabs.tabs[0]
            // Closing the only tab leaves a fresh blank tab, not the same object.
            tabs.closeTab(0)
            assertEquals(1, tabs.tabs.size)
            assertNotSame(only, tabs.tabs[0])
            assertEquals("about:blank", tabs.tabs[0].state.currentUrl)
        }
    }

    @Test
    fun aDiscardedTabReloadsWithTheToastWhenShownAgain() {
        val app = launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        val first = Screen.webView(app)
        Screen.tapDock(app, "窗口")
        Screen.tapInDialog(app, "新标签页")
        // Hidden, the page's tab was put to sleep.
        assertTrue(shadowOf(first).wasDestroyCalled())

        Screen.tapDock(app, "窗口")
        // Showing the discarded tab again toasts that it is reloading and builds a new web view
        // that loads the page again.
        val shown = Screen.tapInDialog(app, "example.org", 500)
        assertTrue(shown.toString(), shown.contains("这个标签之前被休眠过，正在重新加载"))
        Start.settle()
        val web = Screen.webView(app)
        assertNotSame(first, web)
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun discardOffKeepsEveryTab() {
        // With discard off, the hidden tab keeps its web view, shows no toast and the same view
        // returns.
        Prefs.save(context, Prefs.TAB_DISCARD, "off")
        val app = launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        val first = Screen.webView(app)
        Screen.tapDock(app, "窗口")
        Screen.tapInDialog(app, "新标签页")
        assertFalse(shadowOf(first).wasDestroyCalled())

        Screen.tapDock(app, "窗口")
        val shown = Screen.tapInDialog(app, "example.org", 500)
        assertFalse(shown.toString(), shown.contains("这个标签之前被休眠过，正在重新加载"))
        Start.settle()
        assertSame(first, Screen.webView(app))
    }
}
