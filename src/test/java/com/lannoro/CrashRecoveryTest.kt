package com.lannoro

import android.content.Intent
import android.os.Looper
import androidx.media3.common.util.Assertions
import app.core.CrashShield
import com.lannoro.ui.player.PlayerFullscreenActivity
import com.lannoro.ui.player.PlayerKeepAliveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowApplication
import java.time.Duration

/**
 * Crash recovery: CrashShield absorbs a main-thread crash of the player and
 * recreates MainActivity; LannoRoApp gives each process its WebView data-directory suffix.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class CrashRecoveryTest {
    init {
        Screen.stopInfiniteAnimations()
    }

    /** The recoveries of the last minute are the process's: each test starts without any. */
    @Before
    fun freshRecoveryHistory() {
        CrashShield.recentRecoveries.clear()
    }

    /** The media player's own state check fails, as a player fault does. */
    private fun playerCrash(): Throwable = runCatching { Assertions.checkState(false) }.exceptionOrNull()!!

    /**
     * Robolectric's looper catches a message's throwable itself and marks the main looper dead,
     * so the crash never leaves the message to reach the app's loop; here it goes where Android
     * sends a throwable that leaves the main thread: the default uncaught-exception handler, which
     * the app installed (CrashLogHandler).
     */
    private fun crashOnMain() = Start.onMain {
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), playerCrash())
    }

    @Test
    fun aPlayerCrashOnTheMainThreadIsAbsorbedAndMainActivityRecreated() {
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        // CrashShield takes the application's context once per process; this test's application
        // stands for that process.
        CrashShield.appContext = RuntimeEnvironment.getApplication()
        val before = app.get()
        // The fullscreen player activity is open.
        val fullscreen = mutableListOf<PlayerFullscreenActivity>()
        Start.onMain { fullscreen += Robolectric.buildActivity(PlayerFullscreenActivity::class.java).setup().get() }
        crashOnMain()
        Start.settle()
        // The player is torn down: its fullscreen activity closed and the keep-alive service stopped.
        assertTrue(fullscreen[0].isFinishing)
        assertEquals(PlayerKeepAliveService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService.component!!.className)
        assertNotSame(before, app.get())
        assertSame(app.get(), MainActivity.activityRef?.get())
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).contains("搜索或输入网址"))
    }

    @Test
    fun onlyPlayerCrashesOnTheMainThreadAreAbsorbedAndAtMostThreeAMinute() {
        Start.launch(Intent(Intent.ACTION_MAIN))
        val main = Looper.getMainLooper().thread
        // Off the main thread nothing is absorbed.
        assertEquals(false, CrashShield.INSTANCE.handle(Thread.currentThread(), playerCrash(), "test"))
        val absorbed = mutableListOf<Boolean>()
        Start.onMain {
            // A crash with no player frame, and an out-of-memory error even in the player.
            absorbed += CrashShield.INSTANCE.handle(main, IllegalStateException("page"), "looper")
            absorbed += CrashShield.INSTANCE.handle(main, OutOfMemoryError().apply { stackTrace = playerCrash().stackTrace }, "looper")
            // A player crash whose cause lies in the player.
            absorbed += CrashShield.INSTANCE.handle(main, RuntimeException(playerCrash()).apply { stackTrace = arrayOf() }, "looper")
            // Two more, then a fourth within the minute.
            repeat(3) { absorbed += CrashShield.INSTANCE.handle(main, playerCrash(), "looper") }
        }
        assertEquals(listOf(false, false, true, true, true, false), absorbed)
        // A minute later the first recoveries have aged out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        Start.onMain { absorbed += CrashShield.INSTANCE.handle(main, playerCrash(), "looper") }
        assertTrue(absorbed.last())
    }

    @Test
    fun eachProcessGetsItsWebViewDataDirectorySuffix() {
        val application = RuntimeEnvironment.getApplication()
        val suffix = Class.forName("android.webkit.WebViewFactory").getDeclaredMethod("getDataDirectorySuffix")
        suffix.isAccessible = true
        val given = mutableListOf<Any?>()
        for (process in listOf("com.lannoro", "com.lannoro:player.1")) {
            ShadowApplication.setProcessName(process)
            Start.onMain { application.onCreate() }
            given += suffix.invoke(null)
        }
        assertEquals(listOf("main", "player_1"), given)
    }
}
