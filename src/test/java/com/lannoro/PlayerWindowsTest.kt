package com.lannoro

import android.app.Notification
import android.app.NotificationManager
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ServiceInfo
import app.core.PlayerBridge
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
    fun theFullscreenPlayerActivityOpensAndClosesBack() {
        Start.launch(Intent(Intent.ACTION_MAIN))
        val open = mutableListOf<Boolean>()
        Start.onMain {
            val fullscreen = Robolectric.buildActivity(PlayerFullscreenActivity::class.java).setup()
            open += PlayerFullscreenActivity.isOpen()
            PlayerFullscreenActivity.close(false)
            open += fullscreen.get().isFinishing
            fullscreen.destroy()
            open += PlayerFullscreenActivity.isOpen()
        }
        assertEquals(listOf(true, true, false), open)
        assertTrue(PlayerFullscreenActivity.lastClosedAtMs > 0)
    }

    @Test
    fun theKeepAliveServiceRunsInTheForegroundWithItsNotificationUntilStopped() {
        val application = RuntimeEnvironment.getApplication()
        val seen = mutableListOf<Any?>()
        Start.onMain {
            // Android starts the service as the player asks it to.
            val service = Robolectric.buildService(PlayerKeepAliveService::class.java).create().startCommand(0, 1).get()
            val notification = shadowOf(service).lastForegroundNotification!!
            val manager = application.getSystemService(NotificationManager::class.java)!!
            seen += notification.extras.getCharSequence("android.title").toString()
            seen += notification.flags and Notification.FLAG_ONGOING_EVENT != 0
            seen += manager.getNotificationChannel(notification.channelId).importance
            seen += service.foregroundServiceType
            PlayerKeepAliveService.stop(application)
            seen += shadowOf(application).nextStoppedService.component!!.className
        }
        assertEquals(
            listOf("卡片浏览器", true, NotificationManager.IMPORTANCE_LOW, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, PlayerKeepAliveService::class.java.name),
            seen,
        )
    }
}
