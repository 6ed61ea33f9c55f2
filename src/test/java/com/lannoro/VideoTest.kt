/*
 * Drives MainActivity's video features from a launched page, under Robolectric with the looper in
 * instrumentation-test mode. Media addresses the page requests become a chip and a chooser sheet,
 * the video dock lists videos from shared storage, a content URI shared from another app opens the
 * player, and the page's picture-in-picture and fullscreen hand the page's video to the native
 * player. Each test reads its outcome from two pieces of process-wide state: ModalSheetHost's
 * current request and PlayerController2's session state. Because they are reached statically and
 * not through the activity, closeThePlayer resets both after every test, and some tests also reset
 * them before they start.
 */
package com.lannoro

import android.content.Intent
import android.net.Uri
import app.core.LaunchSource
import app.core.ModalSheetHost
import app.core.PlayerController2
import app.core.PlayerSessionState
import app.core.ScreenMode
import com.lannoro.ui.PipBridge
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import com.lannoro.ui.Prefs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The video jobs, each from MainActivity as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class VideoTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * the launch below and the activity never starts an endless animation.
     */
    init {
        Screen.stopInfiniteAnimations()
    }

    private val page = "https://example.org/watch"
    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own activity,
     * opened with a VIEW intent on page.
     */
    private val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
    /**
     * The page's WebView, used to feed it requests and to read its Robolectric shadow.
     */
    private val web = Screen.webView(app)

    /** The request the player was opened with, as the player session holds it. */
    private fun playing(): String? = (PlayerController2.state.value as PlayerSessionState).media?.uriString

    @Test
    fun aSniffedVideoPlaysFromTheChipAndSeveralAreListedToChooseFrom() {
        // The signed query string stays part of the address; both asserts below compare the whole
        // string, query included.
        val clip = "https://cdn.example.org/v/clip.mp4?sig=1"
        Screen.request(web, clip)
        Start.settle()
        // With a single sniffed address the chip plays it directly, without a list.
        Screen.tapText(app, "嗅探到视频 · 播放")
        // The sheet host's request and the player session must both hold the sniffed address
        // unchanged.
        assertEquals(clip, ModalSheetHost.getCurrentRequest()?.uriString)
        assertEquals(clip, playing())

        // A stream goes before the files; the chip now opens the list.
        val live = "https://cdn.example.org/live/index.m3u8"
        Screen.request(web, live)
        Start.settle()
        // The chip label now carries a count, so it is found by its new text.
        Screen.tapText(app, "嗅探到 2 个媒体")
        val sheet = Screen.dialogTexts(app)
        assertTrue(sheet.contains("嗅探到的网页音视频（2）"))
        // indexOf gives -1 for a missing entry, so the range 0 until the mp4's index checks that
        // the HLS entry is shown and that it comes before the mp4.
        assertTrue(sheet.indexOf("HLS 流 · index.m3u8") in 0 until sheet.indexOf("视频 (mp4) · clip.mp4"))
        Screen.tapInDialog(app, "HLS 流 · index.m3u8", 500)
        assertEquals(live, playing())
        // Choosing an entry also closes the sheet.
        assertFalse(Screen.dialogTexts(app).contains("嗅探到的网页音视频（2）"))
    }

    @Test
    fun sniffingKeepsTwelveMediaAddressesSkipsAdsAndOtherKindsAndForgetsThemOnANewPage() {
        // An ad host, a script and a blob address: none of the three may count as sniffed media,
        // so no chip appears.
        Screen.request(web, "https://ad.doubleclick.net/x/ad.mp4")
        Screen.request(web, "https://example.org/app.js")
        Screen.request(web, "blob:https://example.org/1.mp4")
        Start.settle()
        assertFalse(Screen.texts(app).any { it.startsWith("嗅探到") })

        // Thirteen distinct mp4 addresses and then a repeat of the first: the chip reports 12, so
        // the list stops at twelve and the repeat adds nothing.
        for (i in 1..13) Screen.request(web, "https://cdn.example.org/v/$i.mp4")
        Screen.request(web, "https://cdn.example.org/v/1.mp4")
        Start.settle()
        assertTrue(Screen.texts(app).contains("嗅探到 12 个媒体"))

        // A new page starting, reported through the WebViewClient on the main thread, empties the
        // list and the chip goes away.
        Start.onMain { org.robolectric.Shadows.shadowOf(web).webViewClient.onPageStarted(web, "https://example.org/next", null) }
        Start.settle()
        assertFalse(Screen.texts(app).any { it.startsWith("嗅探到") })
    }

    /**
     * Whether [text] comes on screen within three seconds of wall-clock time: the library is read
     * off the main thread, and the page shows it at a later frame.
     */
    private fun shows(text: String): Boolean {
        // At most 30 rounds, each sleeping 50 ms of real time and then running the main looper 100
        // ms forward.
        repeat(30) {
            if (Screen.texts(app).contains(text)) return true
            Thread.sleep(50)
            Start.onMain { }
            // idleFor runs the main looper's tasks that fall due within the next 100 ms of its
            // clock, so frames posted with a delay get drawn.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        return false
    }

    /** Puts a video of [mb] megabytes, last changed at [seconds], at [path] in the device's shared storage. */
    private fun video(path: String, mb: Int, seconds: Long) = File(Environment.getExternalStorageDirectory(), path).apply {
        // mkdirs first, so nested paths such as DCIM/Camera exist before the write.
        parentFile!!.mkdirs()
        // mb shl 20 is mb × 1,048,576 bytes; for 3 that is 3,145,728 bytes, which the dock shows
        // as 3.0 MB.
        writeBytes(ByteArray(mb shl 20))
        // setLastModified takes milliseconds, hence seconds × 1000.
        setLastModified(seconds * 1000)
    }

    @Test
    fun theVideoDockListsTheDevicesVideosSortedGroupedSearchedAndPlaysOne() {
        video("Movies/海边旅行.mp4", 3, 1767312000) // 2026-01-02
        video("DCIM/Camera/猫咪.mp4", 1, 1772582400) // 2026-03-04
        // A text file next to the videos must not be listed, which is why the count stays at 2.
        File(Environment.getExternalStorageDirectory(), "Movies/说明.txt").writeText("not a video")
        // Grants video access up front, so the dock lists videos at once and shows no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO")

        Screen.tapDock(app, "视频")
        // The list is read off the main thread, so the test waits with shows instead of reading
        // the screen right away.
        assertTrue(shows("猫咪.mp4"))
        var texts = Screen.texts(app)
        assertTrue(texts.containsAll(listOf("本地视频", "2 个", "3.0 MB", "1.0 MB")))
        // Newest first; the other direction is kept in videoLibraryAsc.
        assertTrue(texts.indexOf("猫咪.mp4") < texts.indexOf("海边旅行.mp4"))
        // Tapping the order label flips the order and saves videoLibraryAsc as on.
        Screen.tapText(app, "降序 ↓")
        texts = Screen.texts(app)
        assertTrue(texts.indexOf("海边旅行.mp4") < texts.indexOf("猫咪.mp4"))
        assertEquals("on", Prefs.load(app.get())["videoLibraryAsc"])

        // Grouping goes all → by date → by folder, kept in videoLibraryGroup.
        Screen.tapText(app, "全部视频")
        // Grouped by date, the headers are the files' last-modified days.
        assertTrue(Screen.texts(app).containsAll(listOf("2026年1月2日", "2026年3月4日")))
        // The label names the current grouping; tapping it while it reads by date moves on to
        // folders, whose headers are the parent directory names.
        Screen.tapText(app, "按日期")
        assertTrue(Screen.texts(app).containsAll(listOf("Movies", "Camera")))
        assertEquals("folder", Prefs.load(app.get())["videoLibraryGroup"])

        // Typed text filters by file name, leaving one match and a count of 1.
        Screen.type(app, "猫")
        texts = Screen.texts(app)
        assertTrue(texts.contains("1 个") && texts.contains("猫咪.mp4") && !texts.contains("海边旅行.mp4"))

        Screen.tapText(app, "猫咪.mp4")
        val request = ModalSheetHost.getCurrentRequest()!!
        // The played address is a MediaStore item: dropping its last path segment leaves the
        // external video content URI.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Uri.parse(request.uriString.substringBeforeLast('/')))
        assertEquals(request.uriString, playing())
    }

    @Test
    fun withoutVideoAccessThePageAsksThenPointsToSettingsAndListsWhatAccessAllows() {
        // No video permission is granted here, so the dock shows the request text and button
        // instead of a list.
        video("Movies/海边旅行.mp4", 1, 1767312000)
        Screen.tapDock(app, "视频")
        assertTrue(Screen.texts(app).containsAll(listOf("列出本机视频需要访问视频的权限", "允许访问视频")))

        // The system asks; a denial it won't ask again for leaves the settings as the way.
        Screen.tapText(app, "允许访问视频")
        // Robolectric records the permission request the activity made.
        val asked = shadowOf(app.get()).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains("android.permission.READ_MEDIA_VIDEO"))
        // Feeds a denial of every requested permission back to the activity, as the system does
        // after the user refuses.
        Start.onMain {
            app.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        }
        Start.settle()
        assertTrue(Screen.texts(app).containsAll(listOf("视频访问已被拒绝，请在应用权限设置里允许", "打开应用权限设置")))
        Screen.tapText(app, "打开应用权限设置")
        // The settings button starts the app-details settings screen.
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)

        // Back from the settings with access to the selected videos only: the page lists them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        // The activity is taken through stop and restart, as on coming back from settings, and
        // afterwards the dock lists the video with only selected-media access.
        Start.onMain { app.pause().stop().restart().start().resume() }
        assertTrue(shows("海边旅行.mp4"))
    }

    @Test
    fun aVideoFromAnotherAppOpensInThePlayerKeepsItsGrantUntilTheFinishAndComesBackFromSavedState() {
        val file = Uri.parse("content://com.example.files/shared/clip.mp4")
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(file, "video/mp4")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        val other = Start.launch(view)
        val request = ModalSheetHost.getCurrentRequest()!!
        assertEquals(file.toString(), request.uriString)
        assertEquals(LaunchSource.EXTERNAL_FILE, request.origin)
        assertEquals(file.toString(), playing())
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Exactly one persisted permission is held, on this URI.
        assertEquals(listOf(file), resolver.persistedUriPermissions.map { it.uri })

        // The system takes the activity away with its state, and finishes it: the grant goes.
        val saved = Bundle()
        Start.onMain {
            // State is saved before finishing, so the bundle holds what a recreated activity would
            // be given.
            other.saveInstanceState(saved)
            other.get().finish()
            other.pause().stop().destroy()
        }
        // Finishing, not only destroying, releases the persisted grant and clears the current
        // request.
        assertTrue(resolver.persistedUriPermissions.isEmpty())
        assertNull(ModalSheetHost.getCurrentRequest())

        // Recreated from that state, the activity opens the same video again.
        Start.onMain { Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup(saved) }
        Start.settle()
        val restored = ModalSheetHost.getCurrentRequest()!!
        assertEquals(file.toString(), restored.uriString)
        assertEquals(LaunchSource.EXTERNAL_FILE, restored.origin)
        // The restored request keeps its origin and a one-item playlist of the same file.
        assertEquals(listOf(file.toString()), restored.playlist)
    }

    @Test
    fun theControlBarsPipButtonAndPageFullscreenHandThePagesVideoToTheNativePlayer() {
        // The 画中画 button right after a touch on the page: the playing video goes on in the mini player.
        Start.onMain {
            // The controller is process-wide, so a reset clears any session left by another test.
            PlayerController2.INSTANCE.reset()
            // The activity in front has the window focus, as on a device.
            app.windowFocusChanged(true)
            val now = android.os.SystemClock.uptimeMillis()
            // A finger-down on the page right before the bridge call; the next test shows that a
            // touch older than a second and a half is refused.
            web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            (shadowOf(web).getJavascriptInterface("LannoRoVideo") as PipBridge).pip(1280, 720)
        }
        Start.settle()
        // The bridge answers by asking the page for its video elements with a script.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("querySelectorAll('video')"))
        // The script's result comes back as a quoted JS string: address and position in ms,
        // separated by a bar.
        Start.onMain { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"https://cdn.example.org/v/clip.mp4|5000\"") }
        Start.settle()
        var request = ModalSheetHost.getCurrentRequest()!!
        assertEquals("https://cdn.example.org/v/clip.mp4", request.uriString)
        assertEquals(5000L, request.positionMs)
        assertEquals(LaunchSource.WEB_PAGE, request.origin)
        // The picture-in-picture path opens the player in MINI_HALF mode.
        assertEquals(ScreenMode.MINI_HALF, (PlayerController2.state.value as PlayerSessionState).displayMode)

        // Page fullscreen: the page's custom view ends and the player goes fullscreen from the page's time.
        var hidden = 0
        // Page fullscreen hands over a custom view, and its hide callback counts how often it is
        // called.
        Start.onMain { shadowOf(web).webChromeClient!!.onShowCustomView(View(app.get())) { hidden++ } }
        // The answer for fullscreen also carries the video's width and height after the position.
        Start.onMain { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"https://cdn.example.org/v/film.mp4|42000|1280|720\"") }
        Start.settle()
        request = ModalSheetHost.getCurrentRequest()!!
        assertEquals("https://cdn.example.org/v/film.mp4", request.uriString)
        assertEquals(42000L, request.positionMs)
        // The request carries the page controller it came from.
        assertEquals(Screen.controller(app), request.page)
        assertEquals(ScreenMode.FULLSCREEN, (PlayerController2.state.value as PlayerSessionState).displayMode)
        // The page's custom view is hidden exactly once, so the page leaves its own fullscreen.
        assertEquals(1, hidden)
    }

    @Test
    fun thePipButtonWantsATouchOfTheLastSecondAndAHalfAndFullscreenOfABlobStaysWithThePage() {
        // The object the page calls, registered on the WebView under LannoRoVideo.
        val pip = shadowOf(web).getJavascriptInterface("LannoRoVideo") as PipBridge
        Start.onMain {
            // No player open yet, as in a new process (an earlier test class may have opened one).
            PlayerController2.INSTANCE.reset()
            ModalSheetHost.setCurrentRequest(null)
            app.windowFocusChanged(true)
            // Window focus but no touch at all: this call must not start the video script.
            pip.pip(1280, 720)
        }
        Start.settle()
        Start.onMain {
            val now = android.os.SystemClock.uptimeMillis()
            web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        }
        // 1600 ms pass on the looper clock after the touch, beyond the second and a half the test
        // name allows, so the next call is refused.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        Start.onMain { pip.pip(1280, 720) }
        Start.settle()
        // orEmpty, since no script may have been run at all.
        assertFalse(shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("querySelectorAll('video')"))

        var hidden = 0
        Start.onMain { shadowOf(web).webChromeClient!!.onShowCustomView(View(app.get())) { hidden++ } }
        // An empty string answer leaves no address to hand over: the custom view still hides, but
        // no player opens.
        Start.onMain { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"\"") }
        Start.settle()
        assertEquals(1, hidden)
        assertNull(ModalSheetHost.getCurrentRequest())
        assertFalse((PlayerController2.state.value as PlayerSessionState).active)
    }

    @After
    fun closeThePlayer() = Start.onMain {
        PlayerController2.INSTANCE.reset()
        ModalSheetHost.setCurrentRequest(null)
    }
}
