/*
 * Robolectric tests of search in MainActivity: words are typed into the search box and submitted
 * with the keyboard action, then the web view's loads are checked. The engine is chosen by name
 * through Prefs.ENGINE before launch; the engine named 官网 starts the official-site lookup, which
 * queries the servers of StubServers. The lookup's requests run through the PageWebView shadow,
 * which performs each fetch over HTTP and keeps its outcome in a named slot until the app reads or
 * deletes it, and it records every inline page loaded. Some tests stop servers to force fallbacks,
 * and the After hook starts them again; waitFor alternates main-thread checks, real sleeps and
 * looper time.
 */
package com.lannoro

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.core.BrowserController
import app.core.BuiltinUrls
import app.core.ObjectPair
import app.core.OfficialSearch
import app.core.SearchEngines
import com.lannoro.ui.Prefs
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Files
import java.time.Duration
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServers

/**
 * Engine search and the official-site lookup, each from MainActivity as a user drives
 * it. The lookup asks the stand-in servers of stubs/ (Start.launch starts them), whose data files
 * hold the sites named here.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(shadows = [SearchTest.PageWebView::class])
class SearchTest {
    /**
     * Settings are saved into this application's preferences before each launch, so the activity
     * reads them when it starts.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Several tests stop one or both servers, so restarting them after every test keeps the next
     * test's lookup reachable.
     */
    @After
    fun serversBackUp() = StubServers.start()

    @Test
    fun theEngineOfTheSettingsBuildsTheResultsUrlFromTheWords() {
        // The engine is stored by its display name.
        Prefs.save(context, Prefs.ENGINE, "必应")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        submit(app, "猫 咪")
        // The words are UTF-8 percent-encoded with the space as a plus: 猫 becomes %E7%8C%AB and 咪
        // becomes %E5%92%AA.
        assertEquals("https://www.bing.com/search?q=%E7%8C%AB+%E5%92%AA", shadowOf(Screen.webView(app)).lastLoadedUrl)
    }

    @Test
    fun theHomeSearchBoxListsTheEnginesToPickFrom() {
        Prefs.save(context, Prefs.ENGINE, "百度")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        // Tapping the current engine's name opens the list, where ● marks the chosen engine and ○
        // each of the others.
        Screen.tapText(app, "百度")
        val texts = Screen.texts(app)
        assertTrue(texts.toString(), texts.containsAll(listOf("● 百度", "○ 必应", "○ 谷歌", "○ 搜狗", "○ 360 搜索", "○ DuckDuckGo", "○ 官网")))
        Screen.tapText(app, "○ 必应")
        // After the pick, the box shows the newly chosen engine's name.
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("必应"))
    }

    @Test
    fun everyEngineHasItsResultsUrlAndAnUnknownNameFallsBackToTheLookup() {
        Start.onMain {
            // A bare WebView and controllers are used without any activity, so each engine's URL
            // is built in isolation.
            val web = WebView(context)
            // Each entry is a pair of name and results-URL prefix; entries with an empty prefix
            // are left out, as they build no results URL.
            for (engine in SearchEngines.SEARCH_ENGINES.map { it as ObjectPair }.filter { it.second != "" }) {
                // A fresh controller for every engine keeps state from carrying over from one
                // engine to the next.
                val controller = BrowserController().also { it.webView = web }
                controller.searchEngineUrl = SearchEngines.findSearchUrl(engine.first as String)
                controller.search("猫 咪")
                // The expected URL is the prefix with the encoded words appended directly, so
                // every prefix has to end just where the query value begins.
                assertEquals(engine.second as String + "%E7%8C%AB+%E5%92%AA", shadowOf(web).lastLoadedUrl)
            }
        }
        // An engine name the list lacks gets its last entry, 官网: the official-site lookup.
        assertEquals("", SearchEngines.findSearchUrl("雅虎"))
    }

    @Test
    fun aFailedHttpsSearchIsRetriedOnceOverHttp() {
        Prefs.save(context, Prefs.ENGINE, "百度")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        submit(app, "天气")
        val web = Screen.webView(app)
        val https = "https://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94"
        // The first attempt goes over https.
        assertEquals(https, shadowOf(web).lastLoadedUrl)

        // A connection error on the main frame of the https page.
        failMainFrame(web, https)
        // The same address with the http scheme is loaded next, and a toast says why.
        assertEquals("http://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94", shadowOf(web).lastLoadedUrl)
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("https 连不上，改用 http 打开"))

        // The http page fails too: no second retry, the error is reported.
        failMainFrame(web, "http://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94")
        // Still the http address: after one retry the app does not try again.
        assertEquals("http://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94", shadowOf(web).lastLoadedUrl)
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("www.baidu.com：无法连接服务器"))
    }

    @Test
    fun theLookupShowsTheSearchingPageThenOpensTheOneVerifiedSite() {
        // Sets the engine to the lookup before launching.
        val app = launchWithLookup()
        submit(app, "哔哩哔哩 官网")
        val web = Screen.webView(app)
        // The lookup first shows its inline searching page; pages.first() is the first inline page
        // this web view loaded.
        waitFor("the official site") { shadowOf(web).lastLoadedUrl == "https://www.bilibili.com/" }
        assertEquals("lannoro://official-searching", PageWebView.of(web).pages.first())
    }

    @Test
    fun severalVerifiedEntriesAreOfferedAndAFailedPickReturnsToThem() {
        val app = launchWithLookup()
        submit(app, "原神")
        val web = Screen.webView(app)
        // Several verified entries are shown on an inline page, whose HTML is the data last passed
        // to loadDataWithBaseURL.
        waitFor("the site variants") { PageWebView.of(web).pages.last() == "lannoro://site-variants" }
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("有多个已核实入口") && page.contains("已核实 · 国服官网") && page.contains("已核实 · 国际服官网"))
        assertTrue(page, page.contains("href=\"https://ys.mihoyo.com/\"") && page.contains("href=\"https://genshin.hoyoverse.com/\""))
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("选择官网版本"))
        // The page's history entry names the built-in page it shows.
        Start.onMain { assertEquals("lannoro://site-variants", BuiltinUrls.parseInlineTarget(web.url)) }

        // The user picks the global site; it fails to load, and the list comes back.
        Start.onMain { shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("https://genshin.hoyoverse.com/")) }
        // The chosen global site then fails to load.
        failMainFrame(web, "https://genshin.hoyoverse.com/")
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("genshin.hoyoverse.com：无法连接服务器，已返回官网列表"))
        // The variant list is loaded again as the last inline page.
        assertEquals("lannoro://site-variants", PageWebView.of(web).pages.last())
    }

    @Test
    fun platformAndRegionAreTakenFromTheWords() {
        val app = launchWithLookup()
        val web = Screen.webView(app)
        submit(app, "哔哩哔哩 安卓版下载")
        // The first search in this app asks for the Android entry.
        waitFor("the Android entry") { shadowOf(web).lastLoadedUrl == "https://app.bilibili.com/" }
        // The address bar shows the page; a tap on it edits it for the next search.
        Screen.tapText(app, "app.bilibili.com/")
        submit(app, "B站 iPhone")
        waitFor("the iOS entry") { shadowOf(web).lastLoadedUrl == "https://apps.apple.com/cn/app/id736536022" }
        Screen.tapText(app, "apps.apple.com/cn/app/id736536022")
        submit(app, "原神 国际服")
        // Each search in the same session picks its platform or region from its own words.
        waitFor("the global site") { shadowOf(web).lastLoadedUrl == "https://genshin.hoyoverse.com/" }
    }

    @Test
    fun anUnverifiedSiteIsNotIndexedWithSearchesOfferedButNoRetry() {
        val app = launchWithLookup()
        submit(app, "速下软件园")
        val web = Screen.webView(app)
        waitFor("the not-indexed page") { PageWebView.of(web).pages.last() == "lannoro://not-indexed" }
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        // The query is encoded the same way the page builds its links, so the expected links match
        // exactly.
        val q = URLEncoder.encode("速下软件园", "UTF-8")
        assertTrue(page, page.contains("暂未找到已核实的官网"))
        assertTrue(page, page.contains("https://www.bing.com/search?q=$q") && page.contains("https://www.baidu.com/s?wd=$q"))
        // An answer with no verified site carries no retry link, unlike the pages shown when the
        // sources could not answer.
        assertFalse(page, page.contains("lannoro://retry-official"))
    }

    @Test
    fun aDatasetThatIsNotProductionIsNotTrusted() {
        val staging = Files.createTempFile("official-search", ".json")
        // A copy of the official-search data in which only dataset_kind is changed, to staging.
        Files.writeString(staging, JSONObject(Files.readString(StubServers.dataFile("official-search.json"))).put("dataset_kind", "staging").toString())
        val app = launchWithLookup()
        // This is set after launch, because Start.launch is what starts the servers.
        StubServers.officialSearch.useData(staging)
        submit(app, "bilibili 官方网站")
        val web = Screen.webView(app)
        waitFor("the not-indexed page") { PageWebView.of(web).pages.last() == "lannoro://not-indexed" }
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        // Untrusted data is reported as the service being unavailable, with a link to retry the
        // lookup.
        assertTrue(page, page.contains("官网核验服务暂时不可用") && page.contains("lannoro://retry-official?q="))
    }

    @Test
    fun withTheSearchServiceDownWikidataAnswers() {
        val app = launchWithLookup()
        // Stopping the search service after launch leaves Wikidata as the only source.
        StubServers.officialSearch.stop()
        submit(app, "王者荣耀 安卓版")
        val web = Screen.webView(app)
        waitFor("the site variants") { PageWebView.of(web).pages.last() == "lannoro://site-variants" }
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("href=\"https://pvp.qq.com/\"") && page.contains("已核实 · 官方网站"))
        assertTrue(page, page.contains("https://play.google.com/store/apps/details?id=com.tencent.tmgp.sgame") && page.contains("已核实 · Android 官方应用入口"))
        // The page cites the Wikidata property and item the entry came from.
        assertTrue(page, page.contains("Wikidata 官方网站属性 P856 · Q28360116"))
    }

    @Test
    fun withBothSourcesDownTheRetryLinkSearchesAgain() {
        val app = launchWithLookup()
        StubServers.officialSearch.stop()
        // With both sources stopped, the lookup cannot verify anything.
        StubServers.wikidata.stop()
        submit(app, "知乎")
        val web = Screen.webView(app)
        waitFor("the not-indexed page") { PageWebView.of(web).pages.last() == "lannoro://not-indexed" }
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        // The retry address is taken from the page's link; the double bang fails the test if there
        // is none.
        val retry = Regex("href=\"(lannoro://retry-official\\?q=[^\"]+)\"").find(page)!!.groupValues[1]

        // Wikidata is back (the search service is still down); the user taps 重新核验.
        StubServers.wikidata.start()
        // The tap arrives as a navigation to the page's client, as a tapped link would.
        Start.onMain { shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(retry)) }
        waitFor("the official site") { shadowOf(web).lastLoadedUrl == "https://www.zhihu.com/" }
    }

    private fun launchWithLookup(): ActivityController<MainActivity> {
        // Saved before launch so the activity starts with the lookup as its engine.
        Prefs.save(context, Prefs.ENGINE, "官网")
        return Start.launch(Intent(Intent.ACTION_MAIN))
    }

    /** Types [text] into the search box and submits it with the keyboard's action key. */
    private fun submit(app: ActivityController<MainActivity>, text: String) {
        // With no field named, the text goes into the first text field of the topmost window.
        Screen.type(app, text)
        Start.onMain {
            // The first node with an IME action is taken as the search box; invoking that action
            // submits it as the keyboard key would.
            val field = Screen.nodes(app).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        // Settling runs the work the submit posted, including the first load.
        Start.settle()
    }

    /** Lets the lookup's requests (on their own threads) and the main looper run until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // At most 200 rounds of a 100 ms sleep and 500 ms of looper time: about 20 seconds of real
        // time and 100 of looper time before the test fails.
        repeat(200) {
            var met = false
            // The check runs on the main thread because it reads web view state.
            Start.onMain { met = done() }
            if (met) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        throw AssertionError("no $what")
    }

    /** The WebView reports that loading [url] in the main frame failed, as when the host can't be reached. */
    private fun failMainFrame(web: WebView, url: String) {
        Start.onMain {
            // The page's client is told that the request, marked as the main frame, failed with a
            // connection error.
            shadowOf(web).webViewClient.onReceivedError(web, request(url), object : WebResourceError() {
                override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
                override fun getDescription(): CharSequence = "net::ERR_CONNECTION_REFUSED"
            })
        }
        // A frame passes, not the toast's two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Requests built here are main-frame, with a user gesture, as a tapped link or a top-level
     * load is.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * A WebView as the device has it, whose page also runs the fetch() that the official-site
     * lookup hands it (OfficialSearch.webFetch): the request goes out over HTTP, and its outcome is
     * kept in the page's window slot, as {ok:1,text} or {ok:0,error}, until the app reads or deletes
     * it. It also keeps the address of every inline page loaded, in order.
     */
    @Implements(WebView::class)
    class PageWebView : ShadowWebView() {
        /**
         * The base URL of each inline page loaded, in order, with an empty string for null.
         */
        val pages = mutableListOf<String>()
        /**
         * Fetch outcomes as JSON, keyed by the window slot name the script chose.
         */
        private val slots = mutableMapOf<String, String>()

        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            // Recorded before the normal handling, so even a failing load is listed.
            pages += baseUrl.orEmpty()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            // Matches a script that clears a slot and then calls fetch with a JSON string literal:
            // group 1 is the slot name, group 2 the quoted URL including its escapes.
            val fetch = Regex("window\\['(__cbOfficialFetch\\d+)'\\]=null;\\s*fetch\\((\"(?:[^\"\\\\]|\\\\.)*\")").find(script)
            // A script that is nothing but a read of one slot.
            val read = Regex("^window\\['(__cbOfficialFetch\\d+)'\\]$").find(script.trim())
            // A script that deletes a slot.
            val delete = Regex("delete window\\['(__cbOfficialFetch\\d+)'\\]").find(script)
            when {
                fetch != null -> {
                    // JSONTokener turns the quoted literal back into the URL, and the request runs
                    // right here, before the answer, so the slot is already filled when the app
                    // reads it.
                    slots[fetch.groupValues[1]] = pageFetch(JSONTokener(fetch.groupValues[2]).nextValue() as String)
                    // The fetch script answers 1 at once, whatever the fetch's outcome.
                    answer(callback, "1")
                }
                // The stored JSON is returned quoted as a string, the way evaluateJavascript hands
                // back a string value, or null when the slot is empty.
                read != null -> answer(callback, slots[read.groupValues[1]]?.let { JSONObject.quote(it) } ?: "null")
                // true when a slot was removed, false when there was none.
                delete != null -> answer(callback, (slots.remove(delete.groupValues[1]) != null).toString())
                else -> super.evaluateJavascript(script, callback)
            }
        }

        private fun answer(callback: ValueCallback<String>?, value: String) {
            // Results are posted to the main looper, so callbacks arrive only when the looper
            // runs, as asynchronous script results do.
            Handler(Looper.getMainLooper()).post { callback?.onReceiveValue(value) }
        }

        private fun pageFetch(url: String): String = try {
            val conn = URL(url).openConnection() as HttpURLConnection
            try {
                // A status outside 200 to 299 records the failure with its code, for example 503
                // as Error: HTTP 503.
                if (conn.responseCode !in 200..299) JSONObject().put("ok", 0).put("error", "Error: HTTP ${conn.responseCode}").toString()
                else JSONObject().put("ok", 1).put("text", conn.inputStream.bufferedReader().readText()).toString()
            } finally {
                // The connection is closed whether the body was read or not.
                conn.disconnect()
            }
        } catch (e: IOException) {
            // Any IO failure, such as a stopped server, is recorded with the message a browser's
            // fetch gives for a network failure.
            JSONObject().put("ok", 0).put("error", "TypeError: Failed to fetch").toString()
        }

        companion object {
            /**
             * The cast holds because the class's Config installs PageWebView as the WebView
             * shadow.
             */
            fun of(web: WebView): PageWebView = shadowOf(web) as PageWebView
        }
    }

    @Test
    fun officialSitesWhoseNamesBeginLikePrivateIpv6AddressesAreKept() {
        // A host name that merely begins with the letters fd is kept as is.
        assertEquals("https://fdroid.org/", OfficialSearch.sanitizeUrl("https://fdroid.org/"))
        // A literal IPv6 address in the fd00::/8 private range is rejected, so the result is null.
        assertEquals(null, OfficialSearch.sanitizeUrl("http://[fd00::1]/"))
    }
}
