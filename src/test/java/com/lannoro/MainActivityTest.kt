package com.lannoro

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode

/** The start's jobs, each from MainActivity as Android starts it (see Start). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class MainActivityTest {
    @Test
    fun startsOnTheHomePageWithItsDock() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        val texts = texts(app)
        assertTrue(texts.toString(), texts.containsAll(listOf("搜索或输入网址", "固定站", "1 个标签", "书签", "设置")))
    }

    @Test
    fun submittingTheSearchBoxOpensThePageAndRecordsTheVisit() {
        // Incognito is on by default and keeps history off: this user has switched it off.
        ToggleStore.save(RuntimeEnvironment.getApplication(), mapOf(ToggleStore.INCOGNITO to false))
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Start.onMain {
            val field = nodes(app).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("example.org"))
        }
        Start.settle()
        Start.onMain {
            val field = nodes(app).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        Start.settle()
        val web = webView(app)
        assertEquals("https://example.org", shadowOf(web).lastLoadedUrl)

        // The page's callbacks, as the WebView plays them.
        Start.onMain {
            shadowOf(web).webViewClient.onPageStarted(web, "https://example.org/", null)
            shadowOf(web).webChromeClient!!.onReceivedTitle(web, "Example Domain")
            shadowOf(web).webViewClient.onPageFinished(web, "https://example.org/")
        }
        Start.settle()
        val visit = LocalStore.data.history.first() as HistoryEntry
        assertEquals("https://example.org/", visit.url)
        // The address bar now shows the page's host.
        assertTrue(texts(app).toString(), texts(app).contains("example.org"))
    }

    @Test
    fun aViewIntentOpensItsPageAlsoWhenItArrivesLater() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/first")))
        assertEquals("https://example.org/first", shadowOf(webView(app)).lastLoadedUrl)

        Start.onMain { app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/second"))) }
        Start.settle()
        assertEquals("https://example.org/second", shadowOf(webView(app)).lastLoadedUrl)
    }

    @Test
    fun aDockButtonDispatchesItsAction() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        click(app, "历史")
        // The history page now stands over the home page, with its way back.
        assertTrue(texts(app).toString(), texts(app).contains("返回") && !texts(app).contains("1 个标签"))

    }

    private fun click(app: ActivityController<MainActivity>, label: String) {
        Start.onMain {
            val button = nodes(app).first {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
            button.config[SemanticsActions.OnClick].action!!.invoke()
        }
        Start.settle()
    }

    private fun texts(app: ActivityController<MainActivity>): List<String> {
        val texts = mutableListOf<String>()
        Start.onMain {
            nodes(app).forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) } }
        }
        return texts
    }

    private fun nodes(app: ActivityController<MainActivity>): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        views(app.get().window.decorView).filterIsInstance<ViewRootForTest>()
            .forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun webView(app: ActivityController<MainActivity>): WebView {
        var web: WebView? = null
        Start.onMain { web = views(app.get().window.decorView).filterIsInstance<WebView>().last() }
        return web!!
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
