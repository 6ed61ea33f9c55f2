package com.lannoro

import android.content.Intent
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import app.core.PlayerController2
import com.lannoro.ui.Prefs
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.shadow.api.Shadow
import android.media.session.MediaSession
import android.os.SystemClock
import android.media.AudioManager
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPowerManager

/**
 * The in-app player: a video opened in the app plays in the player layer through
 * the player's own code, on the device's media engine; the audio output's stand-in plays the sound.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(shadows = [VideoPlayerTest.SessionService::class])
class VideoPlayerTest {
    init {
        Screen.stopInfiniteAnimations()
        // The player is the process's: each test starts one of its own, on this test's devices.
        Start.onMain { PlayerController2.INSTANCE.reset() }
    }

    /** No later test finds this test's player open. */
    @After
    fun closeThePlayer() = Start.onMain { PlayerController2.INSTANCE.reset() }

    /** The system's media session service as it holds a session's state: the last one published. */
    @Implements(MediaSession::class)
    class SessionService : ShadowMediaSession() {
        var state: PlaybackState? = null

        @Implementation
        fun setPlaybackState(state: PlaybackState?) {
            this.state = state
        }
    }

    /** The state the player's media session published last. */
    private fun published(): PlaybackState {
        var state: PlaybackState? = null
        Start.onMain { state = Shadow.extract<SessionService>(PlayerController2.playbackService!!.mediaSession).state }
        return state!!
    }

    /** A file of [seconds] of silence as 8 kHz 16-bit mono PCM in a WAV container. */
    private fun clip(seconds: Int): File {
        val samples = 8000 * seconds
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        data.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        return File(RuntimeEnvironment.getApplication().cacheDir, "clip.wav").apply { writeBytes(data.array()) }
    }

    /** A file of [seconds] of silence as 8 kHz 16-bit mono PCM in a WAV container, at [path] in the device's shared storage. */
    private fun episode(path: String, seconds: Int, modified: Long) = File(android.os.Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(clip(seconds).readBytes())
        setLastModified(modified * 1000)
    }

    /** Waits (three seconds of wall-clock time at most) until [app] shows [text]: the library is read off the main thread. */
    private fun awaitText(app: org.robolectric.android.controller.ActivityController<MainActivity>, text: String) {
        repeat(30) {
            if (Screen.texts(app).contains(text)) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Opens [file] from another app, as a video, in the player. */
    private fun open(file: File) = Start.launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4"))

    /** The player's [read] once [done] holds, letting the looper's clock and the engine's threads run (10 s at most). */
    private fun <T> awaitPlayer(read: (Player) -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            var value: T? = null
            Start.onMain { value = read(PlayerController2.playbackService!!.player) }
            @Suppress("UNCHECKED_CAST")
            if (done(value as T) || System.currentTimeMillis() > end) return value as T
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Lets [millis] of the looper's clock pass in small steps, giving the engine's threads time. */
    private fun play(millis: Long) {
        repeat((millis / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(15)
        }
    }

    @Test
    fun aLocalVideoOpensPlaysPausesAndSeeksAndTheMediaSessionFollows() {
        val app = open(clip(10))
        assertEquals(Player.STATE_READY, awaitPlayer({ it.playbackState }) { it == Player.STATE_READY })
        assertEquals(10000L, awaitPlayer({ it.duration }) { it == 10000L })
        assertTrue(awaitPlayer({ it.isPlaying }) { it })

        // It plays: the position moves with the clock, and the layer shows it.
        val start = awaitPlayer({ it.currentPosition }) { true }
        play(2000)
        val later = awaitPlayer({ it.currentPosition }) { true }
        assertTrue("$start -> $later", later - start in 500..2000)
        Start.settle()
        showControls(app)
        assertTrue(Screen.texts(app).any { it.matches(Regex("0:0[1-9] / 0:10")) })
        assertEquals(PlaybackState.STATE_PLAYING, published().state)

        // 暂停 stops it where it is; the session says paused.
        Screen.tapText(app, "暂停")
        assertFalse(awaitPlayer({ it.isPlaying }) { !it })
        val paused = awaitPlayer({ it.currentPosition }) { true }
        play(1000)
        assertEquals(paused, awaitPlayer({ it.currentPosition }) { true })
        assertEquals(PlaybackState.STATE_PAUSED, published().state)
        assertTrue(Screen.texts(app).contains("播放"))

        // The slider seeks: to the middle is 0:05.
        Start.onMain {
            val slider = Screen.nodes(app).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            slider.config[SemanticsActions.SetProgress].action!!.invoke(0.5f)
        }
        assertEquals(5000L, awaitPlayer({ it.currentPosition }) { it == 5000L })
        Start.settle()
        assertTrue(Screen.texts(app).contains("0:05 / 0:10"))
        assertEquals(5000L, published().position)
    }

    @Test
    fun aSpeedChosenInThePlayerIsSavedAndTheNextVideoStartsAtIt() {
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        showControls(app)
        Screen.tapText(app, "倍速")
        Screen.tapText(app, "2.0x")
        assertEquals(2f, awaitPlayer({ it.playbackParameters.speed }) { it == 2f })
        Start.settle()
        showControls(app)
        assertTrue(Screen.texts(app).contains("2.0x"))
        assertEquals("2.0x", Prefs.load(RuntimeEnvironment.getApplication())["videoSpeedLast"])

        // The next video starts at the speed kept (videoSpeedKeep is on unless turned off).
        Start.onMain { PlayerController2.INSTANCE.reset() }
        val next = open(clip(5))
        assertEquals(Player.STATE_READY, awaitPlayer({ it.playbackState }) { it == Player.STATE_READY })
        assertEquals(2f, awaitPlayer({ it.playbackParameters.speed }) { true })
        showControls(next)
        assertTrue(Screen.texts(next).contains("2.0x"))
    }

    @Test
    fun aVideoWithAStoredPositionResumesThere() {
        val file = clip(10)
        val key = Uri.fromFile(file).toString()
        RuntimeEnvironment.getApplication().getSharedPreferences("video_resume", 0).edit().putLong("videoResume:$key", 6000L).commit()
        open(file)
        assertEquals(Player.STATE_READY, awaitPlayer({ it.playbackState }) { it == Player.STATE_READY })
        assertTrue(awaitPlayer({ it.currentPosition }) { true } >= 6000L)
        assertEquals("$key@6000", app.core.lastVideoKey)
    }

    @Test
    fun aFileThePlayerCannotReadShowsThePlayersErrorAndRetryPlaysItOnceItCan() {
        val junk = File(RuntimeEnvironment.getApplication().cacheDir, "junk.mp4").apply { writeBytes(ByteArray(4096) { (it * 31 + 7).toByte() }) }
        val app = open(junk)
        awaitPlayer({ it.playerError }) { it != null }
        Start.settle()
        assertTrue(Screen.texts(app).contains("这个视频打不开，文件可能损坏或格式暂不支持"))

        // The file becomes a playable clip; 重试 loads it again and it plays, the error gone.
        junk.writeBytes(clip(5).readBytes())
        Screen.tapText(app, "重试")
        assertEquals(Player.STATE_READY, awaitPlayer({ it.playbackState }) { it == Player.STATE_READY })
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        Start.settle()
        assertFalse(Screen.texts(app).contains("这个视频打不开，文件可能损坏或格式暂不支持"))
        assertFalse(Screen.texts(app).contains("重试"))
    }

    /** The view the player draws the picture on. */
    private fun picture(app: ActivityController<MainActivity>): TextureView {
        fun find(view: View): TextureView? = view as? TextureView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var found: TextureView? = null
        Start.onMain { found = find(app.get().window.decorView) }
        return found!!
    }

    /**
     * A finger on the player: down at the first point, through the others in steps of 20 ms of the
     * looper's clock, up at the last; points are fractions of the window's width and height.
     */
    private fun drag(app: ActivityController<MainActivity>, vararg points: Pair<Float, Float>) {
        var downTime = 0L
        points.forEachIndexed { index, (x, y) ->
            Start.onMain {
                val view = app.get().window.decorView
                if (index == 0) downTime = SystemClock.uptimeMillis()
                val action = when (index) {
                    0 -> MotionEvent.ACTION_DOWN
                    points.size - 1 -> MotionEvent.ACTION_UP
                    else -> MotionEvent.ACTION_MOVE
                }
                val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x * view.width, y * view.height, 0)
                view.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        Start.settle()
    }

    /** The size the picture is drawn at: the view's size scaled by its transform. */
    private fun drawn(app: ActivityController<MainActivity>): Pair<Float, Float> {
        var size = 0f to 0f
        Start.onMain {
            val view = picture(app)
            val values = FloatArray(9).also { view.getTransform(null).getValues(it) }
            size = view.width * values[android.graphics.Matrix.MSCALE_X] to view.height * values[android.graphics.Matrix.MSCALE_Y]
        }
        return size
    }

    /**
     * A tap in the middle of the picture, taken as one once no second tap follows: the wait for a
     * double tap runs on the coroutines' own timer, by the wall clock.
     */
    private fun tapPicture(app: ActivityController<MainActivity>) {
        drag(app, 0.5f to 0.4f, 0.5f to 0.4f)
        Thread.sleep(500)
        Start.settle()
    }

    @Test
    fun theAspectChosenUnderTheScreenButtonShapesThePictureAndIsSaved() {
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        Start.settle()
        val width = picture(app).width.toFloat()
        val height = picture(app).height.toFloat()
        // At first the picture fits whole, at 16:9 (the sound-only clip has no size of its own).
        assertEquals(width to width * 9 / 16, drawn(app))

        showControls(app)
        Screen.tapText(app, "画面")
        Screen.tapText(app, "铺满")
        assertEquals(width to height, drawn(app))
        assertEquals("stretch", Prefs.load(RuntimeEnvironment.getApplication())["videoAspect"])

        showControls(app)
        Screen.tapText(app, "画面")
        Screen.tapText(app, "裁切")
        assertEquals(height * 16 / 9, drawn(app).first, 1f)
        assertEquals(height, drawn(app).second, 1f)
        assertEquals("crop", Prefs.load(RuntimeEnvironment.getApplication())["videoAspect"])
    }

    @Test
    fun theSubtitleButtonSaysSoWhenTheVideoHasNoSubtitleTrack() {
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        Start.settle()
        showControls(app)
        assertTrue(Screen.tapText(app, "字幕", 500).contains("该视频没有字幕轨"))
    }

    @Test
    fun aTapHidesTheControlsAndVerticalSwipesSetTheVolumeAndTheBrightness() {
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        Start.settle()
        showControls(app)
        tapPictureUntil(app, false)
        assertFalse(Screen.texts(app).contains("暂停"))

        // Up along the right half: the media volume rises.
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        drag(app, 0.75f to 0.6f, 0.75f to 0.55f, 0.75f to 0.45f, 0.75f to 0.3f, 0.75f to 0.3f)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 3)

        // Up along the left half: the window gets brighter than the system's brightness.
        drag(app, 0.25f to 0.6f, 0.25f to 0.55f, 0.25f to 0.45f, 0.25f to 0.3f, 0.25f to 0.3f)
        var brightness = 0f
        Start.onMain { brightness = app.get().window.attributes.screenBrightness }
        assertTrue("$brightness", brightness > 128 / 255f)

        // Another tap brings the controls back.
        showControls(app)
        assertTrue(Screen.texts(app).contains("暂停"))
    }

    @Test
    fun theBoostChosenUnderMoreIsSavedAndALongPressPlaysAtItUntilReleased() {
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        Start.settle()
        showControls(app)
        Screen.tapText(app, "更多")
        Screen.tapText(app, "4.0x")
        assertEquals("4.0x", Prefs.load(RuntimeEnvironment.getApplication())["videoBoost"])

        var downTime = 0L
        val press = { action: Int ->
            Start.onMain {
                val view = app.get().window.decorView
                if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
                val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, view.width / 2f, view.height * 0.4f, 0)
                view.dispatchTouchEvent(event)
                event.recycle()
            }
        }
        press(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(4f, awaitPlayer({ it.playbackParameters.speed }) { it == 4f })
        press(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(1f, awaitPlayer({ it.playbackParameters.speed }) { it == 1f })
    }

    /**
     * Two fingers on the player: [steps] gives, per event, the two fingers' x as fractions of the
     * window's width, both at 40% of its height; the second finger lands with the second event and
     * lifts with the one before last, the first lifts with the last.
     */
    private fun pinch(app: ActivityController<MainActivity>, vararg steps: Pair<Float, Float>) {
        var downTime = 0L
        steps.forEachIndexed { index, (first, second) ->
            Start.onMain {
                val view = app.get().window.decorView
                if (index == 0) downTime = SystemClock.uptimeMillis()
                val two = index in 1..steps.size - 2
                val action = when {
                    index == 0 -> MotionEvent.ACTION_DOWN
                    index == 1 -> MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    index == steps.size - 2 -> MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    index == steps.size - 1 -> MotionEvent.ACTION_UP
                    else -> MotionEvent.ACTION_MOVE
                }
                val xs = if (two) listOf(first, second) else listOf(first)
                val properties = xs.indices.map { id -> MotionEvent.PointerProperties().apply { this.id = id; toolType = MotionEvent.TOOL_TYPE_FINGER } }
                val coords = xs.map { x -> MotionEvent.PointerCoords().apply { this.x = x * view.width; y = view.height * 0.4f; pressure = 1f; size = 1f } }
                val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, xs.size, properties.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0)
                view.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        Start.settle()
    }

    @Test
    fun twoFingersZoomThePictureAndLetGoNearItsSizeItSnapsBack() {
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        Start.settle()
        val width = picture(app).width.toFloat()
        // Fingers from 20% of the width apart to 40%: the picture is drawn twice as large.
        pinch(app, 0.4f to 0.6f, 0.4f to 0.6f, 0.35f to 0.65f, 0.3f to 0.7f, 0.3f to 0.7f, 0.3f to 0.7f)
        assertEquals(width * 2, drawn(app).first, 2f)
        // Back to 20.5% of the width apart is 102.5%, within the snap: the picture is its size again.
        pinch(app, 0.3f to 0.7f, 0.3f to 0.7f, 0.35f to 0.65f, 0.3975f to 0.6025f, 0.3975f to 0.6025f, 0.3975f to 0.6025f)
        assertEquals(width, drawn(app).first, 0.5f)
    }

    @Test
    fun aDoubleTapPausesAndPlays() {
        val app = open(clip(10))
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        Start.settle()
        var downTime = 0L
        repeat(2) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                Start.onMain {
                    val view = app.get().window.decorView
                    if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
                    val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, view.width / 2f, view.height * 0.4f, 0)
                    view.dispatchTouchEvent(event)
                    event.recycle()
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            }
        }
        assertFalse(awaitPlayer({ it.isPlaying }) { !it })
    }

    @Test
    fun theLockHidesTheControlsAndStopsTheSwipesUntilATapUnlocks() {
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        Start.settle()
        showControls(app)
        assertTrue(Screen.tapText(app, "锁屏", 500).contains("已锁屏，再点一次解锁"))
        assertFalse(Screen.texts(app).contains("暂停"))
        assertTrue(PlayerController2.state.value.locked)

        // Locked, a swipe on the right half leaves the volume alone.
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        drag(app, 0.75f to 0.6f, 0.75f to 0.55f, 0.75f to 0.45f, 0.75f to 0.3f, 0.75f to 0.3f)
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // A tap unlocks; the next shows the controls again.
        tapPicture(app)
        assertFalse(PlayerController2.state.value.locked)
        showControls(app)
        assertTrue(Screen.texts(app).contains("暂停"))
    }

    @Test
    fun aVideoClosedPartWayReopensWhereItWasLeft() {
        val file = clip(10)
        val key = Uri.fromFile(file).toString()
        val resume = RuntimeEnvironment.getApplication().getSharedPreferences("video_resume", 0)
        val first = open(file)
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        val left = awaitPlayer({ it.currentPosition }) { it >= 6500L }
        showControls(first)
        Screen.tapText(first, "关闭播放器")
        Start.settle()

        // The player layer stored where the video was (past the first 5 s) while it played.
        val saved = resume.getLong("videoResume:$key", 0L)
        assertTrue("$saved of $left", saved in 5001L..left)

        // Opened again, it starts there.
        open(file)
        assertEquals(Player.STATE_READY, awaitPlayer({ it.playbackState }) { it == Player.STATE_READY })
        assertTrue(awaitPlayer({ it.currentPosition }) { true } in saved..saved + 1000L)
        assertEquals("$key@$saved", app.core.lastVideoKey)
    }

    @Test
    fun theFirstFiveSecondsAreNotStoredAndAVideoPlayedToItsEndStartsOver() {
        val file = clip(8)
        val key = Uri.fromFile(file).toString()
        val resume = RuntimeEnvironment.getApplication().getSharedPreferences("video_resume", 0)
        val app = open(file)
        awaitPlayer({ it.currentPosition }) { it >= 4000L }
        play(1000)
        assertFalse(resume.contains("videoResume:$key"))
        showControls(app)
        Screen.tapText(app, "关闭播放器")

        // From a stored 6 s the video plays to its end, and its entry goes back to 0.
        resume.edit().putLong("videoResume:$key", 6000L).commit()
        open(file)
        assertEquals(Player.STATE_ENDED, awaitPlayer({ it.playbackState }) { it == Player.STATE_ENDED })
        play(1000)
        assertEquals(0L, resume.getLong("videoResume:$key", -1L))
    }

    @Test
    fun playingHoldsTheWakeLockAndScreenAndUnpluggedHeadphonesOrALostAudioFocusPause() {
        val app = open(clip(10))
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        Start.settle()
        assertTrue(ShadowPowerManager.getLatestWakeLock()!!.isHeld)
        assertTrue(picture(app).keepScreenOn)

        // Headphones pulled out: the system's broadcast pauses the player, which lets go of its locks.
        Start.onMain { RuntimeEnvironment.getApplication().sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) }
        assertFalse(awaitPlayer({ it.isPlaying }) { !it })
        Start.settle()
        assertFalse(ShadowPowerManager.getLatestWakeLock()!!.isHeld)
        assertFalse(picture(app).keepScreenOn)
        showControls(app)
        assertTrue(Screen.texts(app).contains("播放"))

        // Played again, it holds the audio focus; another app taking the focus pauses it.
        Screen.tapText(app, "播放")
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        assertTrue(ShadowPowerManager.getLatestWakeLock()!!.isHeld)
        var focus: AudioManager.OnAudioFocusChangeListener? = null
        Start.onMain {
            val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
            focus = shadowOf(audio).lastAudioFocusRequest!!.listener
        }
        Start.onMain { focus!!.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS) }
        assertFalse(awaitPlayer({ it.isPlaying }) { !it })
        assertFalse(awaitPlayer({ it.playWhenReady }) { !it })
    }

    @Test
    fun aSeriesPlaysOnIntoTheNextEpisodeUnlessAutoplayIsOff() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO")
        episode("Movies/第1集.mp4", 2, 1767312000)
        episode("Movies/第2集.mp4", 3, 1767300000)

        // From the video dock, 第1集 plays, and at its end 第2集 plays on.
        val first = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(first, "视频")
        awaitText(first, "第1集.mp4")
        Screen.tapText(first, "第1集.mp4")
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        assertEquals(1, awaitPlayer({ it.currentMediaItemIndex }) { it == 1 })
        assertTrue(awaitPlayer({ it.isPlaying }) { it })

        // With 连播 off (videoAutoPlay), the next episode waits, paused, and the player says so.
        Start.onMain { PlayerController2.INSTANCE.reset() }
        Prefs.save(RuntimeEnvironment.getApplication(), "videoAutoPlay", "off")
        val second = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(second, "视频")
        awaitText(second, "第1集.mp4")
        Screen.tapText(second, "第1集.mp4")
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        assertEquals(1, awaitPlayer({ it.currentMediaItemIndex }) { it == 1 })
        assertFalse(awaitPlayer({ it.playWhenReady }) { !it })
        Start.settle()
        assertTrue(Screen.texts(second).contains("自动连播已关闭，下一条视频已暂停"))
    }

    /** An EBML element of Matroska: [id], its size as an 8-byte number, then [body]. */
    private fun element(id: Long, vararg body: ByteArray): ByteArray {
        val content = body.fold(ByteArray(0)) { all, part -> all + part }
        val idLength = when { id > 0xFFFFFF -> 4; id > 0xFFFF -> 3; id > 0xFF -> 2; else -> 1 }
        val idBytes = ByteArray(idLength) { (id shr (8 * (idLength - 1 - it))).toByte() }
        val size = ByteArray(8) { if (it == 0) 1 else (content.size.toLong() shr (8 * (7 - it))).toByte() }
        return idBytes + size + content
    }

    private fun number(id: Long, value: Long) = element(id, ByteArray(8) { (value shr (8 * (7 - it))).toByte() })

    private fun text(id: Long, value: String) = element(id, value.toByteArray())

    /** A block of track [track] at [millis] into the clip: the track, the time, the flags (a key frame), then [data]. */
    private fun block(track: Int, millis: Int, data: ByteArray) =
        byteArrayOf((0x80 or track).toByte(), (millis shr 8).toByte(), millis.toByte(), 0x80.toByte()) + data

    /**
     * A Matroska file of [seconds]: silence as 8 kHz 16-bit mono PCM (track 1), a subtitle track
     * (track 2) whose one cue, [cue], shows from 0.2 s to the end, and, when [width] is not 0, a
     * VP8 picture track (track 3) of [width] x [height] at 10 frames a second.
     */
    private fun mkv(name: String, seconds: Int, cue: String?, width: Int = 0, height: Int = 0): File {
        val tracks = mutableListOf(
            element(0xAE, number(0xD7, 1), number(0x73C5, 1), number(0x83, 2), text(0x86, "A_PCM/INT/LIT"),
                element(0xE1, element(0xB5, ByteBuffer.allocate(8).putDouble(8000.0).array()), number(0x9F, 1), number(0x6264, 16))),
        )
        if (cue != null) tracks += element(0xAE, number(0xD7, 2), number(0x73C5, 2), number(0x83, 0x11), text(0x86, "S_TEXT/UTF8"))
        if (width > 0) tracks += element(0xAE, number(0xD7, 3), number(0x73C5, 3), number(0x83, 1), text(0x86, "V_VP8"),
            element(0xE0, number(0xB0, width.toLong()), number(0xBA, height.toLong())))
        val blocks = mutableListOf<ByteArray>()
        for (millis in 0 until seconds * 1000 step 100) {
            blocks += element(0xA3, block(1, millis, ByteArray(1600)))
            if (width > 0) blocks += element(0xA3, block(3, millis, ByteArray(16) { it.toByte() }))
            if (cue != null && millis == 200) blocks += element(0xA0, element(0xA1, block(2, millis, cue.toByteArray())), number(0x9B, seconds * 1000L - 200))
        }
        val header = element(0x1A45DFA3, number(0x4286, 1), number(0x42F7, 1), number(0x42F2, 4), number(0x42F3, 8),
            text(0x4282, "matroska"), number(0x4287, 4), number(0x4285, 2))
        val segment = element(0x18538067,
            element(0x1549A966, number(0x2AD7B1, 1000000), element(0x4489, ByteBuffer.allocate(8).putDouble(seconds * 1000.0).array())),
            element(0x1654AE6B, *tracks.toTypedArray()),
            element(0x1F43B675, number(0xE7, 0), *blocks.toTypedArray()))
        return File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(header + segment) }
    }

    /** The subtitle text [cue] as drawn: its size in sp, its colour, and whether it sits in the upper half of the screen. */
    private fun cueStyle(app: ActivityController<MainActivity>, cue: String): Triple<Float, androidx.compose.ui.graphics.Color, Boolean> {
        var style: Triple<Float, androidx.compose.ui.graphics.Color, Boolean>? = null
        Start.onMain {
            val node = Screen.nodes(app).first { node -> node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == cue } == true }
            val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            val drawn = layouts.first().layoutInput.style
            style = Triple(drawn.fontSize.value, drawn.color, node.boundsInRoot.center.y < app.get().window.decorView.height / 2f)
        }
        return style!!
    }

    /** Waits (three seconds of wall-clock time at most) until the player layer shows [text], letting the engine play on. */
    private fun awaitShown(app: ActivityController<MainActivity>, text: String): Boolean {
        repeat(60) {
            Start.settle()
            if (Screen.texts(app).contains(text)) return true
            play(60)
        }
        return false
    }

    @Test
    fun theSubtitleButtonTurnsOnTheVideosSubtitleTrackAndItsCueShowsOverThePicture() {
        Prefs.save(RuntimeEnvironment.getApplication(), "videoSubtitles", "off")
        val app = open(mkv("subtitled.mkv", 10, "你好，字幕"))
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        assertTrue(awaitPlayer({ player -> player.currentTracks.groups.any { it.type == androidx.media3.common.C.TRACK_TYPE_TEXT } }) { it })
        play(1000)
        Start.settle()
        assertFalse(Screen.texts(app).contains("你好，字幕"))

        showControls(app)
        val shown = Screen.tapText(app, "字幕", 500)
        assertTrue(shown.toString(), shown.contains("字幕已开启"))
        assertTrue(awaitShown(app, "你好，字幕"))
        assertEquals("on", Prefs.load(RuntimeEnvironment.getApplication())["videoSubtitles"])
    }

    @Test
    fun theSubtitleSizePlaceAndColourChosenUnderMoreDrawTheCueAndAreSaved() {
        val app = open(mkv("subtitled.mkv", 10, "你好，字幕"))
        assertTrue(awaitShown(app, "你好，字幕"))
        // The defaults: 中 (18 sp), at the bottom, white.
        assertEquals(Triple(18f, androidx.compose.ui.graphics.Color.White, false), cueStyle(app, "你好，字幕"))

        showControls(app)
        Screen.tapText(app, "更多")
        Screen.tapText(app, "大")
        Screen.tapText(app, "顶部")
        Screen.tapText(app, "黄色")
        Start.settle()
        assertEquals(Triple(22f, androidx.compose.ui.graphics.Color.Yellow, true), cueStyle(app, "你好，字幕"))
        val saved = Prefs.load(RuntimeEnvironment.getApplication())
        assertEquals(listOf("l", "top", "yellow"), listOf(saved["videoSubSize"], saved["videoSubPos"], saved["videoSubColor"]))

        Screen.tapText(app, "小")
        Screen.tapText(app, "底部")
        Screen.tapText(app, "青色")
        Start.settle()
        assertEquals(Triple(14f, androidx.compose.ui.graphics.Color.Cyan, false), cueStyle(app, "你好，字幕"))
    }

    /** Opens a video of [width] x [height] (with sound, no subtitles) and waits for its picture's size. */
    private fun openVideo(name: String, width: Int, height: Int): ActivityController<MainActivity> {
        val app = open(mkv(name, 10, null, width, height))
        assertEquals(width, awaitPlayer({ it.videoSize.width }) { it == width })
        Start.settle()
        return app
    }

    @Test
    fun aWideVideoTurnsTheFullscreenPlayerToLandscapeUntilThePlayerCloses() {
        val app = openVideo("wide.mkv", 1920, 1080)
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, app.get().requestedOrientation)

        showControls(app)
        Screen.tapText(app, "关闭播放器")
        Start.settle()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, app.get().requestedOrientation)
    }

    @Test
    fun smartKeepsATallVideoUprightPortraitKeepsAWideOneUprightAndSystemLeavesItToTheDevice() {
        val settings = RuntimeEnvironment.getApplication()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, openVideo("tall.mkv", 1080, 1920).get().requestedOrientation)

        Start.onMain { PlayerController2.INSTANCE.reset() }
        Prefs.save(settings, "videoOrientationDefault", "portrait")
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, openVideo("wide.mkv", 1920, 1080).get().requestedOrientation)

        Start.onMain { PlayerController2.INSTANCE.reset() }
        Prefs.save(settings, "videoOrientationDefault", "system")
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, openVideo("wide.mkv", 1920, 1080).get().requestedOrientation)
    }

    /**
     * A folder of episodes beside an unrelated video and a note: 第1集 (2 s), 第2集 (3 s), 第10集 (2 s),
     * 花絮.mp4 and 说明.txt, in the app's files (outside the media library).
     */
    private fun series(): File {
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "剧").apply { mkdirs() }
        for ((name, seconds) in listOf("第1集.mp4" to 2, "第2集.mp4" to 3, "第10集.mp4" to 2, "花絮.mp4" to 2)) {
            File(folder, name).writeBytes(clip(seconds).readBytes())
        }
        File(folder, "说明.txt").writeText("字幕组")
        return folder
    }

    /** The list FileSiblingsLoader makes for [uri]: the video first, then the episodes after it. */
    private fun siblings(uri: String): List<String> = kotlinx.coroutines.runBlocking {
        @Suppress("UNCHECKED_CAST")
        (app.core.FileSiblingsLoader(RuntimeEnvironment.getApplication(), uri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<String>)(this)
    }

    private fun names(uris: List<String>) = uris.map { Uri.parse(it).lastPathSegment }

    @Test
    fun aFileOpenedAlonePlaysOnIntoTheNextEpisodeBesideIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO")
        val folder = series()

        // Another app opens 第1集 alone; the player finds 第2集 and 第10集 beside it.
        open(File(folder, "第1集.mp4"))
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        assertEquals(3, awaitPlayer({ it.mediaItemCount }) { it == 3 })
        val queued = awaitPlayer({ p -> (0 until p.mediaItemCount).map { p.getMediaItemAt(it).localConfiguration!!.uri.lastPathSegment } }) { true }
        assertEquals(listOf("第1集.mp4", "第2集.mp4", "第10集.mp4"), queued)

        // At the end of 第1集, 第2集 plays on.
        assertEquals(1, awaitPlayer({ it.currentMediaItemIndex }) { it == 1 })
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
    }

    @Test
    fun theSeriesBesideAFileIsItsLaterEpisodesInNumberOrderWithoutOtherNames() {
        val folder = series()
        val uri = { name: String -> Uri.fromFile(File(folder, name)).toString() }

        // Without access to the device's videos nothing is looked for.
        assertEquals(listOf(uri("第1集.mp4")), siblings(uri("第1集.mp4")))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO")
        // Episodes go by number (2 before 10), earlier ones are dropped, and 花絮 and the note are
        // not part of the series.
        assertEquals(listOf("第2集.mp4", "第10集.mp4"), names(siblings(uri("第2集.mp4"))))
        // The last episode has none after it.
        assertEquals(listOf(uri("第10集.mp4")), siblings(uri("第10集.mp4")))
        // A video that is no episode stays alone.
        assertEquals(listOf(uri("花絮.mp4")), siblings(uri("花絮.mp4")))
    }

    @Test
    fun aVideoOfTheMediaLibraryFindsItsSeriesAmongTheLibrarysVideosOfItsFolder() {
        val folder = series()
        File(folder.parentFile, "第3集.mp4").writeBytes(clip(1).readBytes())
        System.setProperty("lannoro.videos.dir", folder.parentFile!!.path)
        try {
            org.robolectric.Robolectric.setupContentProvider(app.host.VideoLibraryProvider::class.java, "media")
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO")
            val library = Uri.parse("content://media/external/video/media")
            val ids = HashMap<String, Long>()
            RuntimeEnvironment.getApplication().contentResolver.query(library, null, null, null, null)!!.use {
                while (it.moveToNext()) ids[it.getString(it.getColumnIndexOrThrow("_display_name"))] = it.getLong(it.getColumnIndexOrThrow("_id"))
            }
            val item = { name: String -> android.content.ContentUris.withAppendedId(library, ids.getValue(name)).toString() }

            // 第3集 in the folder above is another folder's; the rest of 剧 follows 第1集 in number order.
            assertEquals(listOf(item("第1集.mp4"), item("第2集.mp4"), item("第10集.mp4")), siblings(item("第1集.mp4")))
        } finally {
            System.clearProperty("lannoro.videos.dir")
        }
    }

    /** A finger put down on [app]'s window at ([x], [y]) in pixels ([action] says down, move or up) at [downTime]. */
    private fun touch(app: ActivityController<MainActivity>, action: Int, downTime: Long, x: Float, y: Float) {
        Start.onMain {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            app.get().window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun aLongPressBoostEndsAtTheSpeedTheVideoPlayedAtBeforeTheHold() {
        // videoSpeedKeep is on unless turned off: the video starts at the last speed, 1.5x.
        Prefs.save(RuntimeEnvironment.getApplication(), "videoSpeedLast", "1.5x")
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        assertEquals(1.5f, awaitPlayer({ it.playbackParameters.speed }) { it == 1.5f })
        Start.settle()

        var x = 0f
        var y = 0f
        var downTime = 0L
        Start.onMain {
            x = app.get().window.decorView.width / 2f
            y = app.get().window.decorView.height * 0.4f
            downTime = SystemClock.uptimeMillis()
        }
        touch(app, MotionEvent.ACTION_DOWN, downTime, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Held, it plays at the boost (videoBoost, 3 by default), which shows over the picture.
        assertEquals(3f, awaitPlayer({ it.playbackParameters.speed }) { it == 3f })
        Start.settle()
        assertTrue(Screen.texts(app).contains("3.0x"))

        // Let go, the speed of before the hold comes back, and stays the one kept for the next video.
        touch(app, MotionEvent.ACTION_UP, downTime, x, y)
        assertEquals(1.5f, awaitPlayer({ it.playbackParameters.speed }) { it == 1.5f })
        Start.settle()
        assertFalse(Screen.texts(app).contains("3.0x"))
        assertEquals("1.5x", Prefs.load(RuntimeEnvironment.getApplication())["videoSpeedLast"])
    }

    @Test
    fun aDraggedSeekBarShowsThePlaceDraggedToAndMovesThePlayerOnlyWhenLetGo() {
        val app = open(clip(10))
        awaitPlayer({ it.playbackState }) { it == Player.STATE_READY }
        Start.settle()
        showControls(app)
        var bar = androidx.compose.ui.geometry.Rect.Zero
        Start.onMain { bar = Screen.nodes(app).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.boundsInWindow }
        val y = bar.center.y
        val at = { fraction: Float -> bar.left + bar.width * fraction }
        val downTime = SystemClock.uptimeMillis()
        touch(app, MotionEvent.ACTION_DOWN, downTime, at(0.1f), y)
        for (step in listOf(0.3f, 0.5f, 0.7f, 0.8f)) touch(app, MotionEvent.ACTION_MOVE, downTime, at(step), y)
        Start.settle()

        // While the finger stays down, the time shows the place dragged to; the player plays on from the start.
        val shown = Screen.texts(app).first { it.endsWith(" / 0:10") }
        val seconds = shown.substringBefore(" /").substringAfter(":").toInt()
        assertTrue(shown, seconds >= 6)
        assertTrue(awaitPlayer({ it.currentPosition }) { true } < 3000L)

        // Let go, the player goes there.
        touch(app, MotionEvent.ACTION_UP, downTime, at(0.8f), y)
        val position = awaitPlayer({ it.currentPosition }) { it >= seconds * 1000L }
        assertTrue("$shown -> $position", position in seconds * 1000L..(seconds + 1) * 1000L)
    }

    // Session clients (MediaSession state): the system's media controls and headset
    // buttons reach the player through its session.

    /**
     * A media client's [command] as the system's session service delivers it: through the session's
     * callback binder, as the system's media controls (pid 0, uid 1000); [position] for a seek.
     */
    private fun fromAClient(session: MediaSession, command: String, vararg position: Long) {
        val binder = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
        val int = Int::class.javaPrimitiveType!!
        Start.onMain {
            if (position.isEmpty()) binder.javaClass.getMethod(command, String::class.java, int, int).invoke(binder, "com.android.systemui", 0, 1000)
            else binder.javaClass.getMethod(command, String::class.java, int, int, Long::class.javaPrimitiveType!!)
                .invoke(binder, "com.android.systemui", 0, 1000, position[0])
        }
    }

    @Test
    fun theSessionsControlsPauseSeekAndPlayThePlayerAndClosingEndsTheSession() {
        val app = open(clip(10))
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        Start.settle()
        // The session offers pause, play, play/pause and seek.
        assertEquals(774L, published().actions)
        var session: MediaSession? = null
        Start.onMain { session = PlayerController2.playbackService!!.mediaSession }

        fromAClient(session!!, "onPause")
        assertFalse(awaitPlayer({ it.playWhenReady }) { !it })
        Start.settle()
        assertEquals(PlaybackState.STATE_PAUSED, published().state)
        assertEquals(0f, published().playbackSpeed)

        fromAClient(session!!, "onSeekTo", 3000L)
        assertEquals(3000L, awaitPlayer({ it.currentPosition }) { it == 3000L })
        fromAClient(session!!, "onPlay")
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        Start.settle()
        assertEquals(PlaybackState.STATE_PLAYING, published().state)
        assertEquals(1f, published().playbackSpeed)

        // Closing the player ends its session and stops listening for noisy audio.
        assertEquals(1, noisyReceivers())
        showControls(app)
        Screen.tapText(app, "关闭播放器")
        assertFalse(session!!.isActive)
        val end = System.currentTimeMillis() + 3000
        while (noisyReceivers() > 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(0, noisyReceivers())
    }

    /** How many receivers the app has registered for the system's "audio becoming noisy" broadcast. */
    private fun noisyReceivers(): Int {
        var count = 0
        Start.onMain {
            count = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
                .count { it.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) }
        }
        return count
    }

    /**
     * Shows the player's controls again the way a user does once they have hidden themselves while
     * the video plays: a tap on the picture (see [tapPictureUntil]).
     */
    private fun showControls(app: ActivityController<MainActivity>) = tapPictureUntil(app, true)

    /**
     * A tap in the middle of the picture, unless the controls already show as [shown] says, then
     * the wait until the tap is taken as one (once the wait for a double tap, by the wall clock, is
     * over) and the controls show or are gone as [shown] says. Little of the looper's clock passes,
     * so the controls' own hiding (3.5 s of it) does not come between.
     */
    private fun tapPictureUntil(app: ActivityController<MainActivity>, shown: Boolean) {
        if (Screen.texts(app).contains("关闭播放器") == shown) return
        var downTime = 0L
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            Start.onMain {
                val view = app.get().window.decorView
                if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
                val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, view.width / 2f, view.height * 0.4f, 0)
                view.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        repeat(100) {
            if (Screen.texts(app).contains("关闭播放器") == shown) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        throw AssertionError("a tap on the picture did not " + (if (shown) "show" else "hide") + " the controls: " + Screen.texts(app))
    }

    @Test
    fun whileTheVideoPlaysTheControlsHideAfterThreeAndAHalfSecondsWhilePausedTheyStayAndATapShowsThem() {
        val app = open(clip(30))
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        showControls(app)
        Screen.tapText(app, "暂停", 100)
        assertFalse(awaitPlayer({ it.isPlaying }) { !it })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertTrue(Screen.texts(app).contains("播放"))

        // Played again: still there 3 s later, gone after 3.5 s.
        Screen.tapText(app, "播放", 100)
        assertTrue(awaitPlayer({ it.isPlaying }) { it })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue(Screen.texts(app).contains("暂停"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val hidden = Screen.texts(app)
        assertFalse(hidden.toString(), hidden.contains("暂停") || hidden.contains("关闭播放器"))

        // A tap on the picture shows them again.
        showControls(app)
        assertTrue(Screen.texts(app).contains("暂停"))
    }

    /** Whether the player shows its loading spinner (an indeterminate progress indicator). */
    private fun spinning(app: ActivityController<MainActivity>): Boolean {
        var found = false
        Start.onMain {
            found = Screen.nodes(app).any {
                it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo) ==
                    androidx.compose.ui.semantics.ProgressBarRangeInfo.Indeterminate
            }
        }
        return found
    }

    @Test
    fun aVideoStillLoadingShowsTheSpinnerAfterHalfASecondUntilItCanPlay() {
        // A server that holds its answer until the test lets it go.
        val body = clip(10).readBytes()
        val answer = java.util.concurrent.CountDownLatch(1)
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/slow.wav") { exchange ->
                answer.await(20, java.util.concurrent.TimeUnit.SECONDS)
                exchange.responseHeaders.add("Content-Type", "audio/wav")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/slow.wav"
            val app = Start.launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/mp4"))
            assertEquals(Player.STATE_BUFFERING, awaitPlayer({ it.playbackState }) { it == Player.STATE_BUFFERING })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertTrue(spinning(app))

            answer.countDown()
            assertTrue(awaitPlayer({ it.isPlaying }) { it })
            Start.settle()
            assertFalse(spinning(app))
        } finally {
            answer.countDown()
            server.stop(0)
        }
    }
}
