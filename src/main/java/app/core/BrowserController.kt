package app.core

import android.graphics.Bitmap
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lannoro.ui.Translate
import com.lannoro.ui.WebHostBridge
import java.text.Normalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.text.Charsets

class BrowserController {
    @JvmField val pagesByUrl = mutableMapOf<String, PageEntry>()
    val forwardQueue = ArrayDeque<String>()
    val scrollPositions = mutableMapOf<String, Int>()

    @JvmField var webView: WebView? = null
    var canGoBack by mutableStateOf(false)
    var canGoForward by mutableStateOf(false)
    var atTop by mutableStateOf(true)
        private set
    var currentTitle by mutableStateOf("")
    var thumbUrl by mutableStateOf<String?>(null)
    var currentUrl by mutableStateOf("about:blank")
    @JvmField val jsBridge = WebHostBridge()
    var hasHistory by mutableStateOf(false)
    var findQuery by mutableStateOf("")
    var activeMatch by mutableStateOf(0)
    var matchCount by mutableStateOf(0)
    val extraUrls = mutableSetOf<String>()
    var loadProgressStep by mutableStateOf(0)
    var loadProgress by mutableStateOf(0)
    var liveTitle by mutableStateOf(false)
    var canReload by mutableStateOf(true)
    var errStatus by mutableStateOf<Int?>(null)
    var historySize by mutableStateOf(0)
    var sslWarn by mutableStateOf(false)
    var imgCount by mutableStateOf(0)
    var searchMode = "smart"
    @JvmField var searchEngineUrl = "https://www.baidu.com/s?wd="

    @JvmField var pendingUrl: String? = null
    var pendingLoadUrl: String? = null
    @JvmField var pendingPage: PageEntry? = null
    var pendingQuery: String? = null
    var backPage: PageEntry? = null
    var backFallbackUrl: String? = null
    var lastLoadedUrl: String? = null
    @JvmField var navigationId = 0
    var dialogState: DialogState? = null
    var geoOrigin: String? = null
    var currentPage: PageEntry? = null
    var fallbackPage: PageEntry? = null
    var siteVariantsUrl: String? = null
    var retryUrl: String? = null
    var loadingUrl: String? = null
    var pendingSiteVariantsUrl: String? = null
    var sessionState: SessionState? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Cancel the scope first so no queued coroutine touches the WebView while it is torn down. The
     * WebView is set to null before destroy() so later calls hit their early return, and each
     * platform call is wrapped so one failure does not skip the rest.
     */
    fun release() {
        scope.cancel()
        val origin = geoOrigin
        if (origin != null) {
            geoOrigin = null
            runCatching { GeolocationPermissions.getInstance().clear(origin) }
        }
        webView?.let { wv ->
            webView = null
            runCatching { wv.stopLoading() }
            runCatching { wv.destroy() }
        }
    }

    fun goBack(): Unit {
        navigationId++
        val wv = webView ?: return
        saveScrollPosition(wv)
        val currentUrl0 = wv.url.orEmpty()
        // Built-in pages are left by loading about:blank, not by WebView history. The page is kept
        // in backPage so goForward can restore it.
        val builtinTarget = currentPage?.url ?: BuiltinUrls.parseInlineTarget(currentUrl0)
            ?: currentUrl0.takeIf { BuiltinUrls.isBuiltinUrl(it) }
        if (builtinTarget != null) {
            val currentEntry = currentPage ?: pagesByUrl[builtinTarget]
            backPage = currentEntry
            pendingLoadUrl = null
            currentPage = null
            wv.stopLoading()
            wv.loadUrl("about:blank")
            return
        }
        if (fallbackPage != null && siteVariantsUrl != null && currentUrl.startsWith("http")) {
            val wbf = wv.copyBackForwardList()
            val prevIdx = wbf.currentIndex - 1
            val prevUrl = if (prevIdx >= 0) wbf.getItemAtIndex(prevIdx).url.orEmpty() else null
            // Return to the fallback page when there is no real web page behind this one
            if (prevUrl == null || BuiltinUrls.parseInlineTarget(prevUrl) != null || BuiltinUrls.isBuiltinUrl(prevUrl) ||
                prevUrl.startsWith("data:text/html;charset=utf-8;base64,", ignoreCase = true)) {
                wv.stopLoading()
                loadPage(wv, fallbackPage!!)
                return
            }
        }
        if (wv.canGoBack()) {
            val wbf = wv.copyBackForwardList()
            val prevIdx = wbf.currentIndex - 1
            val prev = if (prevIdx >= 0) wbf.getItemAtIndex(prevIdx).url.orEmpty() else null
            // If the previous entry is about:blank, load a fresh blank instead. The current
            // http(s) URL is queued so forward can return to it.
            if (prev == "about:blank") {
                backPage = null
                pendingLoadUrl = currentUrl.takeIf { it.startsWith("http://") || it.startsWith("https://") }
                wv.stopLoading()
                wv.loadUrl("about:blank")
                return
            }
            // updateNavState turns this into pendingLoadUrl if goBack lands on about:blank.
            backFallbackUrl = currentUrl.takeIf { it.startsWith("http://") || it.startsWith("https://") }
            wv.goBack()
            return
        }
        if (fallbackPage != null && currentUrl != "about:blank") {
            loadPage(wv, fallbackPage!!)
            return
        }
        if (currentUrl != "about:blank") {
            backPage = null
            pendingLoadUrl = currentUrl
            wv.loadUrl("about:blank")
        }
    }

