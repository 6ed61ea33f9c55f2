/*
 * Checks ad blocking, ad marking, extension packages and user scripts by driving MainActivity's
 * settings page and then acting as the WebView's client. Screen.request asks the client for a
 * resource, and finish reports a finished page. RecordingWebView keeps strings for each WebView,
 * which the tests search for style and script markers and clear between pages. Installation state
 * is read from files under filesDir/extensions and from the cb.extensions.v1 preferences. State
 * held in objects is reset before each test, because all tests share one process.
 */
package com.lannoro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.core.ExtensionAssets
import app.core.ExtensionManager
import app.core.GlobalState
import com.lannoro.SettingsTest.RecordingWebView
import com.lannoro.ui.AdBlocker
import com.lannoro.ui.ToggleStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Ad blocking, ad marking, the extension centre and user scripts, each from MainActivity as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(shadows = [RecordingWebView::class])
class ExtensionsTest {
    /**
     * The application context gives the preferences and filesDir that the app uses.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    init {
        Screen.stopInfiniteAnimations()
    }

    /** The blocker's rules and counts, the read mark.js and the custom CSS rules live in objects: a new process starts them empty. */
    @Before
    fun freshProcess() {
        AdBlocker.invalidate()
        AdBlocker.reset()
        ExtensionAssets.adMarkScript = null
        ExtensionAssets.isAdMarkLoaded = false
        GlobalState.debugEnabled = false
        // No incognito notice at the start: its wall-clock delay could put it over the toasts these tests read.
        ToggleStore.save(context, mapOf(ToggleStore.INCOGNITO to false))
    }

    @Test
    fun withTheExtensionInstalledAdsAndTrackersGetAnEmptyAnswerTheSettingsCountThemAndTheSlotsAreHidden() {
        // The custom rules map a host to a selector; the empty key applies to every host. On
        // news.example the style must hold .promo-box and #sponsor but not the other.example rule.
        context.getSharedPreferences("cb.cosmetic_adblock.v1", 0).edit()
            .putString("custom_css_rules", """{"":".promo-box","news.example":"#sponsor","other.example":".elsewhere"}""").commit()
        val page = "https://news.example/"
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        val web = Screen.webView(app)
        // Not installed yet: nothing is blocked.
        assertNull(Screen.request(web, "https://ads.example/a.js"))

        Screen.tapDock(app, "设置")
        assertTrue(Screen.tapText(app, "按规则拦下网页里的广告和跟踪请求（未安装）", 100).contains("已安装「广告拦截」，马上能用"))
        val blocked = Screen.request(web, "https://cdn.ads.example/a.js?x=1")!!
        assertEquals("text/plain", blocked.mimeType)
        // read() gives -1 at once, so the blocked answer has an empty body.
        assertEquals(-1, blocked.data.read())
        // The pixel on the page's own host is answered too; it is counted as a tracker.
        assertNotNull(Screen.request(web, "https://news.example/img/pixel.gif"))
        assertNull(Screen.request(web, "https://news.example/app.js"))
        // Nine hits in all: the CDN script, the pixel and these seven, so 8 ads and 1 tracker.
        for (i in 1..7) Screen.request(web, "https://ads.example/$i.js")

        finish(app, web, page)
        val texts = Screen.texts(app)
        assertTrue(texts.toString(), texts.contains("广告 8 · 追踪 1"))
        // The newest eight hits, newest first.
        assertTrue(texts.contains((7 downTo 1).joinToString("") { "[广告] ads.example …/$it.js\n" } + "[追踪] news.example …/img/pixel.gif"))
        val css = RecordingWebView.of(web).last { it.contains("__cb_cosmetic_adblock") }
        // Besides the custom selectors, the style holds the built-in ins.adsbygoogle.
        assertTrue(css, css.contains("ins.adsbygoogle") && css.contains(".promo-box,#sponsor{display:none"))
        assertFalse(css.contains(".elsewhere"))

        // With the dock switch off, nothing is blocked and the hiding style leaves the page.
        Screen.tapDock(app, "广告拦截")
        assertNull(Screen.request(web, "https://ads.example/1.js"))
        finish(app, web, page)
        // With the switch off, the next finished page gets a string that removes the style again.
        assertTrue(RecordingWebView.of(web).last { it.contains("__cb_cosmetic_adblock") }.contains("removeChild"))
    }

