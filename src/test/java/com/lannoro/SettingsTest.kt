/*
 * Drives MainActivity through its settings, skin, dark-mode, no-image, reset, help and about
 * screens under Robolectric, then checks what was saved and what is shown. Each test starts the
 * app with Start.launch and taps through Screen helpers. It then reads the saved settings back
 * through Prefs and ToggleStore, or inspects the WebView through its shadow. Start.onMain runs a
 * block on the main looper's thread, and Start.settle moves the looper's clock on so taps take
 * effect. RecordingWebView keeps every script the app evaluates, so the dark-style tests can match
 * them against the fragments in the companion object.
 */
package com.lannoro

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.lannoro.ui.Prefs
import com.lannoro.ui.ToggleStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWebView

/** The settings page, skins, dark and no-image mode, reset, help and about, each from MainActivity as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class SettingsTest {
    /**
     * The Robolectric application is the same one Start.launch starts the activity in, so Prefs
     * and ToggleStore calls here read and write the storage the activity itself uses.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eachRowSavesItsSettingAndTheSettingsComeBackAfterARestart() {
        // Display over other apps is allowed, so the floating player can be switched off.
        ShadowSettings.setCanDrawOverlays(true)
        val first = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(first, "设置")
        // One tap per row moves that setting from its default to the value listed in changed
        // below; the default check further down shows that no other setting moved.
        for (row in listOf(
            "酒红", "仅不安全时", "左右滑前进/后退", "主页快捷方式翻页", "底栏自动隐藏", "序列视频自动联播", "翻译目标语言",
            "无图时显示视频", "启动时打开", "跳转前先确认", "下一个视频保持倍速", "横屏视频默认方向", "长按快进倍速", "标签丢弃",
            "下拉刷新",
        )) {
            Screen.tapText(first, row)
        }
        // The engine has a page of its own; picking one returns to the settings page.
        Screen.tapText(first, "默认搜索引擎")
        // The engine choice and the floating-player switch are made through their own page and
        // dialog, not the tap loop, yet they land in the same saved map.
        Screen.tapText(first, "必应")
        assertTrue(Screen.texts(first).contains("默认搜索引擎：必应"))
        // Switching the floating player off asks first.
        Screen.tapText(first, "悬浮窗播放")
        assertTrue(Screen.texts(first).contains("关闭后，切到其他应用时小窗会暂停"))
        Screen.tapText(first, "关闭")
        assertTrue(Screen.texts(first).contains("已关闭悬浮窗播放"))

        // The values expected in storage after the taps above, keyed by the names Prefs saves them
        // under.
        val changed = mapOf(
            "skin" to "wine", "identity" to "always", "swipe" to "always", "shortcutSwipe" to "v", "autoHide" to "on",
            "videoAutoPlay" to "off", "translateTo" to "繁體中文", "noimgVideo" to "show", "startup" to "home",
            "scanConfirm" to "on", "videoSpeedKeep" to "off", "videoOrientationDefault" to "portrait",
            "videoBoost" to "4.00", "tabDiscard" to "off", "engine" to "必应", "videoFloatPlay" to "off", "pullRefresh" to "off",
        )
        val saved = Prefs.load(context)
        assertEquals(changed, saved.filterKeys { it in changed })
        // Nothing else moved.
        assertEquals(Prefs.DEFAULTS.filterKeys { it !in changed && it != Prefs.DOCK }, saved.filterKeys { it !in changed && it != Prefs.DOCK })

        // The first activity is destroyed on the main thread before the second launch, so the
        // second page has to show what it reads back from storage.
        Start.onMain { first.pause().stop().destroy() }
        val second = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(second, "设置")
        val texts = Screen.texts(second)
        for (shown in listOf(
            "常显", "始终 ›", "上下划 ›", "繁體中文 ›", "开着：无图模式只藏图片，视频照常显示", "必应 ›", "主页 ›",
            "扫到网址先亮出来，点「打开」才跳（扫陌生码多一道保险）", "保持竖屏 ›", "4.0x ›", "关 ›",
        )) {
            // The failure message carries the whole list of texts, so a missing label can be told
            // apart from a reworded one.
            assertTrue("$shown in $texts", texts.contains(shown))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSkinButtonStepsToTheNextSkinAndRecoloursTheChrome() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a")))
        // The top of the window shows the skin's shell colour.
        assertEquals(0xFF002FA7.toInt(), topLeftPixel(app))
        assertTrue(Screen.tapDock(app, "皮肤", 100).contains("皮肤：酒红"))
        assertEquals("wine", Prefs.load(context)[Prefs.SKIN])
        // The recolour is drawn only after the looper's clock moves on, so the pixel is sampled
        // again after settling.
        Start.settle()
        assertEquals(0xFF7B1E34.toInt(), topLeftPixel(app))
    }

    @Test
    fun theLastSkinWrapsToTheFirst() {
        // The skin is saved before launch, so the very first tap starts from "dark" and must come
        // round to "klein".
        Prefs.save(context, Prefs.SKIN, "dark")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        assertTrue(Screen.tapDock(app, "皮肤", 100).contains("皮肤：克莱因蓝"))
        assertEquals("klein", Prefs.load(context)[Prefs.SKIN])
    }

    @Test
    @Config(shadows = [RecordingWebView::class])
    fun darkModeRemembersTheSkinDarkensThePageAndRestoresTheSkin() {
        // A skin other than dark, so the test can check that switching dark mode off restores
        // exactly this skin.
        Prefs.save(context, Prefs.SKIN, "green")
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a")))
        val web = Screen.webView(app)
        swipeDock(app)
        Screen.tapDock(app, "暗夜模式")
        assertEquals(true, ToggleStore.load(context)[ToggleStore.DARK])
        assertEquals("dark", Prefs.load(context)[Prefs.SKIN])
        // The skin that dark mode replaced is kept under its own key, and turning dark mode off
        // reads it back.
        assertEquals("green", Prefs.load(context)[Prefs.SKIN_BEFORE_DARK])
        // The shown page gets the dark style at once.
        assertTrue(RecordingWebView.of(web).last().contains(DARK_STYLE_ADDED))

        // Switched on, the toggle stands on the first page.
        swipeDock(app, toSecond = false)
        // The second tap turns dark mode off. It puts the remembered skin back and runs the
        // removal script on the page.
        Screen.tapDock(app, "暗夜模式")
        assertEquals("green", Prefs.load(context)[Prefs.SKIN])
        assertTrue(RecordingWebView.of(web).last().contains(DARK_STYLE_REMOVED))
    }

    @Test
    @Config(shadows = [RecordingWebView::class])
    fun aSiteExemptFromTheDarkStyleKeepsItsOwnColours() {
        val page = "https://exempt.example/"
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        val web = Screen.webView(app)
        swipeDock(app)
        Screen.tapDock(app, "暗夜模式")
        swipeDock(app, toSecond = false)
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "此网站跳过网页深色模式")
        assertTrue(Screen.texts(app).contains("已对该站点关闭网页深色模式"))
        // Only the host is stored, without scheme or path, in a string set of its own preferences
        // file.
        assertEquals(setOf("exempt.example"), context.getSharedPreferences("cb.webdark.v1", 0).getStringSet("exempt_hosts", null))
        assertTrue(RecordingWebView.of(web).last().contains(DARK_STYLE_REMOVED))

        // The page loads again: the dark style stays off it.
        RecordingWebView.of(web).clear()
        // The WebViewClient the app installed is called as if the page had finished loading again,
        // which is where the dark style would be applied.
        Start.onMain { shadowOf(web).webViewClient.onPageFinished(web, page) }
        Start.settle()
        assertFalse(RecordingWebView.of(web).any { it.contains(DARK_STYLE_ADDED) })
        assertTrue(RecordingWebView.of(web).any { it.contains(DARK_STYLE_REMOVED) })
    }

    @Test
    fun noImageModeHidesImagesAndBlanksVideosUnlessVideosAreShown() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a")))
        val web = Screen.webView(app)
        swipeDock(app)
        Screen.tapDock(app, "无图模式")
        assertEquals(true, ToggleStore.load(context)[ToggleStore.NOIMG])
        // Besides hiding images by style, the WebView is told not to fetch network images at all.
        assertTrue(web.settings.blockNetworkImage)
        val css = shadowOf(web).lastEvaluatedJavascript
        // The no-image script evaluated last must carry the switched-on flag and the selector that
        // covers videos too.
        assertTrue(css.contains("ON=true") && css.contains("SEL='img,video,picture,source'"))
        // A non-null answer means the app replaces the video request itself. After videos are
        // shown in no-image mode, the same request goes through unanswered and null comes back.
        assertNotNull(Screen.request(web, "https://example.org/clip.mp4"))

        swipeDock(app, toSecond = false)
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "无图时显示视频")
        assertEquals("show", Prefs.load(context)[Prefs.NOIMG_VIDEO])
        assertNull(Screen.request(web, "https://example.org/clip.mp4"))
    }

    @Test
    fun resetBringsBackTheDefaultSettingsAndKeepsTheDockToggles() {
        // Saved before launch, so the test can check that reset leaves the dock toggles as they
        // are.
        ToggleStore.save(context, mapOf(ToggleStore.NOIMG to true))
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        // A skin change and a settings row give the reset something to undo.
        Screen.tapDock(app, "皮肤")
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "底栏自动隐藏")
        Screen.tapText(app, "恢复默认设置")
        assertTrue(Screen.texts(app).contains("所有设置回到出厂状态"))
        Screen.tapText(app, "恢复")
        assertEquals(Prefs.DEFAULTS.filterKeys { it != Prefs.DOCK }, Prefs.load(context).filterKeys { it != Prefs.DOCK })
        assertEquals(true, ToggleStore.load(context)[ToggleStore.NOIMG])
        // The done notice may be gone by the end of settling, so it is looked for among the texts
        // sampled meanwhile (Screen.seen).
        assertTrue(Screen.seen.toString(), Screen.seen.contains("已恢复默认设置"))
        assertFalse(Screen.texts(app).contains("所有设置回到出厂状态"))
    }

    @Test
    fun theHelpPageShowsItsText() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "使用帮助")
        val texts = Screen.texts(app)
        assertTrue(texts.toString(), texts.containsAll(listOf("使用帮助", "播放器", "视频联播", "浏览器操作", "网页内查找")))
        assertFalse(texts.contains("恢复默认设置"))
    }

    @Test
    fun theAboutPageShowsTheVersionLicencesAndPrivacyAndOpensThePublisherSite() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "关于")
        assertTrue(Screen.texts(app).any { it.startsWith("v0.1.50") })
        Screen.tapText(app, "开源许可")
        assertTrue(Screen.texts(app).any { it.contains("Jetpack Compose 与 AndroidX：Apache License 2.0") })
        Screen.tapText(app, "知道了")
        Screen.tapText(app, "隐私说明")
        assertTrue(Screen.texts(app).any { it.startsWith("浏览记录、收藏、下载记录、稍后读、标签组和密码库都只存在本机") })
        Screen.tapText(app, "知道了")
        // The publisher's site opens in a new tab, whose address the address bar shows.
        Screen.tapText(app, "打开示例公司官网")
        // The publisher site loads in the new tab's WebView, which is the one Screen.webView
        // returns now.
        assertEquals("https://publisher.example/", shadowOf(Screen.webView(app)).lastLoadedUrl)
        assertTrue(Screen.texts(app).contains("publisher.example/"))
    }

    /**
     * Swipes the dock to its other page: the first holds the buttons and the toggles that are on,
     * the second the toggles that are off.
     */
    private fun swipeDock(app: ActivityController<MainActivity>, toSecond: Boolean = true) {
        Start.onMain {
            // The dock is taken to be the first semantics node offering a page-right action; if
            // there is none, first() throws NoSuchElementException.
            val dock = Screen.nodes(app).first { it.config.getOrNull(SemanticsActions.PageRight) != null }
            // The dock's own page action is invoked directly instead of a swipe gesture. A page
            // left with no handler would fail on the !!.
            dock.config[if (toSecond) SemanticsActions.PageRight else SemanticsActions.PageLeft].action!!.invoke()
        }
        Start.settle()
    }

    /** The colour of the window's top left pixel, as the screen draws it. */
    private fun topLeftPixel(app: ActivityController<MainActivity>): Int {
        // Filled in inside the block; onMain returns only after the block has run, so the value is
        // set before it is returned.
        var pixel = 0
        Start.onMain {
            val root = app.get().window.decorView
            // The bitmap is the size of the whole window, so the view must be laid out: a zero
            // width or height makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // A pixel a few points in from the corner, inside the window's top chrome.
            pixel = bitmap.getPixel(5, 5)
        }
        return pixel
    }

    /** A WebView as the device has it, which also keeps every script the app runs in it, in order. */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        /**
         * Each WebView has its own shadow, so each keeps its own list of scripts.
         */
        private val scripts = mutableListOf<String>()

        @Implementation
        override fun evaluateJavascript(script: String, callback: android.webkit.ValueCallback<String>?) {
            // The script is recorded before the real shadow runs, so it is in the list even if
            // evaluation fails.
            scripts += script
            super.evaluateJavascript(script, callback)
        }

        companion object {
            fun of(web: WebView): MutableList<String> = (shadowOf(web) as RecordingWebView).scripts
        }
    }

    companion object {
        /**
         * Fragments of the add and remove scripts, matched with contains against the recorded
         * scripts.
         */
        const val DARK_STYLE_ADDED = "isAlreadyDark"
        const val DARK_STYLE_REMOVED = "el.parentNode.removeChild(el)"
    }
}