    fun goForward(): Unit {
        navigationId++
        val wv = webView ?: return
        saveScrollPosition(wv)
        // On the site-variants page, forward reloads the live search URL rather than walking
        // history.
        if (currentPage?.url == "lannoro://site-variants") {
            val variantsUrl = siteVariantsUrl
            if (variantsUrl != null) {
                currentPage = null
                wv.loadUrl(variantsUrl)
                return
            }
        }
        val history = wv.copyBackForwardList()
        val urls = (0 until history.size).map { history.getItemAtIndex(it).url.orEmpty() }
        // Finds the first forward entry that is not the searching placeholder. With [A, searching,
        // B] and current index 0, steps is 2.
        val currentIndex = wv.copyBackForwardList().currentIndex
        // Skip forward entries that are only the "official searching" placeholder
        var steps: Int? = null
        if (currentIndex >= 0 && currentIndex < urls.size) {
            for (i in currentIndex + 1 until urls.size) {
                if ((BuiltinUrls.parseInlineTarget(urls[i]) ?: urls[i]) != "lannoro://official-searching") {
                    steps = i - currentIndex
                    break
                }
            }
        }
        if (steps != null) {
            wv.goBackOrForward(steps)
            return
        }
        // Forward falls back in the same order that updateNavState uses to set canGoForward:
        // remembered built-in page, then queued URL, then forwardQueue, then native forward.
        val skipped = backPage
        if (skipped != null) {
            backPage = null
            pendingLoadUrl = null
            loadPage(wv, skipped)
            return
        }
        val queued = pendingLoadUrl
        if (queued != null) {
            backPage = null
            pendingLoadUrl = null
            lastLoadedUrl = queued
            wv.loadUrl(queued)
            return
        }
        if (forwardQueue.isNotEmpty()) {
            val next = forwardQueue.removeFirst()
            lastLoadedUrl = next
            wv.loadUrl(next)
            return
        }
        if (wv.canGoForward()) wv.goForward()
    }

    fun loadUrl(url: String): Unit {
        val target = url.trim()
        // && binds tighter than ||, so this returns on empty input or on anything that is not
        // http(s), file or exactly about:blank.
        if (target.isEmpty() || !target.startsWith("http://") &&
            !target.startsWith("https://") &&
            !target.startsWith("file://") &&
            target != "about:blank") return
        errStatus = null
        fallbackPage = null
        currentPage = null
        siteVariantsUrl = null
        retryUrl = null
        pendingLoadUrl = null
        backPage = null
        forwardQueue.clear()
        lastLoadedUrl = null
        navigationId++
        pendingPage = null
        // With no WebView yet, the URL is parked in pendingUrl and the state is set as if the load
        // had started.
        val wv = webView ?: run {
            pendingUrl = target
            currentUrl = target
            canReload = !target.startsWith("http://")
            currentTitle = ""
            canGoBack = target != "about:blank"
            return
        }
        wv.loadUrl(target)
        // about:blank leaves the shown state unchanged here; updateNavState resets it once the
        // blank page is reached.
        if (target != "about:blank") {
            currentUrl = target
            canReload = !target.startsWith("http://")
            currentTitle = ""
            canGoBack = true
        }
    }

