/*
 * Drives MainActivity under Robolectric through the dock's 标签组 page, tapping by visible text and
 * checking the result in LocalStore's workspaces after each step. Every test launches through
 * Start.launch and adds the controller to launched, so closeTheApp can take down each activity
 * still alive. Infinite animations are stopped before each test and allowed again after it. The
 * drag test bypasses the Screen taps: it sends raw MotionEvents to the decor view, sleeping real
 * time for the long press before idling the main looper.
 */
package com.lannoro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.Workspace
import com.lannoro.ui.LocalStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile

/** Tab groups (标签组), from the dock's 标签组 page of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class TabGroupsTest {
    private val a = "https://example.org/a"
    private val b = "https://example.org/b"
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every controller a test starts, whether directly or through twoTabs, so the teardown can
     * destroy it.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun noInfiniteAnimations() {
        Screen.stopInfiniteAnimations()
    }

    @After
    fun closeTheApp() {
        // Runs on the main thread and skips activities that are already destroyed, so each
        // controller is taken through pause, stop and destroy at most once.
        launched.forEach { app -> Start.onMain { if (!app.get().isDestroyed) app.pause().stop().destroy() } }
        Screen.allowInfiniteAnimations()
    }

    /** The app on page [a] with page [b] in a second tab. */
    private fun twoTabs(): ActivityController<MainActivity> {
        // The VIEW intent loads a in the first tab; the later intent for b arrives after 新标签页 has
        // opened a blank tab, which is why a group made from this window holds [a, b].
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(a))).also { launched += it }
        Screen.tapDock(app, "窗口")
        Screen.tapInDialog(app, "新标签页")
        Start.onMain { app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(b))) }
        Start.settle()
        return app
    }

    /**
     * The store's list is cast without a check; the tests only read name and urls from the
     * entries.
     */
    @Suppress("UNCHECKED_CAST")
    private fun groups() = LocalStore.data.workspaces as List<Workspace>

    @Test
    fun aGroupIsCreatedRenamedFilledOpenedAndDeleted() {
        val app = twoTabs()
        Screen.tapDock(app, "标签组")
        Screen.tapText(app, "新建")
        Screen.typeInDialog(app, "读物")
        Screen.tapInDialog(app, "确定", 500)
        // The new group is filled from the window's open tabs, so the toast reports 2 and the urls
        // keep tab order.
        assertTrue(Screen.seen.contains("已新建「读物」（2 个标签）"))
        assertEquals(listOf(a, b), groups().single().urls)

        Screen.tapText(app, "重命名")
        Screen.typeInDialog(app, "资料")
        Screen.tapInDialog(app, "确定")
        assertEquals("资料", groups().single().name)

        // Inside the group: remove an address, then add the window's pages back.
        Screen.tapText(app, "进入")
        // 删除 inside the group removes a, leaving [b]; 加入当前页（2） then adds the window's pages, and
        // the result [b, a] shows that b is not added twice and that a goes to the end.
        Screen.tapText(app, "删除")
        assertEquals(listOf(b), groups().single().urls)
        Screen.tapText(app, "加入当前页（2）")
        assertEquals(listOf(b, a), groups().single().urls)

        // 全部打开: the first address in this tab, the others in new tabs.
        Screen.tapText(app, "全部打开")
        assertEquals(a, shadowOf(Screen.webView(app)).lastLoadedUrl)
        Screen.tapDock(app, "窗口")
        // Each tab card in the 窗口 sheet carries one ×, so counting them counts the open tabs after
        // 全部打开.
        assertEquals(3, Screen.dialogTexts(app).count { it == "×" })
        // 新标签页 also closes the sheet, which leaves the dock free for the next tap.
        Screen.tapInDialog(app, "新标签页")

        // Deleting asks first.
        Screen.tapDock(app, "标签组")
        Screen.tapText(app, "删除")
        // The first 删除 only opens a confirmation; the group is removed only by the dialog's 删除.
        Screen.tapInDialog(app, "删除", 500)
        assertTrue(Screen.seen.contains("已删除"))
        assertTrue(groups().isEmpty())
    }

    @Test
    fun anEmptyGroupSaysSoWhenOpened() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN)).also { launched += it }
        // The empty group is added on the main thread before the 标签组 page opens, so the page lists
        // it; both 一键打开 and 进入 then report that it is empty.
        Start.onMain { LocalStore.addWorkspace("空组", emptyList()) }
        Screen.tapDock(app, "标签组")
        Screen.tapText(app, "一键打开", 500)
        assertTrue(Screen.seen.contains("「空组」还是空的，请先添加网址"))
        Screen.tapText(app, "进入")
        assertTrue(Screen.texts(app).contains("这个组还是空的。在网页上快速上滑「标签组」图标即可加入，或点下面的「加入当前页」。"))
    }

    @Test
    fun aGroupIsExportedAsAZipFile() {
        val app = twoTabs()
        Start.onMain { LocalStore.addWorkspace("读物", listOf(a, b)) }
        Screen.tapDock(app, "标签组")
        Screen.tapText(app, "进入")
        Screen.tapText(app, "导出")
        // 导出 asks for a document to be created instead of writing a file directly; the shadow
        // activity holds that request for the test to answer.
        val request = shadowOf(app.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val name = request.intent.getStringExtra(Intent.EXTRA_TITLE)!!
        // The title must be the fixed prefix, a run of digits and .zip; the name is the assertion
        // message, so a mismatch shows it.
        assertTrue(name, Regex("卡片浏览器-标签组-\\d+\\.zip").matches(name))

        val file = File(context.cacheDir, name)
        // Answering the request with a file: URI in the cache dir makes the app write the zip
        // there; settle lets that write finish before the file is opened.
        Start.onMain { shadowOf(app.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
        Start.settle()
        ZipFile(file).use { zip ->
            val json = JSONObject(zip.getInputStream(zip.getEntry("tabgroup.json")).readBytes().toString(Charsets.UTF_8))
            assertEquals("读物", json.getString("name"))
            assertEquals(listOf(a, b), (0 until 2).map { json.getJSONArray("urls").getString(it) })
        }
    }

    @Test
    fun aLongPressDragMovesAGroupDown() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN)).also { launched += it }
        Start.onMain {
            LocalStore.addWorkspace("一组", listOf(a))
            LocalStore.addWorkspace("二组", listOf(b))
        }
        Screen.tapDock(app, "标签组")
        var x = 0f
        var y = 0f
        var height = 0f
        Start.onMain {
            // The node whose Text holds 一组 is the first card's title; its window bounds give the
            // touch point and the card height.
            val title = Screen.nodes(app).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "一组" } == true }
            val bounds = title.boundsInWindow
            x = bounds.center.x
            y = bounds.center.y
            // The card holds its title, its count and a row of chips.
            height = bounds.height * 6
        }
        val view = app.get().window.decorView
        // One down time is shared by every event, so they form a single gesture.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, atY: Float) = Start.onMain {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, atY, 0))
        }
        send(MotionEvent.ACTION_DOWN, y)
        // The long press is timed by a coroutine delay, which waits in real time.
        Thread.sleep(900)
        // The sleep lets the real-time delay pass; idleFor then runs what it posted on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // Ten moves of height / 5 each take the finger to y + 2 × height, past the second card,
        // with 20 ms of looper time after each move.
        for (step in 1..10) {
            send(MotionEvent.ACTION_MOVE, y + height * step / 5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_UP, y + height * 2)
        Start.settle()
        // The drop reorders the stored workspaces, so 二组 comes first.
        assertEquals(listOf("二组", "一组"), groups().map { it.name })
    }
}
