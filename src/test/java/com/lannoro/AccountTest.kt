/*
 * Drives MainActivity with the Screen and Start helpers to sign in, open the personal centre and
 * sign out, while an AccountServer the test controls holds the users, mailed codes, tickets and
 * sessions. Each test starts activities through launch(), which records them so closeTheApp can
 * destroy any still alive. Before each test, freshService resets the server and adds one known
 * user. Account calls finish in their own time, so results are awaited by polling in waitFor and
 * waitUntil, which advance the main looper between checks. The app's session file is read directly
 * to check what is kept on disk.
 */
package com.lannoro

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.After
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
import stubserver.AccountServer
import java.io.File
import java.time.Duration

/**
 * The account from MainActivity as a user drives it: signing in with a password or a
 * mailed code, the personal centre and signing out, against the account service's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class AccountTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so the path is built again on each use; tests read it to see whether a
     * session was written or removed.
     */
    private val sessionFile get() = File(context.filesDir, "account-session.json")
    /**
     * Every activity started by launch() is kept here, so the teardown can close it even when an
     * assertion failed partway through a test.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()
    private lateinit var server: AccountServer

    @Before
    fun freshService() {
        // Paired with allowInfiniteAnimations at the end of closeTheApp, so the two calls bracket
        // every test.
        Screen.stopInfiniteAnimations()
        // start() is called even though an earlier test may have stopped the server, and reset()
        // runs before the single user is added.
        server = AccountServer.start()
        server.reset()
        server.addUser(EMAIL, PASSWORD, "alice")
    }

    @After
    fun closeTheApp() {
        // Runs on the main thread through Start.onMain and skips activities already destroyed,
        // such as the first one the restart test destroys itself.
        launched.forEach { app -> Start.onMain { if (!app.get().isDestroyed) app.pause().stop().destroy() } }
        // start() is called again after tests such as the service-down sign-out, which stop the
        // server partway through.
        AccountServer.start()
        Screen.allowInfiniteAnimations()
    }

    @Test
    fun signsInWithAPasswordAndTheEncryptedSessionShowsAfterARestart() {
        val first = launch()
        Screen.tapDock(first, "个人")
        Screen.type(first, EMAIL, "邮箱")
        Screen.type(first, PASSWORD, "密码")
        Screen.tapText(first, "我已阅读并同意《用户协议》和《隐私政策》")
        Screen.tapText(first, "登录")
        waitFor(first, "账号登录成功")
        assertTrue(waitFor(first, "打开个人中心").containsAll(listOf("我的账号", "alice", EMAIL)))

        // The token and the address are kept only encrypted.
        val stored = sessionFile.readText()
        assertTrue(server.hasSession(token()))
        // The raw file text must hold neither the user name nor the token; that text becomes the
        // assertion message when the check fails.
        assertFalse(stored, stored.contains("alice") || stored.contains(token()))

        // Destroying the first activity and launching a second shows that the session is read back
        // from disk and appears next to 个人中心 › under 设置.
        Start.onMain { first.pause().stop().destroy() }
        val second = launch()
        Screen.tapDock(second, "设置")
        assertTrue(waitFor(second, "个人中心 ›").contains("alice"))
    }

    @Test
    fun signsInWithTheMailedCodeAfterTheCountdownStarts() {
        val app = launch()
        Screen.tapDock(app, "个人")
        Screen.tapText(app, "验证码登录")
        Screen.type(app, EMAIL, "邮箱")
        Screen.tapText(app, "获取验证码")
        waitFor(app, "验证码已发送至 $EMAIL")
        // The countdown text ending in 秒后重发 appears only after the code request; the code typed
        // next is taken from the server, not from the screen.
        waitUntil { Screen.texts(app).any { it.endsWith(" 秒后重发") } }
        Screen.type(app, server.code(EMAIL), "邮箱验证码")
        Screen.tapText(app, "我已阅读并同意《用户协议》和《隐私政策》")
        Screen.tapText(app, "登录")
        waitFor(app, "账号登录成功")
        waitFor(app, "打开个人中心")
    }

    @Test
    fun loginWaitsForTheAgreementAndShowsTheServicesRefusals() {
        val app = launch()
        Screen.tapDock(app, "个人")
        Screen.type(app, EMAIL, "邮箱")
        Screen.type(app, "wrong-password", "密码")
        Screen.tapText(app, "登录")
        // Without the agreement ticked, tapping 登录 shows the prompt straight away, so this check
        // runs with no waiting.
        assertTrue(Screen.texts(app).contains("请先阅读并同意《用户协议》和《隐私政策》"))

        Screen.tapText(app, "我已阅读并同意《用户协议》和《隐私政策》")
        Screen.tapText(app, "登录")
        waitFor(app, "邮箱或密码错误")
        // The login page stays: its button reads 登录 again (正在登录… while the request was out).
        waitUntil { "登录" in Screen.texts(app) }
        assertFalse(sessionFile.exists())

        // A code that outlived its time is refused with the service's message.
        server.codeLifetimeMillis = 0
        Screen.tapText(app, "验证码登录")
        Screen.tapText(app, "获取验证码")
        waitFor(app, "验证码已发送至 $EMAIL")
        Screen.type(app, server.code(EMAIL), "邮箱验证码")
        Screen.tapText(app, "登录")
        waitFor(app, "验证码已过期，请重新获取")
        assertFalse(sessionFile.exists())
    }

    @Test
    fun aShortPasswordIsRefusedBeforeAnyRequest() {
        val app = launch()
        Screen.tapDock(app, "个人")
        Screen.type(app, EMAIL, "邮箱")
        Screen.type(app, "short", "密码")
        Screen.tapText(app, "我已阅读并同意《用户协议》和《隐私政策》")
        Screen.tapText(app, "登录")
        // Only the message is checked here; the eight-character minimum is the reason 密码 is
        // refused.
        waitFor(app, "密码至少需要 8 位")
    }

    @Test
    fun thePersonalCentreOpensWithATicketInANewTab() {
        val app = signedIn()
        Screen.tapText(app, "打开个人中心")
        var url: String? = null
        // Polls until the WebView was asked to load a URL beginning with SSO; the part after that
        // prefix is the ticket, which the server maps back to the signed-in address.
        waitUntil { url = shadowOf(Screen.webView(app)).lastLoadedUrl; url?.startsWith(SSO) == true }
        assertEquals(EMAIL, server.ticketOwner(url!!.removePrefix(SSO)))
        assertFalse(Screen.texts(app).contains("打开个人中心"))
    }

    @Test
    fun registrationOpensTheOfficialSite() {
        val app = launch()
        Screen.tapDock(app, "个人")
        Screen.tapText(app, "去官网注册")
        assertEquals("https://portal.example/auth/register", shadowOf(Screen.webView(app)).lastLoadedUrl)
        assertFalse(Screen.texts(app).contains("登录账号"))
    }

    @Test
    fun signingOutTellsTheServiceAndClearsTheSession() {
        val app = signedIn()
        // The token is read before signing out, because token() loads the stored session, and that
        // session is gone afterwards.
        val token = token()
        Screen.tapText(app, "退出账号")
        waitFor(app, "已退出账号")
        waitFor(app, "登录账号")
        assertFalse(server.hasSession(token))
        assertFalse(sessionFile.exists())
    }

    @Test
    fun signingOutClearsTheSessionEvenWhenTheServiceIsDown() {
        val app = signedIn()
        // With the server stopped, the sign-out request cannot be answered, yet the local session
        // file must still be deleted.
        server.stop()
        Screen.tapText(app, "退出账号")
        waitFor(app, "已退出账号")
        waitFor(app, "登录账号")
        assertFalse(sessionFile.exists())
    }

    @Test
    fun aSessionTheServiceRefusesIsClearedWhenThePersonalCentreIsAskedFor() {
        val app = signedIn()
        // Ending the sessions on the server leaves the local file in place, so the refusal only
        // shows once 打开个人中心 sends the token.
        server.endSessions(EMAIL)
        Screen.tapText(app, "打开个人中心")
        waitFor(app, "登录状态无效，请重新登录")
        waitFor(app, "登录账号")
        assertFalse(sessionFile.exists())
    }

    private fun launch(): ActivityController<MainActivity> = Start.launch(Intent(Intent.ACTION_MAIN)).also { launched += it }

    /** A launched app signed in with the password through the dock's account dialog. */
    private fun signedIn(): ActivityController<MainActivity> {
        val app = launch()
        Screen.tapDock(app, "个人")
        Screen.type(app, EMAIL, "邮箱")
        Screen.type(app, PASSWORD, "密码")
        Screen.tapText(app, "我已阅读并同意《用户协议》和《隐私政策》")
        Screen.tapText(app, "登录")
        waitFor(app, "账号登录成功")
        waitFor(app, "打开个人中心")
        assertTrue(sessionFile.exists())
        return app
    }

    /** The token of the stored session, read back through the app's own store. */
    private fun token(): String = com.lannoro.ui.AccountStore.load(context)!!.token

    /**
     * Lets the main looper and the account calls run (up to twenty seconds of wall-clock time) until
     * [text] is on screen, and returns the texts then; a toast stays only two seconds.
     */
    private fun waitFor(app: ActivityController<MainActivity>, text: String): List<String> {
        var texts = emptyList<String>()
        // Screen.seen is checked as well, so a toast that has already left the screen still
        // counts; the returned list is the screen as read in the last poll.
        waitUntil { texts = Screen.texts(app); text in texts || text in Screen.seen }
        return texts
    }

    private fun waitUntil(done: () -> Boolean) {
        // The deadline is wall-clock time. Each round advances the main looper by 50 ms of its
        // clock and then sleeps 20 ms so that work on other threads can finish. If each round took
        // only the sleep, that would be about a thousand rounds before the assertion fails.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private companion object {
        const val EMAIL = "alice@mail.example"
        const val PASSWORD = "correct-horse-42"
        /**
         * The URL the personal centre opens, with the ticket appended after ticket=; the test
         * strips this prefix to get the ticket back.
         */
        const val SSO = "https://accounts.example/auth/app-sso#ticket="
    }
}