    fun loadInlinePage(url: String, title: String, html: String) {
        val target = BuiltinUrls.builtinUrls[url] ?: throw IllegalArgumentException("Unknown inline page: $url")
        // Percent-encodes every UTF-8 byte except the unreserved set A–Z, a–z, 0–9, '-', '_', '.',
        // '~'. For example, "<" becomes "%3C" and "é" becomes "%C3%A9". The fragment carries the
        // mapped target so BuiltinUrls.parseInlineTarget can recover it from a history entry.
        val encoded = html.toByteArray(Charsets.UTF_8).joinToString(prefix = "data:text/html;charset=utf-8,", separator = "") {
            val ch = it.toInt() and 0xff
            if (ch in 'a'.code..'z'.code || ch in 'A'.code..'Z'.code || ch in '0'.code..'9'.code || ch in listOf('-'.code, '_'.code, '.'.code, '~'.code)) ch.toChar().toString()
            else "%" + ch.toString(16).uppercase().padStart(2, '0')
        } + "#lannoro-inline=" + target
        val page = PageEntry(url, title, html, encoded)
        pagesByUrl[url] = page
        if (url == "lannoro://site-variants" || url == "lannoro://not-indexed") fallbackPage = page
        currentUrl = url
        currentTitle = title
        canReload = true
        canGoBack = true
        val wv = webView ?: run { pendingPage = page; pendingUrl = null; return }
        // Posting defers the load until the WebView processes its queue instead of loading during
        // the caller's frame.
        wv.post { loadPage(wv, page) }
    }

    fun loadPage(wv: WebView, page: PageEntry): Unit {
        pagesByUrl[page.url] = page
        currentPage = page
        currentUrl = page.url
        currentTitle = page.title
        canReload = true
        // The data URL is passed as the history URL, so back/forward entries hold the encoded form
        // that parseInlineTarget reads back.
        wv.loadDataWithBaseURL(page.url, page.html, "text/html", "utf-8", page.dataUrl)
    }

