/*
 * Runs page translation end to end under Robolectric: MainActivity is launched through
 * Start.launch, PageWebView plays the page by answering the scripts the app evaluates, and
 * TranslationServer's answered, failing and gate decide which service replies and when. Tests open
 * a page with open, which fills the shadow's blocks and fires the page-start and commit-visible
 * callbacks, then poll with until, which advances the main looper alongside the wall clock while
 * service replies arrive in real time. A test holds gtx back by swapping in a closed gate and
 * releases it with countDown; servicesBack releases the gate and clears failing after each test.
 * The cache file in filesDir carries translations across a restart.
 */
package com.lannoro

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import app.host.TranslationServer
import com.lannoro.ui.Translate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * Page translation, from MainActivity as a user drives it: the web view's page is played
 * by [PageWebView], and the translation services by the stand-in TranslationServer that Start.launch
 * starts.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(shadows = [TranslateTest.PageWebView::class])
class TranslateTest {
    private val url = "https://news.example.org/today"
    /**
     * Five sentences with no CJK characters and far more than 80 Latin letters, so collect reports
     * en and the first paint is masked.
     */
    private val english = listOf(
        "Welcome to the news page",
        "Today the weather is good and people read more news in the city",
        "New story: the city market opens early today",
        "Sports: a good game tonight in the city and more news of the market",
        "Read more news and a new story of the weather in the city today",
    )

    /**
     * JUnit makes a new instance for each test, so this runs before every test; clearing answered
     * lets pageAnswers see only this test's requests.
     */
    init {
        Screen.stopInfiniteAnimations()
        TranslationServer.answered.clear()
    }

    @After
    fun servicesBack() {
        TranslationServer.failing.clear()
        // Counting the gate down frees any request a test left held; failing is shared, so
        // clearing it keeps later tests from starting with failed services.
        TranslationServer.gate.countDown()
    }

