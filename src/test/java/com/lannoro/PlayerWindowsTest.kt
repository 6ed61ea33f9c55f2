package com.lannoro

import android.app.Notification
import android.app.NotificationManager
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.provider.Settings
import app.core.PlayerBridge
import app.core.PlayerController2
import app.core.PlayerSessionState
import com.lannoro.ui.player.PlayerFullscreenActivity
import com.lannoro.ui.player.PlayerKeepAliveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowSettings
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import app.core.ScreenMode
import app.core.PlayerFloatWindow
import app.core.PlayerLocation
import android.view.WindowManager
import com.lannoro.ui.PipBridge
import com.lannoro.ui.Prefs
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.roundToInt
import org.junit.After

/**
 * The player's windows outside the page: picture-in-picture, the fullscreen player
 * activity and the keep-alive service.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class PlayerWindowsTest {
    init {
        Screen.stopInfiniteAnimations()
    }

    @Test
    fun pictureInPictureModeIsKeptInThePlayerBridge() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        val modes = mutableListOf<Boolean>()
        for (inPip in listOf(true, false)) {
            Start.onMain {
                val activity = app.get()
                if (inPip) activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                // The system tells the activity once its window has changed mode.
                activity.onPictureInPictureModeChanged(inPip, activity.resources.configuration)
                modes += PlayerBridge.pipMode.value
            }
        }
        assertEquals(listOf(true, false), modes)
    }

    @Test
    fun theFullscreenActivityShowsThePlayingVideoOverTheStoppedAppAndClosingGivesItBack() {
        val (app, _) = pageVideoInTheMiniWindow()
        val seen = mutableListOf<Any?>()
        Start.onMain {
            val player = PlayerController2.playbackService!!
            val inApp = player.textureView
            // Android opens the activity over the browser, which stops behind it and lets it play on.
            val fullscreen = Robolectric.buildActivity(PlayerFullscreenActivity::class.java).setup()
            app.pause().stop()
            seen += player.textureView === fullscreen.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            seen += player.isPlaying
            // Closed, it finishes, and the browser comes back with the video in its own view.
            PlayerFullscreenActivity.close(false)
            seen += fullscreen.get().isFinishing
            fullscreen.pause().stop().destroy()
            app.restart().resume()
            seen += player.textureView === inApp
            seen += player.isPlaying
        }
        assertEquals(listOf(true, true, true, true, true), seen)
    }

    @Test
    fun theKeepAliveServiceRunsInTheForegroundWithItsNotificationAndStopsWithThePlayer() {
        // A video from another app plays in the player.
        val video = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://com.example.files/shared/clip.mp4"), "video/mp4")
        val app = Start.launch(video)
        assertTrue((PlayerController2.state.value as PlayerSessionState).active)
        val application = RuntimeEnvironment.getApplication()
        val seen = mutableListOf<Any?>()
        Start.onMain {
            // Android starts the service as the player asks it to, and the video goes on fullscreen.
            val service = Robolectric.buildService(PlayerKeepAliveService::class.java).create().startCommand(0, 1).get()
            val notification = shadowOf(service).lastForegroundNotification!!
            val manager = application.getSystemService(NotificationManager::class.java)!!
            seen += notification.extras.getCharSequence("android.title").toString()
            seen += notification.flags and Notification.FLAG_ONGOING_EVENT != 0
            seen += manager.getNotificationChannel(notification.channelId).importance
            seen += service.foregroundServiceType
            val fullscreen = Robolectric.buildActivity(PlayerFullscreenActivity::class.java).setup().get()
            seen += PlayerFullscreenActivity.isOpen()
            // The user leaves the browser for good: the player ends, and the service and the
            // fullscreen activity with it.
            app.get().finish()
            app.pause().stop().destroy()
            seen += shadowOf(application).nextStoppedService.component!!.className
            seen += fullscreen.isFinishing
            seen += (PlayerController2.state.value as PlayerSessionState).active
        }
        assertEquals(
            listOf(
                "卡片浏览器", true, NotificationManager.IMPORTANCE_LOW, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                true, PlayerKeepAliveService::class.java.name, true, false,
            ),
            seen,
        )
    }

    @Test
    fun withoutTheOverlayPermissionTheFloatingPlayerSettingAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "设置")
        assertTrue(Screen.texts(app).contains("去授权 ›"))
        val shown = Screen.tapText(app, "悬浮窗播放", 100)
        assertTrue(shown.toString(), shown.contains("请允许“显示在其他应用上层”"))
        // The system's page for drawing over other apps opens for this app.
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertEquals("package:com.lannoro", asked.dataString)

        // The user allows it there and opens the settings again: the floating player is on, as
        // by default.
        ShadowSettings.setCanDrawOverlays(true)
        Screen.tapText(app, "‹")
        Screen.tapDock(app, "设置")
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("开 ›"))
    }

    /** No later test finds this class's player open. */
    @After
    fun closeThePlayer() = Start.onMain {
        PlayerFloatWindow.resetOverlay()
        PlayerController2.INSTANCE.reset()
    }

    /** A file of [seconds] of silence as 8 kHz 16-bit mono PCM in a WAV container. */
    private fun clip(seconds: Int): File {
        val samples = 8000 * seconds
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        data.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        return File(RuntimeEnvironment.getApplication().cacheDir, "window.wav").apply { writeBytes(data.array()) }
    }

    /** Lets the looper's clock run in small steps until the player is ready (10 s at most). */
    private fun awaitReady() {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            var ready = false
            Start.onMain { ready = PlayerController2.playbackService?.player?.playbackState == androidx.media3.common.Player.STATE_READY }
            if (ready) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        Start.settle()
    }

    /** The video view's bounds in the window, and the size of the area the player layer fills. */
    private fun videoBounds(app: org.robolectric.android.controller.ActivityController<MainActivity>): Rect {
        var bounds = Rect()
        Start.onMain {
            // The window lays out what changed as a frame would (Robolectric draws no frames).
            Screen.nodes(app)
            fun find(view: View): TextureView? = view as? TextureView
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            val video = find(app.get().window.decorView)!!
            val at = IntArray(2)
            video.getLocationInWindow(at)
            bounds = Rect(at[0], at[1], at[0] + video.width, at[1] + video.height)
        }
        return bounds
    }

    /** One finger on the window at ([x], [y]) of the window, moved by the given steps, then lifted. */
    private fun touch(app: org.robolectric.android.controller.ActivityController<MainActivity>, x: Float, y: Float, vararg steps: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        Start.onMain { app.get().window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0)) }
        var at = x to y
        for ((dx, dy) in steps) {
            at = at.first + dx to at.second + dy
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            Start.onMain {
                app.get().window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, at.first, at.second, 0))
            }
        }
        Start.onMain {
            app.get().window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.first, at.second, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Opens a page whose video the user sends to the mini window with the page's 画中画 button
     * right after a touch, and waits until the player is ready; returns the activity and the
     * bounds, in the window, of the area the player fills.
     */
    private fun pageVideoInTheMiniWindow(): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, Rect> {
        Start.onMain { PlayerController2.INSTANCE.reset() }
        val file = clip(60)
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/watch")))
        val web = Screen.webView(app)
        val area = Rect()
        Start.onMain {
            app.get().findViewById<View>(android.R.id.content)!!.getGlobalVisibleRect(area)
            app.windowFocusChanged(true)
            val now = SystemClock.uptimeMillis()
            web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            (shadowOf(web).getJavascriptInterface("LannoRoVideo") as PipBridge).pip(1280, 720)
        }
        Start.settle()
        Start.onMain { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"${Uri.fromFile(file)}|0\"") }
        awaitReady()
        return app to area
    }

    @Test
    fun thePagesVideoGoesOnInAMiniWindowThatMovesWhereDraggedAndDoubleTapSwitchesItsWidth() {
        val (app, area) = pageVideoInTheMiniWindow()

        // MINI_HALF: half the shorter side wide, 16:9, at the default place (0, 0.325 of the free space).
        val half = videoBounds(app)
        assertEquals(area.width() / 2, half.width())
        assertEquals((half.width() / 1.7777778f).roundToInt(), half.height())
        assertEquals(area.left, half.left)
        assertEquals(area.top + (0.325f * (area.height() - half.height())).roundToInt(), half.top)

        // A drag moves the window by as much, and the place it is let go at is kept.
        touch(app, half.left + 20f, half.top + 20f, 20f to 30f, 20f to 30f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val moved = videoBounds(app)
        // (The place is kept in whole pixels, so the window may settle a pixel off.)
        assertEquals(listOf(half.left + 40, half.width()), listOf(moved.left, moved.width()))
        assertEquals(half.top + 60f, moved.top.toFloat(), 1f)
        val kept = Prefs.load(RuntimeEnvironment.getApplication())
        assertEquals(40f / (area.width() - half.width()), kept["videoMiniPosX"]!!.toFloat(), 0.001f)
        assertEquals((moved.top - area.top).toFloat() / (area.height() - half.height()), kept["videoMiniPosY"]!!.toFloat(), 0.01f)
        assertEquals("1.0", kept["videoMiniScale"])

        // A double tap switches to the full width (MINI_FULL) and another one back.
        val widths = mutableListOf<Int>()
        repeat(2) {
            val box = videoBounds(app)
            touch(app, box.left + 10f, box.top + 10f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            touch(app, box.left + 10f, box.top + 10f)
            Start.settle()
            val now = videoBounds(app)
            widths += now.width()
            assertEquals((now.width() / 1.7777778f).roundToInt(), now.height())
            widths += if ((PlayerController2.state.value as PlayerSessionState).displayMode == ScreenMode.MINI_FULL) 1 else 0
        }
        assertEquals(listOf(area.width(), 1, area.width() / 2, 0), widths)
    }

    @Test
    fun leavingTheAppHandsTheMiniWindowsVideoToTheFloatingWindowWithTheKeepAliveService() {
        ShadowSettings.setCanDrawOverlays(true)
        val (app, _) = pageVideoInTheMiniWindow()
        val application = RuntimeEnvironment.getApplication()
        while (shadowOf(application).nextStartedService != null) Unit
        // The user leaves the app (home) while the video plays in the mini window.
        Start.onMain { app.userLeaving() }
        Start.settle()
        val seen = mutableListOf<Any?>()
        Start.onMain {
            val window = PlayerFloatWindow.overlayRoot!!
            seen += PlayerFloatWindow.isShowing()
            seen += (window.layoutParams as WindowManager.LayoutParams).type
            seen += (window.layoutParams as WindowManager.LayoutParams).width
            seen += PlayerController2.playbackService!!.textureView?.parent === window
            seen += PlayerController2.playbackService!!.player.isPlaying
            seen += (PlayerController2.state.value as PlayerSessionState).host
            seen += shadowOf(application).nextStartedService?.component?.className
        }
        assertEquals(
            listOf(
                true, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, application.resources.displayMetrics.widthPixels / 2,
                true, true, PlayerLocation.OVERLAY, PlayerKeepAliveService::class.java.name,
            ),
            seen,
        )
    }

    /** The video plays in the floating window: the mini window's video, handed over as the user leaves the app. */
    private fun videoInTheFloatingWindow(): org.robolectric.android.controller.ActivityController<MainActivity> {
        ShadowSettings.setCanDrawOverlays(true)
        val (app, _) = pageVideoInTheMiniWindow()
        Start.onMain { app.userLeaving() }
        Start.settle()
        return app
    }

    /** The floating window's place and size on the screen: x, y, width, height. */
    private fun windowPlace(): List<Int> {
        var place = listOf<Int>()
        Start.onMain {
            val params = PlayerFloatWindow.overlayRoot!!.layoutParams as WindowManager.LayoutParams
            place = listOf(params.x, params.y, params.width, params.height)
        }
        return place
    }

    /**
     * One finger on the floating window at screen point ([x], [y]), moved by the given steps and
     * lifted. The window lays out its views at its present size first, as a frame would.
     */
    private fun touchWindow(x: Float, y: Float, vararg steps: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Pair<Float, Float>) = Start.onMain {
            val root = PlayerFloatWindow.overlayRoot!!
            val params = root.layoutParams as WindowManager.LayoutParams
            root.measure(View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, params.width, params.height)
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.first, at.second, 0)
            // The window gets the point in its own coordinates; the raw point stays on the screen.
            event.offsetLocation(-params.x.toFloat(), -params.y.toFloat())
            root.dispatchTouchEvent(event)
        }
        var at = x to y
        send(MotionEvent.ACTION_DOWN, at)
        for ((dx, dy) in steps) {
            at = at.first + dx to at.second + dy
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            send(MotionEvent.ACTION_MOVE, at)
        }
        send(MotionEvent.ACTION_UP, at)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Taps the floating window's button described as [label]; while the controls are hidden, a
     * tap on the video shows them first.
     */
    private fun tapButton(label: String) {
        fun all(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
        fun button(): View = all(PlayerFloatWindow.overlayRoot!!).single { it.contentDescription == label }
        var shown = false
        Start.onMain { shown = button().isShown }
        if (!shown) {
            val (x, y, w, h) = windowPlace()
            touchWindow(x + w / 2f, y + h / 2f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        var centre = 0f to 0f
        Start.onMain {
            val view = button()
            assertTrue("$label is hidden", view.isShown)
            val at = IntArray(2)
            view.getLocationInWindow(at)
            val (x, y) = windowPlace()
            centre = x + at[0] + view.width / 2f to y + at[1] + view.height / 2f
        }
        touchWindow(centre.first, centre.second)
    }

    @Test
    fun aDragMovesTheFloatingWindowAndKeepsItOnTheScreen() {
        videoInTheFloatingWindow()
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        val (x, y, width, height) = windowPlace()

        // Dragged off the buttons, the window follows the finger.
        touchWindow(x + width / 2f, y + height / 2f, 20f to 25f, 20f to 25f)
        assertEquals(listOf(x + 40, y + 50, width, height), windowPlace())

        // Dragged past the screen's edges, it stops at them.
        val (x2, y2) = windowPlace()
        touchWindow(x2 + width / 2f, y2 + height / 2f, 3000f to 3000f)
        assertEquals(listOf(metrics.widthPixels - width, metrics.heightPixels - height), windowPlace().take(2))
        touchWindow(metrics.widthPixels - width / 2f, metrics.heightPixels - height / 2f, -3000f to -3000f)
        assertEquals(listOf(0, 0), windowPlace().take(2))
        // Playback went on throughout.
        Start.onMain { assertTrue(PlayerController2.playbackService!!.player.isPlaying) }
    }

    @Test
    fun theResizeButtonSwitchesTheFloatingWindowBetweenHalfAndTheWholeWidthAt16To9() {
        videoInTheFloatingWindow()
        val screen = RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels
        val (_, y, width, height) = windowPlace()
        assertEquals(listOf(screen / 2, (screen / 2 / 1.7777778f).toInt()), listOf(width, height))

        // Wide: the whole (short) screen width, 16:9, about the same centre, so pushed back inside
        // the screen at the left.
        tapButton("半宽/满宽")
        val wide = windowPlace()
        assertEquals(listOf(0, y + height / 2 - wide[3] / 2, screen, (screen / 1.7777778f).toInt()), wide)
        // Half again, at the wide window's centre.
        tapButton("半宽/满宽")
        assertEquals(listOf(screen / 2 - width / 2, wide[1] + wide[3] / 2 - height / 2, width, height), windowPlace())
    }

    @Test
    fun closingTheFloatingWindowEndsThePlaybackAndTheKeepAliveService() {
        videoInTheFloatingWindow()
        val application = RuntimeEnvironment.getApplication()
        var window: View? = null
        Start.onMain { window = PlayerFloatWindow.overlayRoot }
        tapButton("关闭")
        Start.onMain {
            assertEquals(false, window!!.isAttachedToWindow)
            assertEquals(null, PlayerFloatWindow.overlayRoot)
            assertEquals(null, PlayerController2.playbackService)
            assertEquals(false, (PlayerController2.state.value as PlayerSessionState).active)
        }
        assertEquals(PlayerKeepAliveService::class.java.name, shadowOf(application).nextStoppedService.component!!.className)
    }

    @Test
    fun whenTheAppStopsTheMiniWindowsVideoGoesToTheFloatingWindowOrWithoutThePermissionPauses() {
        // Without the permission, the app stopping (no leave hint: another app came over it)
        // pauses the video and shows no window.
        ShadowSettings.setCanDrawOverlays(false)
        val (app, _) = pageVideoInTheMiniWindow()
        Start.onMain { app.pause().stop() }
        Start.settle()
        Start.onMain {
            assertEquals(null, PlayerFloatWindow.overlayRoot)
            assertEquals(false, PlayerController2.playbackService!!.player.isPlaying)
        }

        // With it, the video goes on in the floating window over the other app.
        Start.onMain { app.restart().resume() }
        ShadowSettings.setCanDrawOverlays(true)
        Start.onMain { PlayerController2.playbackService!!.play() }
        Start.settle()
        Start.onMain { app.pause().stop() }
        Start.settle()
        Start.onMain {
            assertTrue(PlayerFloatWindow.isShowing())
            assertEquals(PlayerLocation.OVERLAY, (PlayerController2.state.value as PlayerSessionState).host)
            assertTrue(PlayerController2.playbackService!!.player.isPlaying)
        }
    }

    @Test
    fun comingBackToTheAppPlaysTheMiniWindowsVideoThatStoppingPausedButNotOneTheUserPaused() {
        ShadowSettings.setCanDrawOverlays(false)
        val (app, _) = pageVideoInTheMiniWindow()
        val playing = mutableListOf<Boolean>()
        fun isPlaying() = Start.onMain { playing += PlayerController2.playbackService!!.player.isPlaying }
        // Another app comes over the browser while the video plays: it pauses, and plays on as
        // the user comes back.
        isPlaying()
        Start.onMain { app.pause().stop() }
        Start.settle()
        isPlaying()
        Start.onMain { app.restart().resume() }
        Start.settle()
        isPlaying()
        // A video the user paused stays paused through the same round.
        Start.onMain { PlayerController2.playbackService!!.pause() }
        Start.onMain { app.pause().stop() }
        Start.settle()
        Start.onMain { app.restart().resume() }
        Start.settle()
        isPlaying()
        assertEquals(listOf(true, false, true, false), playing)
        assertEquals(PlayerLocation.IN_APP, (PlayerController2.state.value as PlayerSessionState).host)
        assertEquals(null, PlayerFloatWindow.overlayRoot)
    }

    @Test
    fun allowedToDrawOverOtherAppsWhileAwayTheMiniWindowsVideoGoesToTheFloatingWindowOnReturnStillPaused() {
        ShadowSettings.setCanDrawOverlays(false)
        val (app, _) = pageVideoInTheMiniWindow()
        Start.onMain { app.pause().stop() }
        Start.settle()
        // Away, the user allows the browser to draw over other apps, then comes back.
        ShadowSettings.setCanDrawOverlays(true)
        Start.onMain { app.restart().resume() }
        Start.settle()
        Start.onMain {
            assertTrue(PlayerFloatWindow.isShowing())
            assertEquals(PlayerLocation.OVERLAY, (PlayerController2.state.value as PlayerSessionState).host)
            assertEquals(PlayerFloatWindow.overlayRoot, PlayerController2.playbackService!!.textureView?.parent)
            assertEquals(false, PlayerController2.playbackService!!.player.isPlaying)
        }
    }

    @Test
    fun theFloatingWindowNeedsThePermissionAndItsExpandIsTakenForTenSeconds() {
        // Without the permission to draw over other apps, leaving keeps the video in the app.
        ShadowSettings.setCanDrawOverlays(false)
        val (app, _) = pageVideoInTheMiniWindow()
        Start.onMain { app.userLeaving() }
        Start.settle()
        assertEquals(null, PlayerFloatWindow.overlayRoot)
        assertEquals(PlayerLocation.IN_APP, (PlayerController2.state.value as PlayerSessionState).host)

        // With it, the window takes the video; expanding it brings the app back with the video at
        // the place it has reached, and the window and the keep-alive service go.
        ShadowSettings.setCanDrawOverlays(true)
        Start.onMain { app.userLeaving() }
        Start.settle()
        val application = RuntimeEnvironment.getApplication()
        var reached = 0L
        Start.onMain {
            reached = PlayerController2.playbackService!!.player.currentPosition
        }
        tapButton("展开")
        val expand = shadowOf(application).nextStartedActivity
        Start.onMain { app.newIntent(expand) }
        Start.settle()
        var request = (PlayerController2.state.value as PlayerSessionState)
        assertEquals(PlayerLocation.IN_APP, request.host)
        assertTrue("${request.media?.positionMs} < $reached", request.media!!.positionMs >= reached && reached > 0)
        assertEquals(false, PlayerFloatWindow.isShowing())
        assertEquals(PlayerKeepAliveService::class.java.name, shadowOf(application).nextStoppedService.component!!.className)

        // An expand the app only takes up more than ten seconds later is dropped: the window stays.
        Start.onMain { PlayerController2.showMiniHalf() }
        awaitReady()
        Start.onMain { app.userLeaving() }
        Start.settle()
        tapButton("展开")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500))
        val late = shadowOf(application).nextStartedActivity
        Start.onMain { app.newIntent(late) }
        Start.settle()
        request = (PlayerController2.state.value as PlayerSessionState)
        assertEquals(PlayerLocation.OVERLAY, request.host)
        assertTrue(PlayerFloatWindow.isShowing())
    }

    /** Taps the mini window once, so its controls and the resize handle at its corner show. */
    private fun showTheControls(app: org.robolectric.android.controller.ActivityController<MainActivity>) {
        val box = videoBounds(app)
        touch(app, box.left + 10f, box.top + 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Start.settle()
    }

    @Test
    fun theCornerHandleResizesTheMiniWindowAt16To9AndTheSizeIsKept() {
        val (app, area) = pageVideoInTheMiniWindow()
        val half = videoBounds(app)
        showTheControls(app)

        // The handle at the bottom-right corner dragged 60 px right: 60 px wider, 16:9, same place.
        touch(app, half.right - 6f, half.bottom - 6f, 20f to 0f, 20f to 0f, 20f to 0f)
        Start.settle()
        val wider = videoBounds(app)
        // (The session keeps the place as a fraction, so the window may settle a pixel off.)
        assertEquals(listOf(half.left, half.width() + 60), listOf(wider.left, wider.width()))
        assertEquals(half.top.toFloat(), wider.top.toFloat(), 1f)
        assertEquals((wider.width() / 1.7777778f).roundToInt(), wider.height())
        val kept = Prefs.load(RuntimeEnvironment.getApplication())
        assertEquals((half.width() + 60f) / half.width(), kept["videoMiniScale"]!!.toFloat(), 0.001f)
        assertEquals(ScreenMode.MINI_HALF, (PlayerController2.state.value as PlayerSessionState).displayMode)
    }

    @Test
    fun aResizeStopsAt120DpAndReachingTheRightEdgeMakesTheWindowFullWidth() {
        val (app, area) = pageVideoInTheMiniWindow()
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        val half = videoBounds(app)
        showTheControls(app)

        // Dragged far inwards, the window stops at 120 dp.
        touch(app, half.right - 6f, half.bottom - 6f, -60f to 0f, -60f to 0f)
        Start.settle()
        val smallest = videoBounds(app)
        assertEquals(listOf(half.left, (120 * density).roundToInt()), listOf(smallest.left, smallest.width()))

        // Dragged out to the right edge, it becomes the full-width window (MINI_FULL).
        touch(app, smallest.right - 6f, smallest.bottom - 6f, 60f to 0f, 60f to 0f, 60f to 0f, 60f to 0f)
        Start.settle()
        val full = videoBounds(app)
        assertEquals(ScreenMode.MINI_FULL, (PlayerController2.state.value as PlayerSessionState).displayMode)
        assertEquals(listOf(area.left, area.width()), listOf(full.left, full.width()))
    }

    @Test
    fun turningTheDeviceRefitsTheMiniWindowKeepingItsSizeAndItsHeightInProportion() {
        val (app, area) = pageVideoInTheMiniWindow()
        val before = videoBounds(app)
        RuntimeEnvironment.setQualifiers("+land")
        Start.onMain { app.configurationChange(android.content.res.Configuration(RuntimeEnvironment.getApplication().resources.configuration)) }
        Start.settle()
        val turned = Rect()
        Start.onMain { app.get().findViewById<View>(android.R.id.content)!!.getGlobalVisibleRect(turned) }
        videoBounds(app)
        Start.settle()
        val after = videoBounds(app)
        assertTrue("$area -> $turned", turned.width() > turned.height())
        // Same width; the top moves with the area's height, and the session keeps the new place.
        val top = (before.top - area.top).toFloat() / area.height() * turned.height()
        assertEquals(listOf(before.width(), before.left), listOf(after.width(), after.left))
        assertEquals(turned.top + top, after.top.toFloat(), 1f)
        val kept = Prefs.load(RuntimeEnvironment.getApplication())
        assertEquals(top / (turned.height() - after.height()), kept["videoMiniPosY"]!!.toFloat(), 0.01f)
    }

    @Test
    fun theNextMiniWindowOpensWhereTheLastOneWasLeft() {
        val application = RuntimeEnvironment.getApplication()
        Prefs.save(application, "videoMiniPosX", "0.5")
        Prefs.save(application, "videoMiniPosY", "0.1")
        val (app, area) = pageVideoInTheMiniWindow()
        val box = videoBounds(app)
        assertEquals(area.left + (0.5f * (area.width() - box.width())).roundToInt(), box.left)
        assertEquals(area.top + (0.1f * (area.height() - box.height())).roundToInt(), box.top)
    }

    @Test
    fun aFloatingWindowLeftStandingOverTheInAppFullscreenIsRemovedUnlessInPictureInPicture() {
        // A video from another app plays fullscreen in the app, and a floating window from an
        // earlier handoff still stands.
        val video = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(clip(30)), "video/mp4")
        val app = Start.launch(video)
        awaitReady()
        Start.onMain {
            val context = app.get().applicationContext
            val window = android.widget.FrameLayout(context)
            context.getSystemService(WindowManager::class.java)!!.addView(
                window,
                WindowManager.LayoutParams(160, 90, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, android.graphics.PixelFormat.TRANSLUCENT),
            )
            PlayerFloatWindow.overlayRoot = window
        }
        val showing = mutableListOf<Boolean>()
        // In picture-in-picture the window is left alone; back in the app it goes after three
        // checks 0.7 s apart (the checks wait on the coroutines' clock, which is the real one).
        for (inPip in listOf(true, false)) {
            Start.onMain { PlayerBridge.pipMode.value = inPip }
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            Start.onMain { showing += PlayerFloatWindow.isShowing() }
        }
        assertEquals(listOf(true, false), showing)
    }

    // The floating window.

    @Test
    fun withoutThePermissionTheStoppedAppAsksForItOnReturnAndItsButtonOpensTheSystemPage() {
        ShadowSettings.setCanDrawOverlays(false)
        val application = RuntimeEnvironment.getApplication()
        val (app, _) = pageVideoInTheMiniWindow()
        // Another app comes over this one: the video pauses, and back in the app the prompt shows.
        Start.onMain { app.pause().stop() }
        Start.settle()
        Start.onMain { app.restart().resume() }
        Start.settle()
        val prompt = Screen.dialogTexts(app)
        assertTrue(prompt.toString(), prompt.contains("想让小窗悬浮到桌面上？"))
        assertTrue(prompt.toString(), prompt.any { it.startsWith("现在小窗只能悬浮在卡片浏览器上面。") && it.endsWith("不开启也不影响现在这样在浏览器里用小窗。") })
        // 知道了 only closes it.
        Screen.tapInDialog(app, "知道了", 500)
        assertEquals(emptyList<String>(), Screen.dialogTexts(app))
        assertEquals(null, shadowOf(application).nextStartedActivity)

        // The next time, on a Xiaomi device, it tells of the extra setting there; 去开启 closes it
        // and opens the system page for drawing over other apps.
        org.robolectric.shadows.ShadowBuild.setManufacturer("Xiaomi")
        Start.onMain { app.pause().stop() }
        Start.settle()
        Start.onMain { app.restart().resume() }
        Start.settle()
        assertTrue(Screen.dialogTexts(app).toString(), Screen.dialogTexts(app).any { it.endsWith("还要在应用详情里打开「后台弹出界面」，小窗才能在其他应用上方弹出。") })
        Screen.tapInDialog(app, "去开启", 500)
        assertEquals(emptyList<String>(), Screen.dialogTexts(app))
        val asked = shadowOf(application).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertEquals("package:com.lannoro", asked.dataString)
    }

    @Test
    fun theFloatingWindowsSpeedButtonStepsToTheNextSpeedAndWrapsToTheSlowest() {
        videoInTheFloatingWindow()
        fun speed(): Pair<Float, List<String>> {
            var seen = 0f to listOf<String>()
            Start.onMain {
                fun all(view: View): List<View> =
                    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
                val texts = all(PlayerFloatWindow.overlayRoot!!).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
                seen = PlayerController2.playbackService!!.player.playbackParameters.speed to texts.filter { it.endsWith("x") }
            }
            return seen
        }
        assertEquals(1f to listOf("1x"), speed())
        tapButton("倍速")
        assertEquals(1.25f to listOf("1.25x"), speed())
        // After the fastest choice (3x) comes the slowest.
        repeat(4) { tapButton("倍速") }
        assertEquals(0.5f to listOf("0.5x"), speed())
    }

    @Test
    fun theMiniWindowsExpandButtonTakesThePlayingVideoBackToTheFullscreenPlayerAndTheNextMiniWindowOpensAtHalfWidth() {
        val (app, area) = pageVideoInTheMiniWindow()
        val half = videoBounds(app)
        // The window made wider first (60 px at its corner handle), then played on for a while.
        showTheControls(app)
        touch(app, half.right - 6f, half.bottom - 6f, 20f to 0f, 20f to 0f, 20f to 0f)
        Start.settle()
        assertEquals(half.width() + 60, videoBounds(app).width())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        var before = 0L
        Start.onMain { before = PlayerController2.playbackService!!.player.currentPosition }

        // 展开: the same video goes on in the fullscreen player, playing, from where it was.
        Screen.tapText(app, "展开")
        val seen = mutableListOf<Any?>()
        var after = 0L
        Start.onMain {
            val session = PlayerController2.state.value as PlayerSessionState
            seen += session.displayMode
            seen += session.host
            seen += PlayerController2.playbackService!!.player.isPlaying
            after = PlayerController2.playbackService!!.player.currentPosition
        }
        val full = videoBounds(app)
        seen += full.width() to full.height()
        assertEquals(listOf(ScreenMode.FULLSCREEN, PlayerLocation.IN_APP, true, area.width() to area.height()), seen)
        assertTrue("$before -> $after", before > 0 && after >= before && after < before + 1000)

        // The page's 画中画 again: the next mini window opens at the MINI_HALF width the expand
        // left (half the area's shorter side, 16:9), with its controls hidden.
        val web = Screen.webView(app)
        Start.onMain {
            val now = SystemClock.uptimeMillis()
            web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            (shadowOf(web).getJavascriptInterface("LannoRoVideo") as PipBridge).pip(1280, 720)
        }
        Start.settle()
        Start.onMain { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"${Uri.fromFile(clip(60))}|0\"") }
        awaitReady()
        val next = videoBounds(app)
        assertEquals(listOf(area.width() / 2, (area.width() / 2 / 1.7777778f).roundToInt()), listOf(next.width(), next.height()))
        assertEquals(ScreenMode.MINI_HALF, (PlayerController2.state.value as PlayerSessionState).displayMode)
        assertEquals("1.0", Prefs.load(RuntimeEnvironment.getApplication())["videoMiniScale"])
        assertTrue(Screen.texts(app).toString(), "展开" !in Screen.texts(app))
    }
}