    fun search(input: String): Unit {
        val query = input.trim()
        if (query.isEmpty()) return
        pendingLoadUrl = null
        backPage = null
        forwardQueue.clear()
        lastLoadedUrl = null
        // The captured id lets the async callbacks below act only if no other navigation bumped
        // navigationId in between.
        val id = ++navigationId
        // An empty engine URL means smart mode: plain text goes to the official-site lookup, and
        // URL- or host-like text goes to Bing.
        if (searchEngineUrl.isEmpty()) {
            val text = query.trim()
            // Free text (not a URL or host name) goes through the official-site lookup
            val isPlainQuery = text.isNotEmpty() && !text.startsWith("http://") && !text.startsWith("https://") && !text.startsWith("file://") &&
                !(text.none { it.isWhitespace() } && (text.contains('.') || text.startsWith("localhost") || text.startsWith("127.0.0.1")))
            if (isPlainQuery) {
                fallbackPage = null
                pendingQuery = query
                loadInlinePage("lannoro://official-searching", "正在核实官网", """
            <!doctype html><html lang="zh-CN"><head><meta charset="utf-8">
            <meta name="viewport" content="width=device-width,initial-scale=1"><style>
            body{margin:0;min-height:100vh;display:grid;place-items:center;font-family:system-ui,-apple-system,'Microsoft YaHei',sans-serif;background:#f6f7f9;color:#1f2328}
            @media(prefers-color-scheme:dark){body{background:#17181a;color:#e8eaed}}
            main{text-align:center;padding:36px}h1{font-size:21px;margin:0 0 12px}p{font-size:14px;line-height:1.7;opacity:.72}
            .dot{width:34px;height:34px;margin:0 auto 20px;border:3px solid #d8dde6;border-top-color:#2563eb;border-radius:50%;animation:r .8s linear infinite}@keyframes r{to{transform:rotate(360deg)}}
            </style></head><body><main><div class="dot"></div><h1>正在查找并核实官网</h1><p>「${query.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")}」</p><p>只处理本次查询，不下载庞大网站数据库。</p></main></body></html>
        """.trimIndent())
                val showCandidates: (String, List<Search.Link>) -> Unit = { raw, links ->
                    LannoRoHtml(id, this, 1).invoke(raw, links)
                }
                val showNotIndexed: (String, String) -> Unit = { failedQuery, reason ->
                    if (navigationId == id) {
                        LannoRoHtml(id, this, 0).invoke(failedQuery, reason)
                    }
                }
                val showOfficial: (String) -> Unit = { url ->
                    if (navigationId == id) loadUrl(url)
                }
                // NFKC folds full-width forms, so "ｉｐｈｏｎｅ" becomes "iphone" before matching.
                // Whitespace runs collapse to one space.
                val normalized = Normalizer.normalize(query.trim(), Normalizer.Form.NFKC).replace(Regex("\\s+"), " ")
                // The first match wins, so a query naming both Android and iPhone is treated as
                // ANDROID.
                val platform = when {
                    Regex("安卓|android|手机版|手游", RegexOption.IGNORE_CASE).containsMatchIn(normalized) -> Search.Os.ANDROID
                    Regex("苹果手机|iphone|ipad|ios", RegexOption.IGNORE_CASE).containsMatchIn(normalized) -> Search.Os.IOS
                    Regex("电脑版|桌面版|windows|macos|mac|pc版|端游", RegexOption.IGNORE_CASE).containsMatchIn(normalized) -> Search.Os.DESKTOP
                    else -> Search.Os.ANY
                }
                val region = when {
                    Regex("中国大陆|大陆|国内|国服|国内服|国内版|中国大陆版|中国版|\\bcn\\b", RegexOption.IGNORE_CASE).containsMatchIn(normalized) -> "CN"
                    Regex("国际服|国际版|全球版|全球服|\\bglobal\\b|\\binternational\\b", RegexOption.IGNORE_CASE).containsMatchIn(normalized) -> "GLOBAL"
                    else -> null
                }
                // Strip "official site", "download" and platform-edition words to get the bare site name
                val name = normalized
                    .replace(Regex("官方网站|官网", RegexOption.IGNORE_CASE), " ")
                    .replace(Regex("官方下载|下载", RegexOption.IGNORE_CASE), " ")
                    .replace(Regex("安卓版|手机版|电脑版|桌面版|windows版|macos版|mac版|pc版", RegexOption.IGNORE_CASE), " ")
                    .replace(Regex("\\s+"), " ")
                    .trim()
                val siteName = OfficialSearch.browserNames[OfficialSearch.normalizeText(name)] ?: name
                val officialQuery = Search.Query(normalized, siteName, platform, region)
                // A blank name or one over 120 characters is reported as "bad-query" instead of
                // being searched.
                if (!siteName.isBlank() && siteName.length <= 120) {
                    OfficialSearch.scope.launch {
                        OfficialSearch.findOfficial(officialQuery, showCandidates, showNotIndexed, showOfficial)
                    }
                    return
                }
                showNotIndexed(query.trim(), "bad-query")
                return
            }
            loadUrl(buildSearchUrl(query, "https://www.bing.com/search?q="))
            return
        }
        val finalUrl = buildSearchUrl(query, searchEngineUrl)
        // The site-variants URL is remembered only for https engine URLs built from non-URL input.
        pendingSiteVariantsUrl = finalUrl.takeIf { it.startsWith("https://") && !query.startsWith("https://") && !query.startsWith("http://") }
        loadUrl(finalUrl)
    }

    fun clearFind(): Unit {
        findQuery = ""
        activeMatch = 0
        matchCount = 0
        runCatching { webView?.clearMatches() }
    }

    fun reload(): Unit {
        val wv = webView ?: return
        // The searching and not-indexed pages have no real URL to reload, so the original query is
        // run again.
        if (currentPage?.url == "lannoro://not-indexed" || currentPage?.url == "lannoro://official-searching") {
            pendingQuery?.let {
                search(it)
                return
            }
        }
        Translate.cancel(wv)
        loadProgressStep = 5
        wv.stopLoading()
        val page = currentPage
        val reloadUrl = page?.url ?: wv.url ?: currentUrl
        loadingUrl = reloadUrl
        // The saved offset is dropped so the reloaded page starts at the top instead of being
        // restored.
        scrollPositions.remove(reloadUrl)
        wv.scrollTo(0, 0)
        if (page != null) loadPage(wv, page) else wv.reload()
    }

