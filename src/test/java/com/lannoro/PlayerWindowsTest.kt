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

/**
 * The player's windows outside the page (issue 20): picture-in-picture, the fullscreen player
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
}
