/*
 * Drives MainActivity for incognito browsing, for leaving from the home page and for the app lock.
 * Each outcome is checked both on screen and in what the app writes: cb-session.json,
 * app-lock.json, Prefs, ToggleStore, LocalStore history and the Translate cache file. Before each
 * test the shared ContextHolder is cleared so the next activity sets it again. The file also holds
 * typeInto and textsUnder, which find a Compose text field by the label texts in its semantics
 * subtree and set its text.
 */
package com.lannoro

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.core.ContextHolder
import app.core.HistoryEntry
import com.lannoro.ui.AppLock
import com.lannoro.ui.LocalStore
import com.lannoro.ui.Prefs
import com.lannoro.ui.ToggleStore
import com.lannoro.ui.Translate
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowBiometricPrompt

/** Incognito and the app lock, each from MainActivity as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class AppLockTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        // The tab session is written where the first MainActivity of the process points it.
        ContextHolder.appContext = null
    }

    @Test
    fun incognitoSaysSoAtTheStartKeepsHistoryOffAndSwitchingItOnSavesTheTabs() {
        // Incognito is on by default; the start toast comes a moment (300 ms of the clock
        // coroutines wait on) after the browser opens and stays two seconds.
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        assertTrue(Screen.waitForText(app, "无痕浏览已开启：不记录历史与表单"))
        Start.settle()

        Screen.type(app, "example.org/private")
        // The address field is the first semantics node offering an IME action, and invoking that
        // action submits the typed text as the keyboard's action key would.
        Start.onMain {
            val field = Screen.nodes(app).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        Start.settle()
        val web = Screen.webView(app)
        // Calls the WebView client's start and finish callbacks directly, so the app sees a
        // completed load of the https address made from the typed text.
        Start.onMain {
            shadowOf(web).webViewClient.onPageStarted(web, "https://example.org/private", null)
            shadowOf(web).webViewClient.onPageFinished(web, "https://example.org/private")
        }
        Start.settle()
        // With incognito on, the finished load leaves no history entry for that URL; each entry is
        // cast to HistoryEntry to read its url.
        assertFalse(LocalStore.data.history.any { (it as HistoryEntry).url == "https://example.org/private" })

        // Off, then on again (settings, 隐私与安全): switching it on saves the open tabs first.
        val session = File(context.filesDir, "cb-session.json")
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "无痕浏览")
        assertTrue(Screen.seen.contains("已退出无痕：已恢复普通浏览会话"))
        // Right after incognito is switched off, no session file exists; it only appears when
        // incognito is switched on again.
        assertFalse(session.exists())
        Screen.tapText(app, "无痕浏览")
        assertTrue(Screen.seen.contains("已进入无痕：本次页面、历史与导航会话均不落盘"))
        val saved = JSONObject(session.readText())
        // The first saved tab is the private page, so the tab opened earlier came through both
        // switches.
        assertEquals("https://example.org/private", saved.getJSONArray("tabs").getJSONObject(0).getString("url"))
        assertEquals(true, ToggleStore.load(context)[ToggleStore.INCOGNITO])
    }

    @Test
    fun leavingFromTheHomePageClearsTheTranslateCacheAndEndsTheTask() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        // The translate cache file, as translations left it.
        val cacheField = Translate::class.java.getDeclaredField("cacheFile").apply { isAccessible = true }
        val cache = cacheField.get(Translate) as File
        cache.parentFile!!.mkdirs()
        cache.writeText("{\"hello\":\"你好\"}")

        // Back on the home page asks for confirmation instead of leaving at once, and the dialog
        // warns that incognito pages are not kept.
        Start.onMain { app.get().onBackPressedDispatcher.onBackPressed() }
        Start.settle()
        val texts = Screen.texts(app)
        assertTrue(texts.toString(), texts.contains("退出卡片浏览器？"))
        assertTrue(texts.contains("退出后，本次无痕浏览的页面和导航记录不会保留。"))
        Screen.tapText(app, "退出")
        assertFalse(cache.exists())
        assertTrue(app.get().isFinishing)
    }

    @Test
    fun aPinSetInSettingsLocksTheNextOpeningUntilTheRightPin() {
        val first = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(first, "设置")
        Screen.tapText(first, "应用锁")
        // The PIN is 4 to 6 digits, typed twice alike.
        typeInto(first, "访问密码", "123")
        typeInto(first, "再输一次", "123")
        Screen.tapText(first, "确定")
        assertTrue(Screen.texts(first).contains("请输入 4~6 位数字"))
        typeInto(first, "访问密码", "2468")
        typeInto(first, "再输一次", "2460")
        Screen.tapText(first, "确定")
        assertTrue(Screen.texts(first).contains("两次输入不一致"))
        // Only the confirmation field is retyped; the first field still holds 2468 from the round
        // before.
        typeInto(first, "再输一次", "2468")
        Screen.tapText(first, "确定")
        assertTrue(Screen.seen.toString(), Screen.seen.contains("访问密码已设置，应用锁已开启"))
        assertEquals("on", Prefs.load(context)[Prefs.APP_LOCK])
        // Only a salted PBKDF2 hash is stored.
        val stored = JSONObject(File(context.filesDir, "app-lock.json").readText())
        // The stored JSON records 50,000 iterations and must not contain the PIN digits as text.
        assertEquals(50_000, stored.getInt("iterations"))
        assertFalse(stored.toString().contains("2468"))
        assertTrue(Screen.texts(first).contains("修改访问密码"))

        // The relaunch shows the lock screen, and the browser's 搜索或输入网址 text is absent while it is
        // locked.
        Start.onMain { first.pause().stop().destroy() }
        val second = Start.launch(Intent(Intent.ACTION_MAIN))
        var texts = Screen.texts(second)
        assertTrue(texts.toString(), texts.contains("卡片浏览器已锁定"))
        assertFalse(texts.contains("搜索或输入网址"))
        // No biometric sensor on this device: no fingerprint button.
        assertFalse(texts.contains("用指纹解锁"))
        // A wrong PIN keeps the lock and shows an error; the correct one reveals the browser.
        Screen.type(second, "1357")
        Screen.tapText(second, "解锁")
        texts = Screen.texts(second)
        assertTrue(texts.contains("访问密码不对") && texts.contains("卡片浏览器已锁定"))
        Screen.type(second, "2468")
        Screen.tapText(second, "解锁")
        texts = Screen.texts(second)
        assertFalse(texts.contains("卡片浏览器已锁定"))
        assertTrue(texts.toString(), texts.contains("搜索或输入网址"))
    }

    @Test
    fun changingThePinNeedsTheOldOneAndClearingItTurnsTheLockOff() {
        // The PIN and the lock flag are set directly through AppLock and Prefs before launch, so
        // the test starts at the lock screen without the settings dialog.
        AppLock.setPin(context, "1234")
        Prefs.save(context, Prefs.APP_LOCK, "on")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.type(app, "1234")
        Screen.tapText(app, "解锁")
        Screen.tapDock(app, "设置")

        // Changing the PIN first asks for the current one: 4321 is refused, 1234 opens the new-PIN
        // fields, and six digits are accepted there.
        Screen.tapText(app, "修改访问密码")
        typeInto(app, "访问密码", "4321")
        Screen.tapText(app, "验证")
        assertTrue(Screen.texts(app).contains("访问密码不对"))
        typeInto(app, "访问密码", "1234")
        Screen.tapText(app, "验证")
        typeInto(app, "访问密码", "567890")
        typeInto(app, "再输一次", "567890")
        Screen.tapText(app, "确定")
        assertTrue(Screen.seen.contains("访问密码已更新"))
        // The stored hash now matches the new PIN and no longer the old one.
        assertTrue(AppLock.verifyPin(context, "567890"))
        assertFalse(AppLock.verifyPin(context, "1234"))

        // Clearing needs a second confirmation; afterwards the clear entry is gone, no PIN is held
        // and APP_LOCK reads off.
        Screen.tapText(app, "清除访问密码")
        Screen.tapText(app, "清除")
        val texts = Screen.texts(app)
        assertTrue(texts.contains("访问密码已清除"))
        assertFalse(texts.contains("清除访问密码"))
        assertFalse(AppLock.hasPin(context))
        assertEquals("off", Prefs.load(context)[Prefs.APP_LOCK])
    }

    @Test
    fun aFingerprintOpensTheLockWhereTheDeviceHasASensor() {
        // Declaring a fingerprint feature makes the lock screen offer 用指纹解锁, which the earlier
        // lock test, run without the feature, found missing.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        AppLock.setPin(context, "1234")
        Prefs.save(context, Prefs.APP_LOCK, "on")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        // A cancelled prompt leaves the lock as it was.
        Screen.tapText(app, "用指纹解锁")
        // An error result from the prompt leaves the lock screen in place.
        Start.onMain { ShadowBiometricPrompt.authenticateCurrentSessionWithError(5, "已取消") }
        Start.settle()
        assertTrue(Screen.texts(app).contains("卡片浏览器已锁定"))
        // The sensor reads the enrolled finger.
        Screen.tapText(app, "用指纹解锁")
        // A successful authentication of the current prompt session unlocks the app, just as the
        // correct PIN does.
        Start.onMain { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        Start.settle()
        val texts = Screen.texts(app)
        assertFalse(texts.contains("卡片浏览器已锁定"))
        assertTrue(texts.contains("搜索或输入网址"))
    }
}

/** Types [text] into the text field labelled [label] in the topmost window that shows one. */
fun typeInto(app: ActivityController<MainActivity>, label: String, text: String) {
    Start.onMain {
        // Of all nodes that accept SetText and carry label somewhere in their subtree, the last
        // one is used; last throws when none matches.
        val field = Screen.nodes(app).last { it.config.getOrNull(SemanticsActions.SetText) != null && label in textsUnder(it) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
    // Settles after setting the text so the change is applied before the caller's next tap.
    Start.settle()
}

/**
 * Collects the node's own Text entries, then those of each child depth-first; a node with no Text
 * adds nothing of its own.
 */
private fun textsUnder(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { textsUnder(it) }
