/*
 * Robolectric tests of QR scanning in MainActivity, driven as a user would through Start.launch
 * and the Screen helpers, checking the web view's last loaded URL and the texts on screen. The
 * camera serves frames of the PNG whose path sits in the JVM system property named by
 * BackCamera.IMAGE_SETTING, and the gallery is answered with a file Uri; both images are drawn
 * here with ZXing's QRCodeWriter. State shared across a test is the launched list, that property
 * and Screen.seen, and closeTheApp resets all three. Because camera frames follow the wall clock,
 * waitFor alternates real sleeps with looper time. Permission answers are delivered through
 * Activity's own result dispatch, and the last test feeds a hand-built ImageProxy straight to
 * decodeQrCode.
 */
package com.lannoro

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import app.core.decodeQrCode
import app.host.BackCamera
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.qrcode.QRCodeWriter
import com.lannoro.ui.Prefs
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import javax.imageio.ImageIO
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * QR scan, from MainActivity: the camera (the stand-in app.host.BackCamera) sees the
 * image file its setting names; a picked image is decoded from the gallery's answer.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
// A picked image is read with BitmapFactory, which gives real pixels only with native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {
    /**
     * The application Robolectric creates for each test; camera permission is granted and started
     * activities are read through its shadow.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each activity launched in the test, kept so that closeTheApp can tear every one down even
     * after an assertion failed partway.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun noInfiniteAnimations() {
        // Runs before any launch, so the app's windows get the recomposer that cancels infinite
        // animations instead of spinning the clock.
        Screen.stopInfiniteAnimations()
    }

    @After
    fun closeTheApp() {
        // The camera setting is JVM-wide, so it is cleared here; otherwise the next test's camera
        // would keep seeing this test's image.
        System.clearProperty(BackCamera.IMAGE_SETTING)
        // Only activities not already destroyed are taken through pause, stop and destroy, on the
        // main thread.
        launched.forEach { app -> Start.onMain { if (!app.get().isDestroyed) app.pause().stop().destroy() } }
        Screen.allowInfiniteAnimations()
    }

    private fun launch(cameraAllowed: Boolean): ActivityController<MainActivity> {
        // Granting before launch means the activity finds the permission held; with false nothing
        // is granted and the app has to ask.
        if (cameraAllowed) shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        return Start.launch(Intent(Intent.ACTION_MAIN)).also { launched += it }
    }

    /** A PNG file holding [text] as a QR code, or a blank white image for null. */
    private fun image(text: String?, width: Int = 240, height: Int = 240): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // Null text leaves matrix null, so every pixel is painted white; the UTF-8 hint lets
        // non-ASCII words survive the round trip, and the matrix is requested at the full image
        // size so its cells map one to one onto pixels.
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")) }
        for (y in 0 until height) for (x in 0 until width) {
            // BitMatrix is indexed [x, y]: set cells become black, all others white.
            image.setRGB(x, y, if (matrix != null && matrix[x, y]) 0x000000 else 0xFFFFFF)
        }
        // The temporary file is removed when the JVM exits; its path feeds the camera setting or
        // the gallery's file Uri.
        return File.createTempFile("code", ".png").also { ImageIO.write(image, "png", it); it.deleteOnExit() }
    }

    /** Lets the looper and the wall clock run (the camera takes frames by the wall clock) until [done]. */
    private fun waitFor(app: ActivityController<MainActivity>, what: String, done: () -> Boolean) {
        // Twenty seconds of real time, after which the failure names what was awaited, what
        // Screen.seen holds and what is on screen now.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("waited in vain for $what; seen " + Screen.seen + ", now " + Screen.texts(app))
            // Each round sleeps 50 ms of real time so the camera can take a frame, then advances
            // the main looper by 100 ms to run what that frame posted.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Sampling on every round catches a toast that shows only between two rounds.
            Screen.sample()
        }
    }

    /**
     * The URL last handed to the page's web view; the scan tests read an unchanged about:blank as
     * nothing having opened.
     */
    private fun loaded(app: ActivityController<MainActivity>): String? = shadowOf(Screen.webView(app)).lastLoadedUrl

    /**
     * Answers the app's last permission request as the system does: as the result of the request's
     * activity, which also ends the request.
     */
    private fun answerPermission(app: ActivityController<MainActivity>, granted: Boolean): List<String> {
        Start.onMain {
            // The shadow remembers the last requestPermissions call, with its permission names and
            // request code.
            val request = shadowOf(app.get()).lastRequestedPermission
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            val answer = Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result))
            // Activity routes a result whose who-string is the permission-request prefix to its
            // permission-result handling, so the app receives the answer through the same path a
            // real request takes.
            ReflectionHelpers.callInstanceMethod<Unit>(
                Activity::class.java, app.get(), "dispatchActivityResult",
                ClassParameter.from(String::class.java, "@android:requestPermissions:"),
                ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode),
                ClassParameter.from(Int::class.javaPrimitiveType, Activity.RESULT_OK),
                ClassParameter.from(Intent::class.java, answer),
                ClassParameter.from(String::class.java, "permission answer"),
            )
        }
        // 100 ms of looper time lets the UI recompose with the answer before its texts are
        // collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return Screen.texts(app)
    }

    /** The activities the app started (the permission requests among them). */
    private fun started(): List<Intent> = generateSequence { shadowOf(context).nextStartedActivity }.toList()

    /** Answers the gallery the app opened with [file]. */
    private fun pick(app: ActivityController<MainActivity>, file: File) = Start.onMain {
        // Takes the next activity started for a result and asserts it is a GET_CONTENT pick,
        // failing if the app opened something else.
        val asked = shadowOf(app.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        // The reply carries a file Uri to the PNG, so the app decodes an actual image rather than
        // a camera frame.
        shadowOf(app.get()).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun theCameraReadsACodeAndItsAddressOpens() {
        // Set before launch so that the camera, once opened, serves frames of this image.
        System.setProperty(BackCamera.IMAGE_SETTING, image("https://example.org/scanned").path)
        val app = launch(cameraAllowed = true)
        Screen.tapDock(app, "扫一扫")
        waitFor(app, "the scanned address to load") { loaded(app) == "https://example.org/scanned" }
        // The confirmation text has to have appeared at some sample, and the camera prompt must be
        // gone, meaning the scan layer closed.
        assertTrue(Screen.seen.contains("已打开扫码结果"))
        assertFalse(Screen.texts(app).contains("对准二维码"))
    }

    @Test
    fun textThatIsNoAddressIsSearchedOnBaidu() {
        // A space and an ampersand make the text no URL, so it is handed to the search engine.
        System.setProperty(BackCamera.IMAGE_SETTING, image("猫 & 狗").path)
        val app = launch(cameraAllowed = true)
        // The home page's own 扫一扫 button.
        Screen.tapText(app, "扫一扫")
        waitFor(app, "the search to load") { loaded(app)?.startsWith("https://www.baidu.com/s?wd=") == true }
        // The words are searched whole, their space and & encoded.
        assertEquals("猫 & 狗", Uri.parse(loaded(app)).getQueryParameter("wd"))
    }

    @Test
    fun withScanConfirmOnTheAddressWaitsForOpen() {
        // With this setting on, a scanned address is shown with choices instead of being opened
        // straight away.
        Prefs.save(context, Prefs.SCAN_CONFIRM, "on")
        System.setProperty(BackCamera.IMAGE_SETTING, image("https://example.org/asked").path)
        val app = launch(cameraAllowed = true)
        Screen.tapDock(app, "扫一扫")
        waitFor(app, "the address to be shown") { Screen.texts(app).contains("https://example.org/asked") }
        assertTrue(Screen.texts(app).containsAll(listOf("继续扫", "打开")))
        // Until the user taps to open, the web view still holds its first page.
        assertEquals("about:blank", loaded(app))
        Screen.tapText(app, "打开")
        assertEquals("https://example.org/asked", loaded(app))
    }

    @Test
    fun theTorchTurnsOnAndOff() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val app = launch(cameraAllowed = true)
        Screen.tapDock(app, "扫一扫")
        Screen.tapText(app, "灯光")
        // BackCamera.DEVICE reports the torch state the app set; the button's label alternates
        // between the two texts, as the next steps show.
        assertTrue(BackCamera.DEVICE.torchOn())
        Screen.tapText(app, "关灯")
        assertFalse(BackCamera.DEVICE.torchOn())
        assertTrue(Screen.texts(app).contains("灯光"))
    }

    @Test
    fun aPickedImageIsDecodedToo() {
        val app = launch(cameraAllowed = true)
        Screen.tapDock(app, "扫一扫")
        // This button opens the gallery picker that pick answers.
        Screen.tapText(app, "相册")
        pick(app, image("https://example.org/picked"))
        waitFor(app, "the picked address to load") { loaded(app) == "https://example.org/picked" }
    }

    @Test
    fun aPickedImageWithoutACodeSaysSo() {
        val app = launch(cameraAllowed = true)
        Screen.tapDock(app, "扫一扫")
        Screen.tapText(app, "相册")
        pick(app, image(null))
        // Screen.seen is checked rather than the screen itself, because it also holds texts that
        // came and went between samples.
        waitFor(app, "the toast") { Screen.seen.contains("没有识别到二维码") }
        // The camera prompt stays and nothing loads: a blank image leaves the scan layer open.
        assertTrue(Screen.texts(app).contains("对准二维码"))
        assertEquals("about:blank", loaded(app))
    }

    @Test
    fun withoutPermissionAnAnswerThatCameAtOnceLeadsToTheAppSettings() {
        val app = launch(cameraAllowed = false)
        Screen.tapDock(app, "扫一扫")
        // The layer asks on opening; a denial there leaves the gallery.
        assertTrue(answerPermission(app, granted = false).containsAll(listOf("没有相机权限", "未开启相机权限，仍可从相册选择二维码", "从相册选择")))
        // Asked again, the system answers at once when it no longer asks: the app settings open.
        Screen.tapText(app, "开启相机", 10)
        assertTrue(answerPermission(app, granted = false).contains("请在应用权限中开启「相机」权限"))
        // started drains the activities started so far; single fails if the settings screen was
        // opened zero times or more than once.
        val settings = started().single { it.action == "android.settings.APPLICATION_DETAILS_SETTINGS" }
        // The settings intent names this app as a package Uri, the form the app details screen
        // takes.
        assertEquals("package:" + context.packageName, settings.dataString)
        // Allowed there, the camera part shows on the return.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // Pausing and resuming stands for coming back from the settings screen, where the app
        // finds the permission now granted.
        Start.onMain { app.pause().resume() }
        // Settling runs the work the resume posted before the screen is read.
        Start.settle()
        assertTrue(Screen.texts(app).contains("对准二维码"))
    }

    @Test
    fun aDenialTheUserTookTimeOverOpensNoSettings() {
        val app = launch(cameraAllowed = false)
        Screen.tapDock(app, "扫一扫")
        answerPermission(app, granted = false)
        // The system dialog was up for three seconds before the user said no.
        Screen.tapText(app, "开启相机")
        assertTrue(answerPermission(app, granted = false).contains("未开启相机权限，仍可从相册选择二维码"))
        // The denial keeps the gallery message and starts no settings screen.
        assertTrue(started().none { it.action == "android.settings.APPLICATION_DETAILS_SETTINGS" })
    }

    @Test
    fun aTurnedFrameWithPaddedRowsIsStillRead() {
        // A 90-degree frame 300 wide and 240 high whose rows lie 320 bytes apart, the last row
        // unpadded.
        val image = ImageIO.read(image("https://example.org/turned", 300, 240))
        // Rows start 320 bytes apart while each holds 300 pixels, so 20 bytes of padding follow
        // every row but the last.
        val stride = 320
        // 239 padded rows of 320 bytes plus a final row of 300: 76,480 + 300 = 76,780 bytes,
        // ending exactly at the last pixel.
        val bytes = ByteArray(stride * 239 + 300)
        // Only the low RGB byte is kept as the luminance: black gives 0 and white gives 0xFF,
        // stored as the signed byte -1.
        for (y in 0 until 240) for (x in 0 until 300) bytes[y * stride + x] = (image.getRGB(x, y) and 0xFF).toByte()
        val frame = object : ImageProxy {
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy {
                // Wrapped once, so every getBuffer call returns the same buffer and shares its
                // position.
                private val buffer = ByteBuffer.wrap(bytes)
                override fun getBuffer() = buffer
                override fun getRowStride() = stride
            })
            override fun getWidth() = 300
            override fun getHeight() = 240
            // ImageInfo is given as a lambda that reports a 90-degree rotation.
            override fun getImageInfo() = ImageInfo { 90 }
            override fun close() {}
        }
        // The decoder is called directly with a fresh reader, without the app or the camera in
        // between.
        assertEquals("https://example.org/turned", decodeQrCode(MultiFormatReader(), frame))
    }
}
