/*
 * Drives the password vault and the security check page through MainActivity the way a user does,
 * and calls PasswordVault and AppUtils2 directly for setup and limits. restartVault runs before
 * each test and between launches. It resets PasswordVault's static state by reflection but leaves
 * the Keystore provider in place, so a second launch has to decrypt passwords.json from disk. The
 * helpers add entries through the 新增 dialog and tap clickable nodes by exact text, picking the
 * first or last match when a label repeats. The tests cover the stored JSON's shape, the PIN asked
 * once per visit, the clipboard's sensitivity flag and expiry, a failed write, the 500-entry cap,
 * and revoking site media permissions.
 */
package com.lannoro

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.AppUtils2
import app.host.AndroidKeyStoreProvider
import com.lannoro.ui.AppLock
import com.lannoro.ui.PasswordVault
import com.lannoro.ui.Prefs
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode

/** The password vault and the security check page, each from MainActivity as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class VaultTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds a fresh File for filesDir/passwords.json.
     */
    private val file get() = File(context.filesDir, "passwords.json")

    /**
     * Runs before every test so no entries, context or load failure carry over from an earlier
     * test in the same JVM.
     */
    @Before
    fun freshProcess() = restartVault()

    @Test
    fun entriesAreAddedFlaggedSearchedAndComeBackEncryptedAfterARestart() {
        val first = Start.launch(Intent(Intent.ACTION_MAIN))
        openVault(first)
        assertTrue(Screen.texts(first).contains("0 条"))
        // The mixed-case URL with scheme and path is expected to be listed as example.org below.
        add(first, "https://Example.org/login", "alice", "123456")
        add(first, "shop.example", "bob", "Str0ng-Passw0rd!")
        add(first, "mail.example", "carol", "Str0ng-Passw0rd!")
        // The host is kept without scheme or path; a short password is weak, one used twice is reused.
        var texts = Screen.texts(first)
        // 123456 is marked 弱密码, and the same password on shop.example and mail.example marks both
        // entries 重复.
        assertTrue(texts.toString(), texts.containsAll(listOf("3 条", "example.org · 弱密码", "shop.example · 重复", "mail.example · 重复")))
        typeInto(first, "搜索", "shop")
        texts = Screen.texts(first)
        // Searching for shop leaves only the matching host.
        assertTrue(texts.contains("shop.example · 重复") && !texts.contains("mail.example · 重复"))

        // On disk there is one AES-GCM blob and no plain text.
        val stored = file.readText()
        // The file's top-level keys are exactly version and blob; anything more would fail the
        // test.
        assertEquals(setOf("version", "blob"), JSONObject(stored).keys().asSequence().toSet())
        for (plain in listOf("alice", "carol", "Str0ng-Passw0rd!", "shop.example")) assertFalse(plain, stored.contains(plain))

        // The first activity is destroyed before the reset, so the second launch has to load the
        // vault again.
        Start.onMain { first.pause().stop().destroy() }
        restartVault()
        val second = Start.launch(Intent(Intent.ACTION_MAIN))
        openVault(second)
        texts = Screen.texts(second)
        assertTrue(texts.toString(), texts.containsAll(listOf("3 条", "example.org · 弱密码", "shop.example · 重复", "mail.example · 重复")))
    }

    @Test
    fun thePinIsAskedOncePerVisitBeforeShowingCopyingEditingOrDeleting() {
        AppLock.setPin(context, "2468")
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        openVault(app)
        add(app, "example.org", "alice", "Hunter-22-long")

        Screen.tapText(app, "example.org")
        // The password stays masked until the PIN is verified.
        assertTrue(Screen.texts(app).contains("••••••"))
        Screen.tapText(app, "显示")
        typeInto(app, "访问密码", "1111")
        Screen.tapText(app, "验证")
        // A wrong PIN shows an error and keeps the prompt, so the right PIN can be typed straight
        // after.
        assertTrue(Screen.texts(app).contains("访问密码不对"))
        typeInto(app, "访问密码", "2468")
        Screen.tapText(app, "验证")
        assertTrue(Screen.texts(app).contains("Hunter-22-long"))

        // Verified for this visit: the copy asks nothing; the clip is marked sensitive and goes after 45 s.
        tapLast(app, "复制")
        assertTrue(Screen.texts(app).contains("已复制密码"))
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertEquals("Hunter-22-long", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(clipboard.primaryClip!!.description.extras!!.getBoolean("android.content.extra.IS_SENSITIVE"))
        // 46 s of looper time, one second past the 45 s expiry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46))
        // Passes if the clip was cleared or replaced by something else.
        assertFalse(clipboard.hasPrimaryClip() && clipboard.primaryClip!!.getItemAt(0).text == "Hunter-22-long")

        Screen.tapText(app, "编辑")
        typeInto(app, "用户名", "alice2")
        Screen.tapText(app, "保存")
        assertEquals("alice2", PasswordVault.entries.single().username)

        // A new visit asks again.
        Screen.tapText(app, "‹")
        Screen.tapText(app, "密码库")
        Screen.tapText(app, "example.org")
        Screen.tapText(app, "删除")
        assertTrue(Screen.texts(app).contains("验证身份"))
        typeInto(app, "访问密码", "2468")
        Screen.tapText(app, "验证")
        assertTrue(Screen.texts(app).contains("删掉这条密码？"))
        // This second 删除 is the confirm dialog's button.
        Screen.tapText(app, "删除")
        assertTrue(Screen.seen.contains("已删除"))
        assertTrue(PasswordVault.entries.isEmpty())
        // Deleting the last entry removes the file instead of writing an empty vault.
        assertFalse(file.exists())
    }

    @Test
    fun clearingTheVaultDropsEveryEntryAndItsFile() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        openVault(app)
        add(app, "example.org", "alice", "Hunter-22-long")
        assertTrue(file.exists())
        Screen.tapText(app, "清空密码库")
        // Clearing needs the 全部清空 confirmation before anything is removed.
        Screen.tapText(app, "全部清空")
        val texts = Screen.texts(app)
        assertTrue(texts.contains("已清空") && texts.contains("0 条"))
        assertFalse(file.exists())
    }

    @Test
    fun aSaveThatCannotBeWrittenToDiskIsReportedAsFailed() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        openVault(app)
        // A folder with a file in it stands where the archive goes, so the write throws.
        File(file, "in-the-way").apply { parentFile!!.mkdirs() }.writeText("")
        tapFirst(app, "＋ 新增")
        typeInto(app, "网站", "example.org")
        typeInto(app, "密码", "Hunter-22-long")
        Screen.tapText(app, "保存")
        // The failure message must appear and the success message must not.
        assertTrue(Screen.seen.toString(), Screen.seen.contains("保存失败") && !Screen.seen.contains("已保存"))
    }

    @Test
    fun theVaultHoldsAtMost500Entries() {
        PasswordVault.init(context)
        for (i in 1..500) PasswordVault.add("site$i.example", "u", "pw-$i-long", "")
        // The 501st add returns null, and the count stays at 500.
        assertNull(PasswordVault.add("one-more.example", "u", "pw-long-one", ""))
        assertEquals(500, PasswordVault.entries.size)
    }

    @Test
    fun theSecurityCheckListsWeakAndReusedPasswordsAndRevokesSitePermissions() {
        AppLock.setPin(context, "2468")
        // Keys are origin|resource. The cam origin has video allowed; the talk origin has audio
        // denied and video allowed.
        AppUtils2.saveMediaPermissions(context, linkedMapOf(
            "https://cam.example|android.webkit.resource.VIDEO_CAPTURE" to true,
            "https://talk.example|android.webkit.resource.AUDIO_CAPTURE" to false,
            "https://talk.example|android.webkit.resource.VIDEO_CAPTURE" to true,
        ))
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        // Added after launch but before the page is opened, so the page reads them when it is
        // shown.
        PasswordVault.add("example.org", "alice", "123456", "")
        PasswordVault.add("shop.example", "bob", "Str0ng-Passw0rd!", "")
        PasswordVault.add("mail.example", "carol", "Str0ng-Passw0rd!", "")
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "安全检查")
        var texts = Screen.texts(app)
        // The reused hosts show as mail.example、shop.example even though shop.example was added
        // first.
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "有 1 条弱密码", "example.org", "有 2 条密码在多个网站重复使用", "mail.example、shop.example", "已设访问密码",
            "摄像头 · 已允许", "https://cam.example", "麦克风 · 已拒绝", "https://talk.example",
        )))

        // The first 撤销 belongs to the cam row, so only the two talk keys should remain in the
        // stored permissions.
        tapFirst(app, "撤销")
        assertTrue(Screen.texts(app).contains("已撤销该网站权限"))
        assertEquals(
            setOf("https://talk.example|android.webkit.resource.AUDIO_CAPTURE", "https://talk.example|android.webkit.resource.VIDEO_CAPTURE"),
            JSONObject(Prefs.load(context)["mediaPerms"]!!).keys().asSequence().toSet(),
        )
        assertFalse(Screen.texts(app).contains("https://cam.example"))

        Screen.tapText(app, "清除全部网站权限")
        texts = Screen.texts(app)
        assertTrue(texts.contains("已清除全部网站媒体权限") && texts.contains("还没有记住任何网站权限"))
        // Clearing all removes every stored key, not just the rows on screen.
        assertTrue(AppUtils2.loadMediaPermissions(context).isEmpty())
    }

    private fun openVault(app: ActivityController<MainActivity>) {
        Screen.tapDock(app, "设置")
        Screen.tapText(app, "密码库")
    }

    /** Adds an entry through the page's 新增 dialog. */
    private fun add(app: ActivityController<MainActivity>, site: String, user: String, password: String) {
        tapFirst(app, "＋ 新增")
        typeInto(app, "网站", site)
        typeInto(app, "用户名", user)
        typeInto(app, "密码", password)
        Screen.tapText(app, "保存")
        // Every add is expected to end with the 已保存 message.
        assertTrue(Screen.seen.contains("已保存"))
    }

    private fun tapFirst(app: ActivityController<MainActivity>, text: String) = tapAt(app, text, first = true)

    private fun tapLast(app: ActivityController<MainActivity>, text: String) = tapAt(app, text, first = false)

    /** Taps the first or last clickable element on screen that shows exactly [text]. */
    private fun tapAt(app: ActivityController<MainActivity>, text: String, first: Boolean) {
        Start.onMain {
            // Also matches clickable nodes whose label sits in a direct child node rather than on
            // the node itself.
            val hits = Screen.nodes(app).filter { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                        node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true })
            }
            // first() and last() throw if no clickable node shows the text.
            val target = if (first) hits.first() else hits.last()
            target.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // Lets the UI settle after the click before the caller reads the screen.
        Start.settle()
    }

    /**
     * Restarts the vault as a new process would: it forgets its entries and its files directory
     * and reads them again on the next MainActivity. The Keystore's keys stay, as on the device.
     */
    private fun restartVault() {
        // Installs the Keystore provider; keys created earlier stay available.
        AndroidKeyStoreProvider.install()
        // Nulls the static appContext, so the next init loads from disk again.
        PasswordVault::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
        // loadFailed is a delegated property, so its backing field is the delegate holding a
        // MutableState; the next line sets that state back to false.
        val failed = PasswordVault::class.java.getDeclaredField("loadFailed\$delegate").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (failed.get(PasswordVault) as androidx.compose.runtime.MutableState<Boolean>).value = false
    }
}