    @Test
    fun theRulesMatchHostSuffixesAndPathsAndCountTheFirstMatchingKind() {
        // The rules are loaded directly, so shouldBlock works here without installing anything.
        AdBlocker.ensureRules(context)
        // Host rules match the host and its subdomains, not a longer name ending in the same letters.
        assertTrue(AdBlocker.shouldBlock("https://a.b.ADS.example./x"))
        assertFalse(AdBlocker.shouldBlock("https://badads.example/x"))
        // Path rules look at the path and the query, not the host.
        assertTrue(AdBlocker.shouldBlock("http://site.example/x/banner/top.png"))
        assertTrue(AdBlocker.shouldBlock("https://site.example/g/collect?v=1"))
        assertFalse(AdBlocker.shouldBlock("https://banner.example/collect"))
        // Only http(s) addresses are looked at.
        assertFalse(AdBlocker.shouldBlock("ftp://ads.example/x"))
        // An ad path on a tracker host counts as an ad.
        assertTrue(AdBlocker.shouldBlock("https://tracker.example/ads/1.js"))
        AdBlocker.sync()
        assertEquals(3 to 1, AdBlocker.shownAd to AdBlocker.shownTrack)
        // The hits are newest first: three ads (ads.example, /banner/, /ads/) and one tracker
        // (/collect?), which gives 3 to 1.
        assertEquals(listOf("/ads/", "/collect?", "/banner/", "ads.example"), AdBlocker.recentHits.map { it.rule })
    }

    @Test
    fun markJsRunsAfterEachPageWhileAdMarkingIsInstalledAndSwitchedOn() {
        val page = "https://news.example/"
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        val web = Screen.webView(app)
        Screen.tapDock(app, "设置")
        assertTrue(Screen.tapText(app, "在网页的广告位上画一个小红牌（未安装）", 100).contains("已安装「广告标记」，马上能用"))
        assertTrue(File(context.filesDir, "extensions/admark/mark.js").isFile)
        finish(app, web, page)
        assertTrue(RecordingWebView.of(web).any { it.contains("data-cb-admark") })

        // Switched off, the next page gets no mark.
        Screen.tapText(app, "启用广告标记")
        // getBoolean defaults to true here, so false proves the switch wrote the preference.
        assertEquals(false, context.getSharedPreferences("cb.extensions.v1", 0).getBoolean("admark.on", true))
        // Clearing leaves only what the next page records.
        RecordingWebView.of(web).clear()
        finish(app, web, page)
        assertFalse(RecordingWebView.of(web).any { it.contains("data-cb-admark") })

        // Switched on and uninstalled: the files go and so does the mark.
        Screen.tapText(app, "启用广告标记")
        // The switch is turned back on first, then the installed entry is tapped to uninstall.
        assertTrue(Screen.tapText(app, "广告标记 · 已安装", 100).contains("已卸载「广告标记」：回到网页刷新后小红牌消失"))
        assertFalse(File(context.filesDir, "extensions/admark").exists())
        RecordingWebView.of(web).clear()
        finish(app, web, page)
        assertFalse(RecordingWebView.of(web).any { it.contains("data-cb-admark") })
    }

