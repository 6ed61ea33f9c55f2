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
     * Ends infinite animations at once, as Compose's own test harness does: a bottom sheet or popup
     * asks for a frame on every frame for as long as it is shown, and Robolectric runs the frames
     * it asks for at once, so the clock would never stop. Call before the launch.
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

    /**
     * Taps the innermost clickable element that shows [text], lets [millis] of the main looper's
     * time pass and returns the texts on screen then (a toast stays up for two seconds).
     */
    fun tapText(app: ActivityController<MainActivity>, text: String, millis: Long): List<String> {
        Start.onMain {
            val target = nodes(app).filter { text in subtreeTexts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .minBy { subtreeTexts(it).size }
            target.config[SemanticsActions.OnClick].action!!.invoke()
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        return texts(app)
    }

    /**
     * Taps the innermost clickable element that shows [text] in a dialog or sheet (a window of its
     * own), lets [millis] of the main looper's time pass and returns the texts on screen then.
     */
    fun tapInDialog(app: ActivityController<MainActivity>, text: String, millis: Long = 3000): List<String> {
        Start.onMain {
            val target = dialogNodes(app).filter { text in subtreeTexts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
                .minBy { subtreeTexts(it).size }
            target.config[SemanticsActions.OnClick].action!!.invoke()
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        return texts(app)
    }

    /** Types [text] into the first text field of a dialog. */
    fun typeInDialog(app: ActivityController<MainActivity>, text: String) {
        Start.onMain {
            val field = dialogNodes(app).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        Start.settle()
    }

    /** The texts of the dialogs and sheets on screen. */
    fun dialogTexts(app: ActivityController<MainActivity>): List<String> {
        val texts = mutableListOf<String>()
        Start.onMain {
            dialogNodes(app).forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) } }
        }
        return texts
    }

    private fun dialogNodes(app: ActivityController<MainActivity>): List<SemanticsNode> =
        windows().filter { it !== app.get().window.decorView }.flatMap { rootNodes(it) }

    /** The root view of every window on screen: the activity's, then its dialogs' and sheets'. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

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
        rootNodes(app.get().window.decorView) + dialogNodes(app)

    private fun rootNodes(window: View): List<SemanticsNode> =
        views(window).filterIsInstance<ViewRootForTest>().flatMap { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false, skipDeactivatedNodes = true)
        }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