    fun saveScrollPosition(wv: WebView): Unit {
        val key = currentUrl.takeIf { it.startsWith("http://") || it.startsWith("https://") } ?: return
        scrollPositions[key] = wv.scrollY.coerceAtLeast(0)
        // mutableMapOf keeps insertion order, so this evicts the oldest-inserted keys down to 100.
        // Re-saving an existing key does not move it to the end.
        while (scrollPositions.size > 100) {
            scrollPositions.remove(scrollPositions.keys.first())
        }
    }

    fun retryFallback(view: WebView, attemptedUrl: String): Boolean {
        // This is one-shot: it applies only to the URL recorded in retryUrl, and both fields are
        // cleared before showing the fallback.
        if (retryUrl == attemptedUrl) {
            val fallback = fallbackPage
            if (fallback != null) {
                retryUrl = null
                siteVariantsUrl = null
                view.stopLoading()
                loadPage(view, fallback)
                return true
            }
        }
        return false
    }

    fun getHistorySnapshot(): HistorySnapshot {
        val ahead = webView?.copyBackForwardList()?.let { list ->
            ((list.currentIndex + 1) until list.size).mapNotNull {
                list.getItemAtIndex(it).url?.takeIf { url -> url.startsWith("http://") || url.startsWith("https://") }
            }
        } ?: emptyList()
        val queued = buildList {
            pendingLoadUrl?.takeIf { it.startsWith("http://") || it.startsWith("https://") }?.let { add(it) }
            addAll(forwardQueue)
        }
        // Drop consecutive duplicates only
        val merged = ArrayList<String>()
        // Only adjacent repeats collapse: [a, a, b, a] becomes [a, b, a]. takeLast keeps the 50
        // entries furthest ahead.
        for (url in ahead + queued) {
            if (merged.lastOrNull() != url) merged.add(url)
        }
        return HistorySnapshot(currentUrl, currentTitle, merged.takeLast(50))
    }

    fun updateNavState(): Unit {
        val wv = webView ?: return
        val wvUrl = wv.url
        val inlineTarget = BuiltinUrls.parseInlineTarget(wvUrl)
        val builtinUrl = wvUrl?.takeIf { BuiltinUrls.isBuiltinUrl(it) }
        val page = currentPage
        val navUrl = page?.url ?: inlineTarget ?: builtinUrl
        when {
            wvUrl == "about:blank" -> {
                val fallbackUrl = backFallbackUrl
                // A URL queued by goBack is promoted only when no other forward target is already
                // pending.
                if (fallbackUrl != null && pendingLoadUrl == null && backPage == null) pendingLoadUrl = fallbackUrl
                backFallbackUrl = null
                currentUrl = "about:blank"
                currentTitle = ""
                canGoBack = false
                val wbf = wv.copyBackForwardList()
                val urls = (0 until wbf.size).map { wbf.getItemAtIndex(it).url.orEmpty() }
                val currentIndex = wbf.currentIndex
                var forwardSteps: Int? = null
                if (currentIndex >= 0 && currentIndex < urls.size) {
                    for (i in currentIndex + 1 until urls.size) {
                        if ((BuiltinUrls.parseInlineTarget(urls[i]) ?: urls[i]) != "lannoro://official-searching") {
                            forwardSteps = i - currentIndex
                            break
                        }
                    }
                }
                // This mirrors goForward's choices, so the button is enabled exactly when
                // goForward has somewhere to go.
                canGoForward = forwardSteps != null || backPage != null || pendingLoadUrl != null || forwardQueue.isNotEmpty()
            }
            navUrl != null -> {
                backFallbackUrl = null
                currentUrl = navUrl
                val titleFromPage = pagesByUrl[navUrl]?.title ?: wv.title
                currentTitle = titleFromPage.orEmpty()
                canGoBack = true
                canGoForward = wv.canGoForward() || forwardQueue.isNotEmpty() || (navUrl == "lannoro://site-variants" && siteVariantsUrl != null)
            }
            else -> {
                backFallbackUrl = null
                // Parsed as canGoBack() || (wvUrl != null && wvUrl != "about:blank"), so any real
                // page can go back to blank.
                canGoBack = wv.canGoBack() || wvUrl != null && wvUrl != "about:blank"
                canGoForward = wv.canGoForward()
                currentTitle = wv.title.orEmpty()
                currentUrl = wvUrl ?: currentUrl
            }
        }
        // A few pixels of tolerance keep atTop true when the page has settled slightly below zero.
        atTop = wv.scrollY <= 4
        canReload = !currentUrl.startsWith("http://")
    }