    @Test
    fun aPackageFromAFileIsInstalledABundleInstallsEachAndABrokenFileIsRefused() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "设置")
        // A package is a zip with manifest.json naming the id and version beside the extension's
        // files.
        pick(app, zip("manifest.json" to """{"id":"admark","version":"2.0"}""".toByteArray(), "mark.js" to "/*mark*/".toByteArray()))
        assertTrue(Screen.seen.contains("已安装「广告标记」，马上能用"))
        assertEquals("/*mark*/", File(context.filesDir, "extensions/admark/mark.js").readText())
        assertTrue(Screen.texts(app).contains("广告标记 · 已安装"))

        val adblock = zip("manifest.json" to """{"id":"adblock","version":"1.0"}""".toByteArray())
        val translate = zip("manifest.json" to """{"id":"translate","version":"1.0"}""".toByteArray())
        // A bundle is a zip of .cbext zips; each inner package is installed and counted.
        pick(app, zip("a.cbext" to adblock, "t.cbext" to translate))
        assertTrue(Screen.seen.contains("已安装全部 2 个扩展，马上能用"))
        assertTrue(context.getSharedPreferences("cb.extensions.v1", 0).getBoolean("adblock", false))

        pick(app, "not a zip".toByteArray())
        assertTrue(Screen.seen.contains("安装失败：包里没有扩展"))
        pick(app, zip("manifest.json" to """{"version":"1.0"}""".toByteArray()))
        assertTrue(Screen.seen.contains("安装失败：扩展包没有写明扩展 id"))
        pick(app, zip("manifest.json" to "[1]".toByteArray()))
        // A manifest that is a JSON array fails with the parser's message, which names JSONObject.
        assertTrue(Screen.seen.toString(), Screen.seen.any { it.startsWith("安装失败：") && it.contains("JSONObject") })
    }

    @Test
    fun anInstalledBundledExtensionIsUpgradedAtStartWhenTheBundledVersionIsNewer() {
        val dir = File(context.filesDir, "extensions/admark").apply { mkdirs() }
        File(dir, "manifest.json").writeText("""{"id":"admark","version":"0.9.9"}""")
        // Marks admark as installed with an older version than the bundled 1.0.
        context.getSharedPreferences("cb.extensions.v1", 0).edit().putBoolean("admark", true).commit()
        Start.launch(Intent(Intent.ACTION_MAIN))
        assertEquals("1.0", JSONObject(File(dir, "manifest.json").readText()).getString("version"))
        assertTrue(File(dir, "mark.js").isFile)
        // Not installed, adblock stays so.
        assertFalse(File(context.filesDir, "extensions/adblock").exists())

        // The same version is left as it is.
        File(dir, "mark.js").writeText("/*mine*/")
        // On the second launch the versions are equal, so the edited mark.js stays.
        Start.launch(Intent(Intent.ACTION_MAIN))
        assertEquals("/*mine*/", File(dir, "mark.js").readText())
    }

    @Test
    fun enabledUserScriptsRunOnHttpPagesOfTheirHostAndTheExtensionCentreSwitchesThem() {
        val scripts = JSONArray()
        for ((id, host, enabled) in listOf(Triple("all", "*", true), Triple("news", "news.example", true), Triple("other", "other.example", true), Triple("off", "*", false))) {
            scripts.put(JSONObject().put("id", id).put("name", id).put("matchHost", host).put("code", "window.ran_$id=1").put("enabled", enabled).put("builtin", false))
        }
        File(context.filesDir, "userscripts_v1.json").writeText(scripts.toString())
        val page = "https://www.news.example/a"
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        val web = Screen.webView(app)
        finish(app, web, page)
        assertEquals(listOf("all", "news"), ranScripts(web))

        Screen.tapDock(app, "设置")
        assertTrue(Screen.texts(app).contains("生效范围：所有网页（刷新后生效）"))
        assertTrue(Screen.tapText(app, "脚本 · news", 100).contains("已停用脚本「news」"))
        // Index 1 is the news script in the saved array, so its enabled flag must now be false.
        assertFalse(JSONArray(File(context.filesDir, "userscripts_v1.json").readText()).getJSONObject(1).getBoolean("enabled"))
        RecordingWebView.of(web).clear()
        finish(app, web, page)
        assertEquals(listOf("all"), ranScripts(web))

        // A host that only ends in the same letters is not a subdomain; a file page gets no scripts.
        RecordingWebView.of(web).clear()
        // This tap switches news back on, so only the host check can keep it from running below.
        Screen.tapText(app, "脚本 · news")
        finish(app, web, "https://badnews.example/")
        finish(app, web, "file:///sdcard/page.html")
        assertEquals(listOf("all"), ranScripts(web))
    }

    /**
     * Pulls each id out of the window.ran_<id>=1 code that was recorded, in recording order.
     */
    private fun ranScripts(web: WebView): List<String> =
        RecordingWebView.of(web).mapNotNull { Regex("window\\.ran_(\\w+)=1").find(it)?.groupValues?.get(1) }

    /** The page's web client reports that [url] finished loading. */
    private fun finish(app: ActivityController<MainActivity>, web: WebView, url: String) {
        // The shadow gives the WebViewClient the app set, which is called as the WebView would.
        Start.onMain { shadowOf(web).webViewClient.onPageFinished(web, url) }
        Start.settle()
    }

    /** Taps 选文件 in the extension centre, checks the picker opens on Download and hands back a document holding [bytes]. */
    private fun pick(app: ActivityController<MainActivity>, bytes: ByteArray) {
        Screen.tapText(app, "从文件安装扩展")
        val request = shadowOf(app.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        // The picker must start in the Downloads folder.
        assertTrue(request.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString().endsWith("Download"))
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/ext${bytes.size}.cbext")
        // The shadow resolver returns these bytes when the app opens the document address.
        shadowOf(app.get().contentResolver).registerInputStream(document, bytes.inputStream())
        // Delivers RESULT_OK with the document as data to the activity, as the picker would.
        Start.onMain { shadowOf(app.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(document)) }
        Start.settle()
    }

    /**
     * use closes the ZipOutputStream, which writes the central directory, before toByteArray reads
     * the buffer.
     */
    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { (name, bytes) -> z.putNextEntry(ZipEntry(name)); z.write(bytes); z.closeEntry() } }
    }.toByteArray()
}
