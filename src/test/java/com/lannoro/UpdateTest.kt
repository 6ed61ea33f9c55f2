/*
 * Drives the update check along three paths and asserts each one ends in a refusal: the About
 * page's 检查更新 row, the worker that runs when the main screen starts, and direct UpdateManager
 * calls. For every refusal it also checks that the local UpdateServer saw no request, that no
 * package file appeared and that no activity was started. Two further tests give ActionRunner and
 * installApk a written package file and read the intent that was started, with Robolectric's
 * package manager shadow allowing or denying installs. Each test gets its own server from
 * startServer, and stopServer clears the feed property and closes the server, so an override set
 * in one test never reaches the next.
 */
package com.lannoro

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import app.core.ActionRunner
import app.core.BrowserUpdateWorker
import app.core.Failure2
import app.core.ReadyUpdate
import app.core.UpdateManager
import app.host.UpdateServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode

/**
 * The update check, from About → 检查更新 and from the worker BrowserScreen starts,
 * against the update server's stand-in. UpdateManager's trusted hosts, keys and version pattern
 * are blank, so every check ends in the refusal the code gives for them and nothing is installed.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class UpdateTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set in startServer before every test and closed in stopServer after it.
     */
    private lateinit var server: UpdateServer

    @Before
    fun startServer() {
        // Paired with allowInfiniteAnimations in stopServer.
        Screen.stopInfiniteAnimations()
        server = Start.startUpdateServer()
    }

    @After
    fun stopServer() {
        // Undoes the feed override that aFeedOverPlainHttpIsRefusedBeforeItIsFetched sets, so the
        // following tests use the default feed.
        System.clearProperty("lannoro.updates.feed")
        server.close()
        Screen.allowInfiniteAnimations()
    }

    @Test
    fun checkingFromAboutShowsTheRefusalAndInstallsNothing() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "关于")
        val tapped = Screen.tapText(app, "检查更新", 100)
        // tapText returns what was on screen within 100 ms of the tap, and the check may already
        // be over by then, so either the progress text or the refusal is accepted.
        assertTrue(tapped.toString(), "正在检查更新…" in tapped || "更新地址不在官方域名内" in tapped)
        assertTrue(Screen.texts(app).toString(), Screen.waitForText(app, "更新地址不在官方域名内"))
        // The check is over: the row reads as before, nothing was asked of the server, no
        // package was saved and no installer opened.
        assertTrue(Screen.texts(app).contains("免费版：从官方服务器检查并校验最新 APK"))
        // An empty request list shows the refusal happened before anything was fetched.
        assertEquals(emptyList<String>(), server.requests)
        assertTrue(updateFiles().isEmpty())
        // Null here means neither an installer nor a settings screen was opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theWorkerChecksAtTheStartAndOffersNothingOnTheRefusal() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        // Lets the worker that starts with the screen run before the texts are read.
        Start.settle()
        // Dialog texts are included because an update offer could also appear as a dialog.
        val texts = Screen.texts(app) + Screen.dialogTexts(app)
        assertFalse(texts.toString(), texts.any { it.startsWith("发现卡片浏览器新版本") || it == "立即安装" })
        assertEquals(emptyList<String>(), server.requests)
        assertTrue(updateFiles().isEmpty())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aFeedOverPlainHttpIsRefusedBeforeItIsFetched() {
        // Only the scheme differs from the server's own feed address, so the HTTPS rule is the
        // only thing that can refuse it.
        System.setProperty("lannoro.updates.feed", server.feedUrl().replace("https:", "http:"))
        assertEquals(Failure2("更新地址必须使用 HTTPS"), runBlocking { UpdateManager.checkForUpdate(context, "0.1.50") })
        assertEquals(emptyList<String>(), server.requests)
    }

    @Test
    fun aFailedCheckLeavesTheAnnouncedUpdateAndItsFile() {
        val file = File(context.filesDir, "updates/cardbrowser.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        // assertSame below checks that this exact instance stays in the state, not merely an equal
        // copy.
        val cached = ReadyUpdate(file, "0.1.51", "", 3)
        val announced = mutableStateOf<String?>("0.1.51")
        val ready = mutableStateOf<ReadyUpdate?>(cached)
        val toasts = mutableListOf<String>()
        // The lambda collects the worker's messages; announced and ready are the states it may
        // clear or replace.
        runBlocking { BrowserUpdateWorker.checkBrowserUpdate(context, { toasts += it }, announced, ready) }
        assertSame(cached, ready.value)
        assertEquals("0.1.51", announced.value)
        assertTrue(file.isFile)
        // No messages: a check from the worker that fails does not tell the user anything.
        assertEquals(emptyList<String>(), toasts)
    }

    @Test
    fun aManifestIsRefusedForItsProductAndWithTheBlankVersionPatternForAnyVersion() {
        val manifest = JSONObject().put("productCode", "CARD_BROWSER_ANDROID").put("platform", "android")
            .put("channel", "stable").put("version", "0.1.51").put("artifacts", JSONArray())
        // With the product matching, the version is rejected. Once the product is changed, the
        // product message comes instead, so the product is checked before the version.
        assertEquals("更新版本号无效", refusal { UpdateManager.verifyManifest(manifest, "") })
        manifest.put("productCode", "OTHER")
        assertEquals("更新产品不匹配", refusal { UpdateManager.verifyManifest(manifest, "") })
    }

    @Test
    fun installingWithoutPermissionOpensTheUnknownSourcesSettingAndDeletesThePackage() {
        shadowOf(context.packageManager).setCanRequestPackageInstalls(false)
        val file = packageFile()
        val ready = mutableStateOf<ReadyUpdate?>(ReadyUpdate(file, "0.1.51", "", 3))
        val toasts = mutableListOf<String>()
        // Without install permission, the run clears ready, deletes the file and opens the per-app
        // unknown-sources setting.
        ActionRunner(context, ready.value, { message: String -> toasts += message }, ready, 5).invoke()
        assertNull(ready.value)
        assertFalse(file.exists())
        assertEquals(listOf("系统暂时无法打开安装界面，请到设置中允许安装未知应用"), toasts)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, opened.action)
        assertEquals(Uri.parse("package:com.lannoro"), opened.data)
    }

    @Test
    fun installingWithPermissionHandsThePackageToTheInstallerThroughTheFileProvider() {
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        val file = packageFile()
        assertTrue(UpdateManager.installApk(context, file))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The content URI's authority and the downloads path are how the package in the external
        // Downloads folder is exposed through the FileProvider.
        assertEquals("content://com.lannoro.files/downloads/cardbrowser.apk", opened.data.toString())
        assertEquals("application/vnd.android.package-archive", opened.type)
        // The read grant lets the installer open the content URI.
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    private fun packageFile() =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cardbrowser.apk").apply { writeText("apk") }

    /**
     * Lists both places a package can land. listOfNotNull drops a null external directory, and a
     * missing folder contributes nothing because listFiles returns null for it.
     */
    private fun updateFiles(): List<File> =
        listOfNotNull(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File(context.filesDir, "updates"))
            .flatMap { it.listFiles()?.toList().orEmpty() }

    /**
     * Returns the message of whatever the block throws, or null if it returns normally.
     */
    private fun refusal(block: () -> Unit): String? = runCatching(block).exceptionOrNull()?.message
}
