package com.lannoro

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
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

    /**
     * Every text that was on screen at the samples (Start.settle) of the last launch, tap, long
     * press or typing, or that the app wrote to Compose state meanwhile: a toast stays up for two
     * seconds of the wall clock, which a slow machine may spend on settling.
     */
    val seen: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /**
     * Adds every text that the app writes to Compose state to [seen] as well, so that a toast
     * counts as seen even when it came and went between two samples.
     */
    private val watch by lazy {
        androidx.compose.runtime.snapshots.Snapshot.registerApplyObserver { changed, _ ->
            changed.forEach { state -> ((state as? androidx.compose.runtime.snapshots.SnapshotMutableState<*>)?.value as? String)?.let { seen.add(it) } }
        }
    }

    /** Starts adding what the app writes to Compose state to [seen]. */
    fun watchState() {
        watch
    }

    /** Adds the texts on screen now, in every window, to [seen]. */
    fun sample() = Start.onMain {
        (WindowManagerGlobal.getInstance().windowViews).flatMap { views(it) }.filterIsInstance<ViewRootForTest>().forEach { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false, skipDeactivatedNodes = true)
                .forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { seen.add(it.text) } }
        }
    }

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

    /** Long-presses the innermost element that shows [text] and takes a long press. */
    fun longPressText(app: ActivityController<MainActivity>, text: String) {
        Start.onMain {
            val target = topmost(app) { text in subtreeTexts(it) && it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            target.config[SemanticsActions.OnLongClick].action!!.invoke()
        }
        Start.settle()
    }

    /**
     * Taps the innermost clickable element that shows [text], lets [millis] of the main looper's
     * time pass and returns the texts on screen then (a toast stays up for two seconds).
     */
    fun tapText(app: ActivityController<MainActivity>, text: String, millis: Long): List<String> =
        tapFor(app, millis) { text in subtreeTexts(it) }

    /** Taps the dock button whose label is [label] and returns the texts on screen [millis] later. */
    fun tapDock(app: ActivityController<MainActivity>, label: String, millis: Long): List<String> =
        tapFor(app, millis) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }

    private fun tapFor(app: ActivityController<MainActivity>, millis: Long, match: (SemanticsNode) -> Boolean): List<String> {
        Start.onMain {
            val target = topmost(app) { match(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            target.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // What shows a tenth of a second in goes to [seen], as Start.settle notes it.
        seen.clear()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(minOf(millis, 100)))
        sample()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis - minOf(millis, 100)))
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
        // What shows a tenth of a second in goes to [seen], as Start.settle notes it.
        seen.clear()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(minOf(millis, 100)))
        sample()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis - minOf(millis, 100)))
        return texts(app)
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
        WindowManagerGlobal.getInstance().windowViews.filter { it !== app.get().window.decorView }
            .flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { root ->
                root.measureAndLayoutForTest()
                root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false, skipDeactivatedNodes = true)
            }

    private fun subtreeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { subtreeTexts(it) }

    /**
     * Types [text] into the first text field that takes text, or with [field] into the innermost one
     * that shows [field] (its placeholder or its text).
     */
    fun type(app: ActivityController<MainActivity>, text: String, field: String? = null) {
        Start.onMain {
            val takesText = { node: SemanticsNode -> node.config.getOrNull(SemanticsActions.SetText) != null }
            val field = if (field == null) {
                windowNodes(app).asReversed().firstNotNullOf { window -> window.firstOrNull(takesText) }
            } else {
                topmost(app) { takesText(it) && (field in subtreeTexts(it) || it.config.getOrNull(SemanticsProperties.EditableText)?.text == field) }
            }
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

    /** Whether [text] comes on screen within two seconds of wall-clock time (a toast's life). */
    fun waitForText(app: ActivityController<MainActivity>, text: String): Boolean {
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            if (texts(app).contains(text)) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Asks the page's web client for [url] as a sub-resource request; null lets it load. */
    fun request(web: WebView, url: String): android.webkit.WebResourceResponse? {
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return org.robolectric.Shadows.shadowOf(web).webViewClient.shouldInterceptRequest(web, request)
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
            val target = topmost(app) { match(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            target.config[SemanticsActions.OnClick].action!!.invoke()
        }
        Start.settle()
    }

    /**
     * Every semantics node on screen, the activity's window first and then the windows over it
     * (dialogs), after the pending measure and layout, as a frame would run them; with [topOnly]
     * only the topmost window's, the one a touch reaches while a dialog is up.
     */
    fun nodes(app: ActivityController<MainActivity>, topOnly: Boolean = false): List<SemanticsNode> =
        windowNodes(app).let { if (topOnly) it.takeLast(1) else it }.flatten()

    /** The semantics nodes of each window on screen, the activity's first and the topmost last. */
    private fun windowNodes(app: ActivityController<MainActivity>): List<List<SemanticsNode>> =
        (listOf(app.get().window.decorView) + WindowManagerGlobal.getInstance().windowViews.filter { it !== app.get().window.decorView })
            .map { window ->
                views(window).filterIsInstance<ViewRootForTest>().flatMap { root ->
                    root.measureAndLayoutForTest()
                    root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false, skipDeactivatedNodes = true)
                }
            }

    /**
     * The innermost node that [match] accepts in the topmost window holding one: a touch reaches
     * the dialog or sheet on top, not what lies under it.
     */
    private fun topmost(app: ActivityController<MainActivity>, match: (SemanticsNode) -> Boolean): SemanticsNode =
        windowNodes(app).asReversed().firstNotNullOfOrNull { window -> window.filter(match).minByOrNull { subtreeTexts(it).size } }
            ?: throw AssertionError("nothing to touch among " + nodes(app).flatMap { subtreeTexts(it) }.distinct())

    /** [view] and every view under it. */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