    @Test
    fun anEnglishPageIsMaskedThenWrittenInChineseAndNewTextFollows() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // The start's warm-up has asked gtx for "ok".
        until { TranslationServer.answered.contains("gtx ok") }
        // The gate is swapped only after the warm-up reply, so the warm-up is not held; the page's
        // requests then wait until countDown.
        TranslationServer.gate = CountDownLatch(1)
        val page = open(app, english)
        // The first paint is masked until the texts are translated.
        until { Screen.texts(app).contains("正在准备中文页面…") }
        TranslationServer.gate.countDown()
        // Both the first and last blocks must change, so the whole first batch has come back.
        until { page.text(0) == "欢迎到这个新闻页面" && page.text(4).startsWith("阅读更多新闻和一个新故事") }
        until { !Screen.texts(app).contains("正在准备中文页面…") }
        // Text the page adds later is translated too.
        Start.onMain { page.add("Sports game tonight") }
        // The added block is handed over by the DRAIN script and translated on its own as block 5.
        until { page.text(5) == "体育比赛今晚" }
        val cache = File(RuntimeEnvironment.getApplication().filesDir, "translate_cache.json")
        // Cache keys join the target language, a NUL character and the source text; the file is
        // written some time after the reply, hence the polling.
        until { cache.isFile && JSONObject(cache.readText()).optString("zh-CN\u0000Welcome to the news page") == "欢迎到这个新闻页面" }
    }

    @Test
    fun theDockSwitchStaysOnWhileTheExtensionIsEnabled() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // tapDock returns the texts shown after the tap; the switch only answers with this message
        // and stays on.
        assertTrue(Screen.tapDock(app, "自动翻译", 100).contains("翻译是浏览器基础能力：内置常开，不用也不会关"))
    }

    @Test
    fun aFailingServiceHandsTheTextsToTheNextOne() {
        // With gtx marked failing, every page text goes to transmart instead, and no gtx request
        // is recorded.
        TranslationServer.failing.add("gtx")
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        val page = open(app, english)
        until { page.text(0) == "欢迎到这个新闻页面" }
        assertTrue(pageAnswers().contains("transmart " + english[0]))
        assertTrue(pageAnswers().none { it.startsWith("gtx") })
    }

    @Test
    fun aPassLeftWhileGtxIsAnsweringKeepsGtxForTheNextPage() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        until { TranslationServer.answered.contains("gtx ok") }
        TranslationServer.gate = CountDownLatch(1)
        open(app, english)
        until { Screen.texts(app).contains("正在准备中文页面…") }
        // The page is loaded again while gtx has not answered: the first pass is dropped.
        val page = open(app, english)
        // gtx is released only after the second open, so the second pass still gets its texts from
        // gtx and transmart is never asked.
        TranslationServer.gate.countDown()
        until { page.text(0) == "欢迎到这个新闻页面" }
        assertTrue(pageAnswers().toString(), pageAnswers().none { it.startsWith("transmart") })
    }

    @Test
    fun withEveryServiceFailingTheMaskComesDownAfterFourSeconds() {
        // All four services fail, so nothing ever translates the page.
        TranslationServer.failing.addAll(listOf("gtx", "transmart", "youdao", "mymemory"))
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        val page = open(app, english)
        // After 3500 ms of looper time the page is still masked; 600 ms more, 4100 in all, passes
        // four seconds and the mask is down with the English text untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertTrue(masked(page))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(masked(page))
        assertEquals(english[0], page.text(0))
        assertTrue(pageAnswers().isEmpty())
    }

    @Test
    fun theTargetLanguageComesFromTheSettings() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        Screen.tapDock(app, "设置")
        // Tapping 翻译目标语言 changes the target, and the expected text uses traditional character
        // forms; the second tapDock leaves the settings page.
        Screen.tapText(app, "翻译目标语言")
        Screen.tapDock(app, "设置")
        val page = open(app, english)
        until { page.text(0) == "歡迎到這個新聞頁面" }
    }

    @Test
    fun aShortPageIsNotMaskedAtFirstPaintButTranslatedWhenLoaded() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // The two blocks hold 10 + 8 = 18 Latin letters, under the 80 collect needs for en, so it
        // reports other and the first paint is not masked.
        val page = open(app, listOf("Hello world", "Read more"))
        assertFalse(Screen.texts(app).contains("正在准备中文页面…"))
        // A second of looper time alone does not translate such a page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Hello world", page.text(0))
        // onPageFinished is what starts translation for this page.
        Start.onMain { shadowOf(page.web).webViewClient.onPageFinished(page.web, url) }
        until { page.text(0) == "你好世界" && page.text(1) == "阅读更多" }
    }

    @Test
    fun aChinesePageAsksNoService() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // Each sentence has far more than 15 CJK characters, so collect answers zh with no texts
        // and no service is asked.
        val chinese = listOf("今天的新闻：城市市场很早就开门了，人们在城市里阅读更多新闻。", "体育：今晚在城市里有一场好比赛，还有更多市场新闻。")
        val page = open(app, chinese)
        Start.onMain { shadowOf(page.web).webViewClient.onPageFinished(page.web, url) }
        Start.settle()
        assertFalse(Screen.texts(app).contains("正在准备中文页面…"))
        assertEquals(chinese, listOf(page.text(0), page.text(1)))
        assertTrue(pageAnswers().isEmpty())
    }

    @Test
    fun translationsComeBackFromTheCacheFileAfterARestart() {
        val first = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        val page = open(first, english)
        until { page.text(4).startsWith("阅读更多新闻和一个新故事") }
        val cache = File(RuntimeEnvironment.getApplication().filesDir, "translate_cache.json")
        // The file has to hold all five translations before the activity is destroyed, or the
        // second launch would ask the services again.
        until { cache.isFile && JSONObject(cache.readText()).length() == english.size }
        Start.onMain { first.pause().stop().destroy() }
        // Clearing answered here makes an empty pageAnswers after the restart mean every text came
        // from the cache file.
        TranslationServer.answered.clear()

        val second = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        val again = open(second, english)
        until { again.text(0) == "欢迎到这个新闻页面" && again.text(4).startsWith("阅读更多新闻和一个新故事") }
        assertTrue(pageAnswers().isEmpty())
    }

    @Test
    fun onlyTheFirst2000EntriesOfTheCacheFileAreLoaded() {
        val cache = JSONObject()
        // 2000 filler entries and then the first English block with the different translation 旧译文;
        // the page must still show the service's translation, not 旧译文.
        for (i in 0 until 2000) cache.put("zh-CN\u0000filler $i", "填充 $i")
        cache.put("zh-CN\u0000" + english[0], "旧译文")
        File(RuntimeEnvironment.getApplication().filesDir, "translate_cache.json").writeText(cache.toString())
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        val page = open(app, english)
        until { page.text(0) == "欢迎到这个新闻页面" }
    }

    /** What the services translated, less the start's warm-up probe ("ok" to gtx). */
    private fun pageAnswers() = TranslationServer.answered.filterNot { it == "gtx ok" }

    /** Whether the page area is masked, as the browser screen draws it. */
    private fun masked(page: PageWebView): Boolean {
        var masked = false
        // firstPaintMaskedFor is read on the main thread, where the screen reads it.
        Start.onMain { masked = Translate.firstPaintMaskedFor(page.web) }
        return masked
    }

    /** Shows [texts] as the page of the web view, which starts loading it and paints it. */
    private fun open(app: org.robolectric.android.controller.ActivityController<MainActivity>, texts: List<String>): PageWebView {
        val web = Screen.webView(app)
        val page = shadowOf(web) as PageWebView
        Start.onMain {
            // show resets the blocks and counters, then the page-start and commit-visible
            // callbacks fire as a real load would.
            page.show(texts)
            shadowOf(web).webViewClient.onPageStarted(web, url, null)
            shadowOf(web).webViewClient.onPageCommitVisible(web, url)
        }
        // 20 ms of looper time lets the posted script answers run before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return page
    }

    /** Lets the main looper's clock go on with the wall clock until [done] holds (at most 20 s). */
    private fun until(done: () -> Boolean) {
        // The deadline is wall time, 20 s; each round checks done on the main thread, sleeps 20 ms
        // so service threads can answer, then idles 20 ms of looper time.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            var ok = false
            Start.onMain { ok = done() }
            if (ok) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * A web view whose page is a list of text blocks, one under another (60 px apart, in an 800 px
     * viewport). It answers the page translation's scripts as the page would: COLLECT groups the
     * texts once per page, DRAIN hands over the blocks added since, the apply and page-cache scripts
     * write translations into the blocks and the page's cache, the viewport check reports whether
     * any visible block still reads as English words. Answers come back on the main thread, JSON
     * encoded, as the device's WebView gives them.
     */
    @Implements(WebView::class)
    class PageWebView : ShadowWebView() {
        /**
         * Current text of each block, rewritten as translations arrive.
         */
        private val blocks = mutableListOf<String>()
        /**
         * How many blocks COLLECT has handed out; 0 means the page has not been collected since
         * show.
         */
        private var grouped = 0
        /**
         * Index of the next block DRAIN has not looked at; blocks at or after it were added later.
         */
        private var drained = 0
        /**
         * Translations the page holds, keyed by source text; DRAIN fills later blocks from it.
         */
        private val pageCache = mutableMapOf<String, String>()
        /**
         * Original text of each block, which collect and drain hand out even after translation.
         */
        private val sources = mutableListOf<String>()
        val web: WebView get() = realView as WebView

        fun text(i: Int): String = blocks[i]

        fun show(texts: List<String>) {
            blocks.clear(); sources.clear(); pageCache.clear()
            blocks.addAll(texts); sources.addAll(texts)
            grouped = 0
            drained = 0
        }

        fun add(text: String) {
            blocks.add(text)
            sources.add(text)
        }

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            // The answer is posted to the main looper instead of delivered at once, so the
            // callback runs after evaluateJavascript returns.
            super.evaluateJavascript(script, callback)
            val value = answer(script)
            if (callback != null) Handler(Looper.getMainLooper()).post { callback.onReceiveValue(value) }
        }

        /**
         * Wraps the JSON text as a JSON string literal, the form a script's string result takes in
         * the callback.
         */
        private fun quoted(json: Any): String = JSONObject.quote(json.toString())

        /**
         * Each script is recognised by a fixed piece of its source; any other script gets null.
         */
        private fun answer(script: String): String = when {
            script.contains("var SKIP={SCRIPT:1") -> collect()
            script.contains("if(!window.__cbGroups) return JSON.stringify({n:0})") -> drain()
            script.contains(",G=window.__cbGroups") -> {
                // The apply script carries its pairs as a JSON array between var A= and
                // ,G=window.__cbGroups; each [index, text] rewrites that block and records the
                // translation under the block's source text.
                val pairs = JSONArray(script.substringAfter("var A=").substringBefore(",G=window.__cbGroups"))
                for (i in 0 until pairs.length()) {
                    val (index, text) = pairs.getJSONArray(i).let { it.getInt(0) to it.getString(1) }
                    pageCache[sources[index]] = text
                    blocks[index] = text
                }
                pairs.length().toString()
            }
            // The page-cache script only stores its [source, translation] pairs in pageCache and
            // leaves the blocks unchanged.
            script.contains(",T=window.__cbTranslationCache") -> {
                val pairs = JSONArray(script.substringAfter("var A=").substringBefore(",T=window.__cbTranslationCache"))
                for (i in 0 until pairs.length()) pageCache[pairs.getJSONArray(i).getString(0)] = pairs.getJSONArray(i).getString(1)
                pairs.length().toString()
            }
            // 800 / 60 is 13 in integer division, so the first 13 blocks are the visible ones; the
            // answer is true when none of them still reads as English.
            script.contains("visibleText") -> blocks.take(800 / 60).none { english(it) }.toString()
            script.contains("String(window.scrollY||0)") -> "\"0\""
            else -> "null"
        }

        /**
         * English means two Latin words of two or more letters, joined by spaces or punctuation,
         * with no CJK character: Hello world matches, 你好世界 does not.
         */
        private fun english(text: String) = Regex("[A-Za-z]{2,}(?:\\s+|\\s*[,:;.!?]\\s*)[A-Za-z]{2,}").containsMatchIn(text) &&
            !Regex("[\\u3400-\\u9fff]").containsMatchIn(text)

        /**
         * The language comes from counts over all blocks: 15 or more CJK characters give zh with
         * no texts, more than 80 Latin letters give en, anything else other.
         */
        private fun collect(): String {
            val all = blocks.joinToString(" ")
            val cjk = all.count { it in '\u4e00'..'\u9fff' }
            val latin = all.count { it in 'A'..'Z' || it in 'a'..'z' }
            val lang = if (cjk >= 15) "zh" else if (latin > 80) "en" else "other"
            if (lang == "zh") return quoted(JSONObject().put("lang", "zh").put("texts", JSONArray()))
            // reused is true when the page was already collected since show; both counters then
            // move to the end, so DRAIN starts after these blocks.
            val reused = grouped > 0
            grouped = blocks.size
            drained = blocks.size
            // The texts are the sources, with y positions 60 px apart (block 2 at 120), scroll 0
            // and viewport 800.
            return quoted(JSONObject().put("lang", lang).put("texts", JSONArray(sources.take(grouped)))
                .put("ys", JSONArray(List(grouped) { it * 60 })).put("reused", reused).put("sy", 0).put("vh", 800))
        }

        private fun drain(): String {
            // Before COLLECT nothing is handed over.
            if (grouped == 0) return quoted(JSONObject().put("n", 0))
            val idx = JSONArray()
            val texts = JSONArray()
            while (drained < blocks.size) {
                // A block whose source is already in pageCache is written in place; only the
                // others go back with their indices, and n counts those.
                val cached = pageCache[sources[drained]]
                if (cached != null) blocks[drained] = cached else {
                    idx.put(drained)
                    texts.put(sources[drained])
                }
                drained++
            }
            return quoted(JSONObject().put("n", idx.length()).put("idx", idx).put("texts", texts))
        }
    }
}