    /**
     * The URL to load for typed [input]: an http(s) or file URL as it is; text without whitespace
     * that looks like a host (has a dot or starts with localhost) as an https URL;
     * anything else as a search on [engineUrl], with the text URL-encoded after it.
     */
    fun buildSearchUrl(input: String, engineUrl: String): String {
        val text = input.trim()
        if (text.startsWith("http://") || text.startsWith("https://") || text.startsWith("file://")) return text
        if (text.none { it.isWhitespace() } && (text.contains('.') || text.startsWith("localhost"))) {
            return "https://$text"
        }
        return engineUrl + java.net.URLEncoder.encode(text, "UTF-8")
    }

    /**
     * Records whether the page is at its top, as the dock's jump script reports it after scrolling
     * the page's own scroller, which the WebView's scrollY does not follow.
     */
    fun updateAtTop(value: Boolean) {
        atTop = value
    }

    /** [canGoBack] as a state, as the dock's back action reads it. */
    val canGoBackState: androidx.compose.runtime.State<Boolean>
        get() = androidx.compose.runtime.derivedStateOf { canGoBack }

    /** [canGoForward] as a state, as the forward swipe on the page reads it. */
    @JvmField val canGoForwardState: androidx.compose.runtime.State<Boolean> =
        androidx.compose.runtime.derivedStateOf { canGoForward }


    /** Load progress 0–100 as the chrome client reports it. */
    @JvmField val progressStepState = mutableStateOf(0)

    /** The page's favicon as the chrome client receives it; a new WebView starts with none. */
    @JvmField val pendingErrorState = mutableStateOf<Bitmap?>(null)

    /**
     * The page's background colour, as sampled after the page finished loading and as the page
     * reports it through its console while it changes; the browser's top panel takes it on.
     */
    var pageBgColor by mutableStateOf<Int?>(null)

    /** Whether the page is wider than the viewport (can scroll sideways). */
    var hasOverflow by mutableStateOf(false)

    /** Ads blocked so far, as the ad blocker last reported. */
    var blockedCount by mutableStateOf(0)

    /**
     * An https address that may be retried over http once if it fails to load: the results page
     * of the last engine search ([pendingSiteVariantsUrl], which [search] sets).
     */
    var searchUrl: String?
        get() = pendingSiteVariantsUrl
        set(value) {
            pendingSiteVariantsUrl = value
        }

    /** Bumped to recreate the WebView container; the container keys its WebView on it. */
    @JvmField val linkCount = mutableStateOf(0)

    /** Desktop mode: a new WebView gets a desktop user agent. */
    @JvmField val pcModeState = mutableStateOf(false)

    /** Whether the page's certificate warning is showing. */
    @JvmField val sslWarningState = mutableStateOf(false)

    /** A download the page offered and the host has not answered yet. */
    @JvmField val pendingDownloadState = mutableStateOf<Any?>(null)

    /** The last long-press hit the host has not handled yet. */
    @JvmField val lastHitTestResultState = mutableStateOf<Any?>(null)

    /** The shown page title. */
    val title: String get() = currentTitle

    /** Sets the shown page title, as the page reports it. */
    fun setTitle(title: String) {
        currentTitle = title
    }

    /**
     * One of the repeated positioning passes after a reload of [url] finished: the reload dropped
     * the saved offset, so the page is put back at the top while [view] still shows [url].
     */
    fun applyScrollRestore(url: String, view: WebView) = scrollToTopIfCurrent(view, url)

    /** Load progress 0–100, as the address bar's progress line reads it: [progressStepState]. */
    val progress: androidx.compose.runtime.State<Int> get() = progressStepState

    /** Whether the current page came over https. */
    val isSecure: Boolean get() = currentUrl.startsWith("https://")

    /** The site of the current page, the host of its address; empty when the address has none. */
    val siteInfo: String get() = runCatching { java.net.URI(currentUrl).host }.getOrNull().orEmpty()

    /** The active find match, counted from zero, as the WebView's find listener reported it. */
    val findActiveMatch: Int get() = activeMatch

    /** The number of find matches, as the WebView's find listener reported it. */
    val findMatchCount: Int get() = matchCount

    /**
     * Highlights every match of [query] in the page; the WebView's find listener then reports the
     * active match and the count.
     */
    fun findAll(query: String) {
        findQuery = query
        webView?.findAllAsync(query)
    }

