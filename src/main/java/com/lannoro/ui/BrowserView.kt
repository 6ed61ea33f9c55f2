package com.lannoro.ui

import android.content.Context
import android.view.ActionMode
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.webkit.WebView
import app.core.WebViewConfigurator
import org.json.JSONTokener

internal class BrowserView(context: Context) : WebView(context) {

    // Called with 0 at the top of the page, 1 when scrolling down and -1 when scrolling up.
    var onScrollDirection: ((Int) -> Unit)? = null

    // Horizontal edge-swipe: negative = swipe from left edge, positive = right edge.
    var onSwipeTab: ((Int) -> Unit)? = null
    var swipeEnabled: () -> Boolean = { false }

    // Pull-to-refresh: fired when dragging down from the very top of the page.
    var onPullToRefresh: (() -> Unit)? = null
    var pullRefreshEnabled: () -> Boolean = { false }

    // Selection toolbar callbacks.
    var onSelectionSearch: ((String) -> Unit)? = null
    var onSelectionOpenCurrent: ((String) -> Unit)? = null
    var onSelectionOpenNew: ((String) -> Unit)? = null

    private var lastY = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Inward swipe distance is 2.5 times the system touch slop, so ordinary scrolls near an edge
     * rarely count as tab swipes.
     */
    private val slop = ViewConfiguration.get(context).scaledTouchSlop * 2.5f
    private var tracking = false
    private var swiped = false
    private var edgeNav = 0 // -1 left edge, 1 right edge

    // Pull-to-refresh gesture tracking.
    private var pullStartY = 0f
    private var pullArmed = false
    private var pullFired = false
    private val pullSlop = 110f * this.context.resources.displayMetrics.density

    // Width of the screen edge treated as pager navigation when the swipe gate allows it.
    private val navigationEdge = 32f * this.context.resources.displayMetrics.density

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val dy = t - lastY
        lastY = t
        // Offsets up to 2px count as the top.
        if (t <= 2) {
            onScrollDirection?.invoke(0)
        } else if (kotlin.math.abs(dy) >= 8) {
            onScrollDirection?.invoke(if (dy > 0) 1 else -1)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                edgeNav = when {
                    event.x <= navigationEdge -> -1
                    event.x >= this.width - navigationEdge -> 1
                    else -> 0
                }
                tracking = edgeNav != 0
                swiped = false
                // Pull-to-refresh arms only if the page is within 2px of the top at touch down.
                // Scrolling to the top mid-gesture does not arm it.
                pullArmed = scrollY <= 2
                pullStartY = event.y
                pullFired = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Pull-to-refresh: armed from the very top, fires once the
                // downward drag exceeds the threshold.
                if (pullArmed && !pullFired && pullRefreshEnabled()) {
                    val pull = event.y - pullStartY
                    if (pull > pullSlop) {
                        // This latches, so one drag refreshes at most once.
                        pullFired = true
                        onPullToRefresh?.invoke()
                    }
                }
                if (tracking) {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    val crossedInwardThreshold = (edgeNav < 0 && dx > slop) || (edgeNav > 0 && dx < -slop)
                    // Horizontal travel must exceed 1.6 times the vertical travel. For example, dx
                    // 100 needs dy under 62.5.
                    if (crossedInwardThreshold && kotlin.math.abs(dx) > kotlin.math.abs(dy) * 1.6f) {
                        tracking = false
                        // Tracking stops even when swiping is disabled, so one gesture triggers at
                        // most one swipe check.
                        if (swipeEnabled()) {
                            swiped = true
                            onSwipeTab?.invoke(edgeNav)
                        }
                    } else if (kotlin.math.abs(dx) > slop && !crossedInwardThreshold) {
                        // Moved away from this edge.
                        tracking = false
                    } else if (kotlin.math.abs(dy) > slop) {
                        tracking = false
                    }
                }
                // Consume the whole gesture once we've committed to a swipe.
                if (swiped) return true
            }
            // The end of a swiped gesture is consumed too, so super sees no matching up or cancel
            // for it.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracking = false
                edgeNav = 0
                if (swiped) {
                    swiped = false
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun selectedText(done: (String) -> Unit) {
        evaluateJavascript("String(window.getSelection ? window.getSelection().toString() : '')") { result ->
            // The result arrives JSON-encoded; decode it and ignore anything unparsable.
            val text = runCatching { JSONTokener(result ?: "\"\"").nextValue().toString() }
                .getOrDefault("")
                .trim()
            // done is only called with non-empty, trimmed text.
            if (text.isNotEmpty()) done(text)
        }
    }

    /**
     * Both startActionMode overloads route through here, so every selection toolbar gets the
     * wrapper.
     */
    private fun wrapSelectionCallback(original: ActionMode.Callback): ActionMode.Callback = ActionModeCallbackWrapper(original, this)

    override fun startActionMode(callback: ActionMode.Callback): ActionMode? = super.startActionMode(wrapSelectionCallback(callback))

    override fun startActionMode(callback: ActionMode.Callback, type: Int): ActionMode? = super.startActionMode(wrapSelectionCallback(callback), type)

    /**
     * Applies the container's feature toggles (the map the web client reads) to this view through
     * [WebViewConfigurator]: image blocking, the dark page style and the incognito cache options.
     * The container calls it from its AndroidView update, which runs again whenever a toggle it
     * read changes.
     */
    fun setExtraHeaders(headers: Map<String, Boolean>) {
        WebViewConfigurator(headers, 1).invoke(this)
    }

    companion object {
        /**
         * Handles the result of the selection script for [view]: the JSON-encoded [result] is
         * decoded (anything unparsable counts as empty) and trimmed, and [done] is called only
         * with non-empty text. [JsResultCallback] of kind 0 calls it.
         */
        @JvmStatic
        fun runSelectedTextCallback(view: BrowserView, done: (String) -> Unit, result: String?) {
            val text = runCatching { JSONTokener(result ?: "\"\"").nextValue().toString() }
                .getOrDefault("")
                .trim()
            if (text.isNotEmpty()) done(text)
        }

        /**
         * The gate [swipeEnabled] holds until the host sets its own: edge swipes between tabs are
         * off. [BrowserViewProvider] of kind 0 returns it.
         */
        @JvmStatic
        fun defaultSwipeEnabled(): Boolean = false

        /**
         * The gate [pullRefreshEnabled] holds until the host sets its own: pull-to-refresh is off.
         * [BrowserViewProvider] of any other kind returns it.
         */
        @JvmStatic
        fun defaultPullRefreshEnabled(): Boolean = false
    }
}
