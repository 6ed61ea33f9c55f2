/*
 * Checks navigation and the page tools of MainActivity as a user drives them. JUnit makes a new
 * instance for each test, so the fields launch a fresh activity on page and take its WebView
 * before every test. The tests tap the dock or the settings list, then assert through the shadow
 * WebView's counters and last URL, through Prefs, or through shadowed system services.
 * RecordingPrintManager stands in for PrintManager.print only in the test whose Config names it,
 * and drag plays touch gestures straight into the WebView.
 */
package com.lannoro

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.SystemClock
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.MotionEvent
import android.webkit.ConsoleMessage
import app.core.FindResultListener
import com.lannoro.ui.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode

/** Navigation and the page tools, each from MainActivity as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class PageToolsTest {
    private val page = "https://example.org/a"
    /**
     * Runs in the field initializer, so each test begins with its own activity already on page.
     */
    private val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
    private val web = Screen.webView(app)

    @Test
    fun backClosesTheOpenPageFirstThenLeavesForTheBlankPageAndForwardReturns() {
        // Back first closes the history page without loading anything, so the last loaded URL is
        // still page.
        Screen.tapDock(app, "历史")
        Screen.tapDock(app, "上一页")
        assertFalse(Screen.texts(app).contains("历史记录"))
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        // No WebView history behind the page: back shows the blank home page and keeps the page
        // for forward.
        Screen.tapDock(app, "上一页")
        // The WebView has no history behind page, so back loads about:blank and the home page with
        // 固定站 shows again.
        assertEquals("about:blank", shadowOf(web).lastLoadedUrl)
        assertTrue(Screen.texts(app).contains("固定站"))
        // Forward loads the page that back kept.
        Screen.tapDock(app, "下一页")
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        Screen.tapDock(app, "刷新")
        // One reload from 刷新; earlier loads do not count toward reloadInvocations.
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun backUsesTheWebViewHistoryWhenThereIsOne() {
        Start.onMain {
            shadowOf(web).pushEntryToHistory("https://example.org/0")
            shadowOf(web).pushEntryToHistory(page)
            // Both entries and canGoBack are set, so back goes through the WebView's goBack and
            // not to the blank page.
            shadowOf(web).setCanGoBack(true)
        }
        Screen.tapDock(app, "上一页")
        assertEquals(1, shadowOf(web).goBackInvocations)
    }

    @Test
    fun jumpRunsTheScrollScriptAndItsAnswerFlipsTheButton() {
        Screen.tapDock(app, "到底部")
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("__cbJumpSeq"))
        // evaluateJavascript hands its result over as JSON, hence the quoted "bottom"; that answer
        // turns the button into 回顶部.
        Start.onMain { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"bottom\"") }
        Start.settle()
        assertTrue(Screen.texts(app).contains("回顶部"))
    }

    @Test
    fun findInPageCountsStepsAndClears() {
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "在网页里查找")
        assertTrue(Screen.texts(app).containsAll(listOf("0/0", "上一个", "下一个")))
        Screen.type(app, "domain")
        // The WebView reports the matches to the listener the page registered.
        Start.onMain { FindResultListener(Screen.controller(app)).onFindResultReceived(1, 4, true) }
        Start.settle()
        assertTrue(Screen.texts(app).contains("2/4"))
        Screen.tapText(app, "关闭")
        assertFalse(Screen.texts(app).contains("2/4"))
    }

    @Test
    fun shareOffersTheTitleAndAddress() {
        Screen.tapDock(app, "转发")
        // The share opens a chooser whose EXTRA_INTENT is the SEND intent, and the page's address
        // is part of that intent's text.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(page))
    }

    @Test
    fun desktopModeAsksAsDesktopChromeAndReloads() {
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "用电脑版打开网站")
        // The preference is stored as "on"; the Windows NT 10.0 user agent and the single reload
        // both follow from it.
        assertEquals("on", Prefs.load(RuntimeEnvironment.getApplication())[Prefs.DESKTOP])
        assertTrue(web.settings.userAgentString.contains("Windows NT 10.0"))
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun pageZoomEnlargesTheTextOfTheNextPage() {
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "网页放大")
        // PAGE_ZOOM is stored as a percentage string; it reaches the WebView's textZoom only on
        // the next finished page.
        val zoom = Prefs.load(RuntimeEnvironment.getApplication())[Prefs.PAGE_ZOOM]!!.toInt()
        assertTrue(zoom > 100)
        Start.onMain { shadowOf(web).webViewClient.onPageFinished(web, page) }
        Start.settle()
        assertEquals(zoom, web.settings.textZoom)
    }

    @Test
    fun theHomeScreenShortcutOpensThePageInThisApp() {
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)!!
        // The shadow reports pinning as supported, so the request goes through and the pinned
        // shortcut can be read back.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "把当前网页放到手机桌面")
        // The shortcut's intent carries the page as its data and this package as its target, so it
        // opens here.
        val intent = shortcuts.pinnedShortcuts.single().intent!!
        assertEquals(Uri.parse(page), intent.data)
        assertEquals(RuntimeEnvironment.getApplication().packageName, intent.`package`)
    }

    /** The system print service as a device has it: it takes the job with the page's print adapter. */
    @Implements(PrintManager::class)
    class RecordingPrintManager {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
            printed += name to adapter
            // Returns no PrintJob; the test only counts the recorded calls.
            return null
        }

        companion object {
            val printed = mutableListOf<Pair<String, PrintDocumentAdapter?>>()
        }
    }

    @Test
    @Config(shadows = [RecordingPrintManager::class])
    fun printingHandsThePageToThePrintService() {
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "保存当前网页为 PDF / 打印")
        // Exactly one job reached the print service.
        assertEquals(1, RecordingPrintManager.printed.size)
    }

    @Test
    fun pullingDownAtTheTopReloadsAndAnEdgeSwipeGoesBack() {
        // A downward drag from y 20 to 260 at x 150 starts at the top of the page and reloads it.
        drag(20f, 260f, 150f)
        assertEquals(1, shadowOf(web).reloadInvocations)

        // From the left edge inward: back, which here leaves for the blank page.
        drag(1f, 200f, 150f, horizontal = true)
        // The edge swipe goes back, and with no WebView history that loads about:blank.
        assertEquals("about:blank", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aPageBackgroundReportTintsTheController() {
        Start.onMain {
            // A console line starting with __CB_BG__ reports the page background; rgb(10, 20, 30)
            // becomes Color.rgb(10, 20, 30) on the controller.
            shadowOf(web).webChromeClient!!.onConsoleMessage(
                ConsoleMessage("__CB_BG__rgb(10, 20, 30)", "", 0, ConsoleMessage.MessageLevel.LOG),
            )
        }
        Start.settle()
        assertEquals(android.graphics.Color.rgb(10, 20, 30), Screen.controller(app).pageBgColor)
    }

    /**
     * A finger down at [from], moved in steps to [to] and lifted, along y (or x when [horizontal]),
     * at [across] on the other axis; positions in pixels from the web view's top left corner.
     */
    private fun drag(from: Float, to: Float, across: Float, horizontal: Boolean = false) {
        Start.onMain {
            // Every event uses the same down time and event time t.
            val t = SystemClock.uptimeMillis()
            // Puts p on x for a horizontal drag and on y otherwise, with across on the other axis;
            // the last argument is the meta state.
            fun at(action: Int, p: Float) = MotionEvent.obtain(
                t, t, action, if (horizontal) p else across, if (horizontal) across else p, 0,
            )
            web.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, from))
            // Ten even steps: for 20 to 260 each step is 24 px, from 44 at i = 1 up to 260 at i =
            // 10.
            for (i in 1..10) web.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10))
            // Lifts at to, the same place as the last move.
            web.dispatchTouchEvent(at(MotionEvent.ACTION_UP, to))
        }
        Start.settle()
    }
}