    /** Moves to the next match, or to the previous one when [forward] is false. */
    fun findNext(forward: Boolean) {
        webView?.findNext(forward)
    }

    /** Clears the find highlights and the find state. */
    fun clearMatches() = clearFind()

    /** Loads [url] in this tab, as [loadUrl] does. */
    fun load(url: String) = loadUrl(url)

    /** The last scroll direction the WebView reported: 0 at the top, 1 scrolling down, -1 up. */
    @JvmField val scrollDirectionState = mutableStateOf(0)

    /** Whether an edge swipe on the page goes back or forward; the host sets it from the `swipe` setting. */
    var swipeEnabled by mutableStateOf(true)

    /** Whether pulling down at the top of the page reloads it; the host sets it from `pullRefresh`. */
    var pullRefreshEnabled by mutableStateOf(true)

    /** What the host does on an edge swipe (negative from the left edge, positive from the right). */
    var onSwitchTab: ((Int) -> Unit)? = null

    /** Records the page's scroll [direction]; 0 also marks the page as at its top, 1 as below it. */
    fun onScrollDirection(direction: Int) {
        scrollDirectionState.value = direction
        if (direction == 0) atTop = true else if (direction > 0) atTop = false
    }

    /** The gate the WebView asks before an edge swipe goes back or forward. */
    fun isSwipeEnabled(): Boolean = swipeEnabled

    /** The gate the WebView asks before a pull at the top reloads the page. */
    fun isPullRefreshEnabled(): Boolean = pullRefreshEnabled

    /** An edge swipe in [direction] hands over to the host's [onSwitchTab]. */
    fun switchTab(direction: Int) {
        onSwitchTab?.invoke(direction)
    }

    /**
     * Applies the `desktop` setting: the WebView asks for pages as desktop Chrome on Windows when
     * [desktop] is on and with its own user agent otherwise, and a web page already shown reloads
     * so it comes back in the other layout. Nothing happens when the mode is unchanged.
     */
    fun applyDesktopMode(desktop: Boolean) {
        if (pcModeState.value == desktop) return
        pcModeState.value = desktop
        val view = webView ?: return
        view.settings.userAgentString = if (desktop) DESKTOP_USER_AGENT else null
        if (currentUrl.startsWith("http")) view.reload()
    }

    companion object {
        /** The user agent of desktop mode: Chrome 126 on 64-bit Windows 10. */
        const val DESKTOP_USER_AGENT =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36"

        /** Scrolls [view] to the top if it is still showing [url]. */
        @JvmStatic
        fun scrollToTopIfCurrent(view: WebView, url: String?) {
            // Skips the scroll if the view moved to another URL before this ran. The native scroll
            // and the script both run because either alone may not reach the document's scrolling
            // element.
            if (view.url == url) {
                view.scrollTo(0, 0)
                runCatching {
                    view.evaluateJavascript(
                        "(function(){try{var r=document.scrollingElement||document.documentElement||document.body;if(r)r.scrollTop=0;window.scrollTo(0,0);}catch(e){}})()",
                        null
                    )
                }
            }
        }
    }

    /**
     * This tab as BrowserUtils.saveSession stores it: its address, its title and, as history, the
     * queued addresses in [forwardQueue], where TabList puts a saved history back on restore.
     */
    fun saveState(): SessionSnapshot.Tab = SessionSnapshot.Tab(currentUrl, currentTitle, forwardQueue.toList())

    /**
     * Whether [reset] put this tab to sleep since it was last picked in the tab switcher, which
     * then tells the user that the tab reloads.
     */
    @JvmField val statusBarBg = mutableStateOf(false)

    /**
     * What runs when this tab is hidden: [reset] while the `tabDiscard` setting discards tabs
     * (auto), nothing (null) while every tab is kept (off).
     */
    @JvmField var disposeAction: Function0<Any?>? = null

    /**
     * Puts this tab to sleep (tab discarding): its WebView is destroyed to free memory, and the
     * page it showed becomes the one to load, so the tab loads it again when it is shown. A tab
     * without a WebView is left as it is.
     */
    fun reset() {
        val wv = webView ?: return
        pendingPage = currentPage
        pendingUrl = if (currentPage == null) currentUrl else null
        webView = null
        runCatching { wv.stopLoading() }
        runCatching { wv.destroy() }
        statusBarBg.value = true
    }
}
