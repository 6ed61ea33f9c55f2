/*
 * Launches MainActivity through Start with MAIN or VIEW intents and checks the start-up screen,
 * submitting the search box, view intents arriving at start-up and later, and dock dispatch.
 * Screen reads the on-screen texts from the Compose semantics tree. Loads are read from the
 * WebView's Robolectric shadow, and page callbacks are played into its clients by hand.
 */
package com.lannoro

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.core.HistoryEntry
import com.lannoro.ui.LocalStore
import com.lannoro.ui.ToggleStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The start's jobs, each from MainActivity as Android starts it (see Start). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class MainActivityTest {
    @Test
    fun startsOnTheHomePageWithItsDock() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        val texts = Screen.texts(app)
        // The home page's search hint, dock labels and tab count must all be present; on failure
        // the message prints every text found.
        assertTrue(texts.toString(), texts.containsAll(listOf("搜索或输入网址", "固定站", "1 个标签", "书签", "设置")))
    }

    @Test
    fun submittingTheSearchBoxOpensThePageAndRecordsTheVisit() {
        // Incognito is on by default and keeps history off: this user has switched it off.
        ToggleStore.save(RuntimeEnvironment.getApplication(), mapOf(ToggleStore.INCOGNITO to false))
        // Launched only after the toggle is saved, so the activity starts with incognito off.
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.type(app, "example.org")
        Start.onMain {
            // The field is the only node checked for an IME action; invoking it acts as the
            // keyboard's enter key.
            val field = Screen.nodes(app).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        Start.settle()
        val web = Screen.webView(app)
        assertEquals("https://example.org", shadowOf(web).lastLoadedUrl)

        // The page's callbacks, as the WebView plays them.
        Start.onMain {
            // Started, title and finished are played in a real load's order; the visit is recorded
            // with the finished URL, which has the slash.
            shadowOf(web).webViewClient.onPageStarted(web, "https://example.org/", null)
            shadowOf(web).webChromeClient!!.onReceivedTitle(web, "Example Domain")
            shadowOf(web).webViewClient.onPageFinished(web, "https://example.org/")
        }
        Start.settle()
        // The first history entry is the newest one.
        val visit = LocalStore.data.history.first() as HistoryEntry
        assertEquals("https://example.org/", visit.url)
        // The address bar now shows the page's host.
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("example.org"))
    }

    @Test
    fun aViewIntentOpensItsPageAlsoWhenItArrivesLater() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/first")))
        assertEquals("https://example.org/first", shadowOf(Screen.webView(app)).lastLoadedUrl)

        // newIntent delivers the second link to the running activity, which loads it in the same
        // WebView.
        Start.onMain { app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/second"))) }
        Start.settle()
        assertEquals("https://example.org/second", shadowOf(Screen.webView(app)).lastLoadedUrl)
    }

    @Test
    fun aDockButtonDispatchesItsAction() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "历史")
        // The history page now stands over the home page.
        val texts = Screen.texts(app)
        // The home page's "1 个标签" disappearing shows that the history page covers it.
        assertTrue(texts.toString(), texts.contains("历史记录") && !texts.contains("1 个标签"))
    }
}
