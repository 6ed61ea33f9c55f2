package com.lannoro

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.core.BrowserController
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.android.controller.ActivityController

/** What a user sees and touches on the running MainActivity: texts, buttons, fields, the web view. */
object Screen {
    /**
     * Ends infinite animations at once, as Compose's own test harness does: a popup polls its
     * position on every frame for as long as it is shown, and Robolectric runs the frames it asks
     * for at once, so the clock would never stop.
     */
    @OptIn(InternalComposeUiApi::class)
    fun stopInfiniteAnimations() = WindowRecomposerPolicy.setFactory { view ->
        view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animations in tests")
        })
    }

    /** Lets infinite animations run again (see [stopInfiniteAnimations]). */
    @OptIn(InternalComposeUiApi::class)
    fun allowInfiniteAnimations() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    /** Every text on screen, in semantics order. */
    fun texts(app: ActivityController<MainActivity>): List<String> {
        val texts = mutableListOf<String>()
        Start.onMain {
            nodes(app).forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) } }
        }
        return texts
    }

    /** Taps the dock button whose label is [label]. */
    fun tapDock(app: ActivityController<MainActivity>, label: String) = tap(app) {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    }

    /** Taps the innermost clickable element that shows [text]. */
    fun tapText(app: ActivityController<MainActivity>, text: String) = tap(app) { node -> text in subtreeTexts(node) }

    private fun subtreeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { subtreeTexts(it) }

    /** Types [text] into the first text field that takes text. */
    fun type(app: ActivityController<MainActivity>, text: String) {
        Start.onMain {
            val field = nodes(app).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        Start.settle()
    }

    /** Types [text] into the last text field that takes text, the one of the dialog on top. */
    fun typeInDialog(app: ActivityController<MainActivity>, text: String) {
        Start.onMain {
            val field = nodes(app).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        Start.settle()
    }

    /** The page's web view. */
    fun webView(app: ActivityController<MainActivity>): WebView {
        var web: WebView? = null
        Start.onMain {
            nodes(app)
            web = views(app.get().window.decorView).filterIsInstance<WebView>().last()
        }
        return web!!
    }

    /** The active tab's controller, as the page's web client holds it. */
    fun controller(app: ActivityController<MainActivity>): BrowserController {
        val client = org.robolectric.Shadows.shadowOf(webView(app)).webChromeClient!!
        val field = client.javaClass.getDeclaredField("state").apply { isAccessible = true }
        return field.get(client) as BrowserController
    }

    private fun tap(app: ActivityController<MainActivity>, match: (SemanticsNode) -> Boolean) {
        Start.onMain {
            val target = nodes(app).filter { match(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .minBy { subtreeTexts(it).size }
            target.config[SemanticsActions.OnClick].action!!.invoke()
        }
        Start.settle()
    }

    /** Every semantics node on screen, after the pending measure and layout, as a frame would run them. */
    fun nodes(app: ActivityController<MainActivity>): List<SemanticsNode> =
        windows(app).flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false, skipDeactivatedNodes = true)
        }

    /** The activity's window and every dialog or sheet window over it, bottom first. */
    private fun windows(app: ActivityController<MainActivity>): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        val roots = names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
        return listOf(app.get().window.decorView) + roots.filter { it !== app.get().window.decorView }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
