/*
 * Plays WebView callbacks into MainActivity's page host under Robolectric and checks both what the
 * user sees and what goes back to the page. It covers long-press and selection menus, JS alerts,
 * confirms and prompts, file choosers, location and capture permissions, certificate errors,
 * pop-ups, renderer crashes and links to other apps. Callbacks are called through the WebView's
 * shadow inside onPage, and a script's answer is fed back through the shadow's last evaluated
 * callback. Small recording classes stand where the WebView's results, handlers and requests would
 * be, and keep what the host called on them. closeTheApp destroys the activity and clears
 * process-wide caches after each test.
 */
package com.lannoro

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.core.AppUtils2
import app.core.ModalSheetHost
import com.lannoro.ui.HitTestBridge
import com.lannoro.ui.Prefs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowWebView

/**
 * The web page's long-press and selection menus, dialogs and permissions, pop-ups and links to
 * other apps, each from MainActivity with the page's callbacks played as the WebView
 * plays them.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class WebPageHostTest {
    /**
     * Declared before app, so it runs before the activity is launched.
     */
    init {
        // The long-press menu is a sheet, whose popup would ask for frames for as long as it shows.
        Screen.stopInfiniteAnimations()
    }

    private val page = "https://example.org/a"
    /**
     * A new activity for each test, opened on page by a VIEW intent.
     */
    private val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
    private val web = Screen.webView(app)
    /**
     * The application: clipboard, started activities and granted permissions are read from it.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun closeTheApp() {
        // The isDestroyed check keeps a test that already ended the activity from destroying it a
        // second time.
        Start.onMain { if (!app.get().isDestroyed) app.pause().stop().destroy() }
        // Pairs with the stopInfiniteAnimations call in init.
        Screen.allowInfiniteAnimations()
        // FileProvider keeps the roots it resolved (this test's files and cache directories) for
        // the life of the process, which here outlives the test: forget them for the next test.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { field -> (field.get(null) as HashMap<*, *>).let { cache -> synchronized(cache) { cache.clear() } } }
    }

    /**
     * Runs block on the main thread and then calls Start.settle, so asserts come only after both.
     */
    private fun onPage(block: () -> Unit) {
        Start.onMain(block)
        Start.settle()
    }

    private fun texts() = Screen.texts(app)

    /** A long press on the page, as the view system delivers it to the page's long-click listener. */
    private fun longPress(): Boolean = shadowOf(web).onLongClickListener.onLongClick(web)

    /**
     * The first item of the primary clip; the !! throws if nothing has been copied.
     */
    private fun clipboardText(): String =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    // ── Long-press menu ──

    @Test
    fun longPressingALinkOffersItsMenuAndOpensItInANewTab() {
        onPage {
            // SRC_ANCHOR_TYPE with an address: the native hit test finds a plain link under the
            // finger.
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.org/b"))
            // true means the host took the long press and showed its own menu.
            assertTrue(longPress())
        }
        assertTrue(texts().toString(), texts().containsAll(listOf("https://example.org/b", "在新标签打开", "复制链接", "转发给别人")))
        // A link gets no image-saving item.
        assertFalse(texts().contains("把这张图存下来"))

        Screen.tapText(app, "在新标签打开")
        // Choosing an item closes the menu.
        assertFalse(texts().contains("在新标签打开"))
        val newTab = Screen.webView(app)
        // A new tab brings a different WebView to the front.
        assertNotSame(web, newTab)
        assertEquals("https://example.org/b", shadowOf(newTab).lastLoadedUrl)
    }

    @Test
    fun theLinkMenuCopiesAndSharesTheLink() {
        onPage {
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.org/b"))
            longPress()
        }
        Screen.tapText(app, "复制链接")
        assertEquals("https://example.org/b", clipboardText())

        // The hit test result set above is still on the shadow, so a second long press reopens the
        // same link menu.
        onPage { longPress() }
        Screen.tapText(app, "转发给别人")
        // Sharing goes through a chooser, with the send intent inside it as EXTRA_INTENT.
        val chooser = shadowOf(context).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://example.org/b", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEmailAddressOffersOnlyItsCopy() {
        onPage {
            // An email hit test result carries the address as its extra.
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.EMAIL_TYPE, "someone@example.org"))
            longPress()
        }
        // No link items for an address, only its copy.
        assertFalse(texts().contains("复制链接"))
        Screen.tapText(app, "复制邮箱地址")
        assertEquals("someone@example.org", clipboardText())
    }

    @Test
    fun nothingUnderTheFingerProbesForAVideoWhoseMenuPlaysItInThePlayer() {
        onPage {
            // UNKNOWN_TYPE with no extra: the native hit test finds nothing, so the host returns
            // false and probes the page with a script at the touch point.
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null))
            assertFalse(longPress())
        }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("elementFromPoint"))
        // The probe's answer: the video's source and where it had got to, as JSON in a JS string.
        onPage { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"src\\\":\\\"/v.mp4\\\",\\\"t\\\":5000}\"") }
        assertTrue(texts().toString(), texts().containsAll(listOf("用独立播放器播放", "从此处倍速播放", "下载视频")))

        Screen.tapText(app, "用独立播放器播放")
        val request = ModalSheetHost.getCurrentRequest()!!
        assertEquals("https://example.org/v.mp4", request.uriString)
        assertEquals(5000L, request.positionMs)
    }

    @Test
    fun theVideoMenuSpeedsThePageVideoUpAndDownloadsIt() {
        onPage {
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null))
            longPress()
        }
        // An ftp source still gets the play, speed and download items.
        onPage { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"src\\\":\\\"ftp://example.org/v.mp4\\\",\\\"t\\\":0}\"") }
        Screen.tapText(app, "从此处倍速播放")
        // The speed item sets the page video's playbackRate by script.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("playbackRate="))

        onPage {
            // Long press and answer in one main-thread block, reopening the menu for the download
            // item.
            longPress()
            shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"src\\\":\\\"ftp://example.org/v.mp4\\\",\\\"t\\\":0}\"")
        }
        val shown = Screen.tapText(app, "下载视频", 100)
        // The text shown after the tap says the ftp link cannot be downloaded.
        assertTrue(shown.toString(), shown.contains("这个链接下载不了（ftp: 开头的链接不是文件地址）"))
    }

    @Test
    fun aStreamedVideoHasNoDownloadItem() {
        onPage {
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null))
            longPress()
        }
        // A blob source can be played but gets no download item.
        onPage { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"src\\\":\\\"blob:https://example.org/1\\\",\\\"t\\\":0}\"") }
        assertTrue(texts().contains("用独立播放器播放"))
        assertFalse(texts().contains("下载视频"))
    }

    @Test
    fun thePageBridgeReportsAnImageWhoseMenuSavesIt() {
        // The object the page's contextmenu listener calls, registered under LannoRoLongPress.
        val bridge = shadowOf(web).getJavascriptInterface("LannoRoLongPress") as HitTestBridge
        onPage {
            // The page reports only to the window the user is looking at, as the device's window
            // manager marks it.
            val attachInfo = android.view.View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(web)
            attachInfo.javaClass.getDeclaredField("mHasWindowFocus").apply { isAccessible = true }.setBoolean(attachInfo, true)
            // The finger touched the page just before the page's contextmenu listener reports.
            val t = SystemClock.uptimeMillis()
            // A down and an up 500 ms apart at one point make the touch the bridge report must
            // follow.
            web.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
            web.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100f, 100f, 0))
            // The report holds only an image, a data URI; empty link and video fields leave just
            // the image items.
            bridge.onHit("{\"link\":\"\",\"image\":\"data:image/png;base64,AA\",\"video\":\"\",\"t\":0}")
        }
        assertTrue(texts().toString(), texts().contains("把这张图存下来"))
        assertFalse(texts().contains("在新标签打开"))
        val shown = Screen.tapText(app, "把这张图存下来", 100)
        // Saving a data URI is refused with a message about data: links.
        assertTrue(shown.toString(), shown.contains("这个链接下载不了（data: 开头的链接不是文件地址）"))
    }

    // ── Text-selection menu ──

    private class PageSelectionCallback : ActionMode.Callback {
        /**
         * Builds the menu a page would offer: copy, web search and a process-text item.
         */
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.add(0, 1, 1, "复制")
            menu.add(0, 2, 2, "网页搜索")
            // The intent marks this as a PROCESS_TEXT item, like the system's text actions.
            menu.add(0, 3, 3, "翻译").intent = Intent(Intent.ACTION_PROCESS_TEXT)
            return true
        }
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    @Test
    fun theSelectionMenuTradesTheSystemSearchesForTheBrowsersOwnItems() {
        var mode: ActionMode? = null
        onPage { mode = web.startActionMode(PageSelectionCallback(), ActionMode.TYPE_FLOATING) }
        val menu = mode!!.menu
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        // Only the copy item survives from the page's menu; web search and the process-text item
        // give way to open here, open in a new window and search in this browser.
        assertEquals(listOf("复制", "当前窗口打开", "新窗口打开", "本浏览器搜索"), titles)

        // 新窗口打开 reads the selection from the page and opens it in a new tab.
        onPage { assertTrue(mode!!.let { m -> callbackOf(m).onActionItemClicked(m, menu.getItem(2)) }) }
        // The selection comes back padded with spaces, and the new tab loads it trimmed.
        onPage { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\" https://example.org/c \"") }
        assertEquals("https://example.org/c", shadowOf(Screen.webView(app)).lastLoadedUrl)
        assertNotSame(web, Screen.webView(app))
    }

    @Test
    fun theSelectionIsSearchedOrOpenedInThisTab() {
        var mode: ActionMode? = null
        onPage { mode = web.startActionMode(PageSelectionCallback(), ActionMode.TYPE_FLOATING) }
        val menu = mode!!.menu
        // The item with this id asks the page for its selection; the answer kotlin must show up in
        // the address then loaded.
        onPage { callbackOf(mode!!).onActionItemClicked(mode!!, menu.findItem(51971)) }
        onPage { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"kotlin\"") }
        // The load happens on the same WebView, not in a new tab.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("kotlin"))

        onPage { mode = web.startActionMode(PageSelectionCallback(), ActionMode.TYPE_FLOATING) }
        // The item with this id loads the selection itself as an address in the same tab.
        onPage { callbackOf(mode!!).onActionItemClicked(mode!!, mode!!.menu.findItem(51969)) }
        onPage { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"https://example.org/d\"") }
        assertEquals("https://example.org/d", shadowOf(web).lastLoadedUrl)
    }

    /** The callback the window's action mode drives: the browser's wrapper around the page's. */
    private fun callbackOf(mode: ActionMode): ActionMode.Callback {
        // Walks the mode's class chain until some class has a field of an ActionMode.Callback
        // type.
        var type: Class<*>? = mode.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { ActionMode.Callback::class.java.isAssignableFrom(it.type) }?.let {
                it.isAccessible = true
                val callback = it.get(mode) as ActionMode.Callback
                // The window may wrap the view's callback once more; the innermost one is the browser's.
                return callback.javaClass.declaredFields.firstOrNull { f -> ActionMode.Callback::class.java.isAssignableFrom(f.type) }
                    ?.takeIf { callback.javaClass.name.startsWith("com.android") }
                    ?.let { f -> f.isAccessible = true; f.get(callback) as ActionMode.Callback } ?: callback
            }
            // Fields declared on a superclass are not in the subclass's declaredFields, so each
            // level is searched in turn.
            type = type.superclass
        }
        // error throws an IllegalStateException when no class in the chain has such a field.
        error("no callback in $mode")
    }

    // ── JavaScript dialogs ──

    /** A page's JS result as the WebView makes it, with the answer it gets back. */
    private class Answer : JsResult.ResultReceiver {
        /**
         * The result the receiver was last handed; null until then.
         */
        var answered: JsResult? = null
        override fun onJsResultComplete(result: JsResult) {
            answered = result
        }
    }

    @Test
    fun anAlertShowsTheMessageAndItsOkGoesBackToThePage() {
        val answer = Answer()
        // true tells the WebView the app shows the dialog itself.
        onPage { assertTrue(shadowOf(web).webChromeClient!!.onJsAlert(web, page, "保存成功", JsResult(answer))) }
        assertTrue(texts().toString(), texts().containsAll(listOf("保存成功", "好")))
        Screen.tapText(app, "好")
        // The result is true after the OK tap.
        assertTrue(answer.answered!!.result)
        assertFalse(texts().contains("保存成功"))
    }

    @Test
    fun aConfirmAnswersOkOrCancel() {
        val yes = Answer()
        onPage { shadowOf(web).webChromeClient!!.onJsConfirm(web, page, "删除这条？", JsResult(yes)) }
        Screen.tapText(app, "确定")
        assertTrue(yes.answered!!.result)
        assertFalse(texts().toString(), texts().contains("删除这条？"))

        // The device's JsResult.cancel() hands the refusal to the page; this one records it.
        val no = JsResult(Answer())
        onPage { shadowOf(web).webChromeClient!!.onJsConfirm(web, page, "删除这条？", no) }
        Screen.tapText(app, "取消")
        // Robolectric's shadow records whether cancel was called on this result.
        assertTrue(shadowOf(no).wasCancelled())
    }

    @Test
    fun aPromptHandsBackWhatWasTyped() {
        val answer = Answer()
        // A prompt result also carries the typed string back to the page.
        val result = JsPromptResult(answer)
        // The page offers a default answer, but stringResult below holds only what was typed.
        onPage { shadowOf(web).webChromeClient!!.onJsPrompt(web, page, "你的名字", "小明", result) }
        assertTrue(texts().toString(), texts().contains("你的名字"))
        Screen.type(app, "小红")
        Screen.tapText(app, "确定")
        assertTrue(answer.answered!!.result)
        assertEquals("小红", result.stringResult)
    }

    // ── File upload ──

    private class Chooser(private val accept: Array<String>, private val multiple: Boolean, private val capture: Boolean) :
        WebChromeClient.FileChooserParams() {
        /**
         * multiple chooses between single and multiple picking.
         */
        override fun getMode() = if (multiple) MODE_OPEN_MULTIPLE else MODE_OPEN
        override fun getAcceptTypes() = accept
        override fun isCaptureEnabled() = capture
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
    }

    private class Files : ValueCallback<Array<Uri>> {
        var received: Array<Uri>? = null
        /**
         * Counts calls, so a test can check the page gets exactly one answer.
         */
        var calls = 0
        override fun onReceiveValue(value: Array<Uri>?) {
            received = value
            calls++
        }
    }

    @Test
    fun aFileInputOpensThePickerForItsTypesAndGetsThePickedFiles() {
        val files = Files()
        onPage { assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, files, Chooser(arrayOf("image/*", ".pdf"), true, false))) }
        val started = shadowOf(app.get()).nextStartedActivityForResult
        // The picker itself sits inside a chooser intent as EXTRA_INTENT.
        val picker = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertArrayEquals(arrayOf("image/*", "application/pdf"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        val picked = Uri.parse("content://media/external/images/1")
        // The shadow feeds the picked result back to the activity as if the picker had returned.
        onPage { shadowOf(app.get()).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked)) }
        assertArrayEquals(arrayOf(picked), files.received)
    }

    @Test
    fun aCancelledPickHandsBackNothing() {
        val files = Files()
        // A single empty accept type leaves the picker open to any type.
        onPage { shadowOf(web).webChromeClient!!.onShowFileChooser(web, files, Chooser(arrayOf(""), false, false)) }
        val started = shadowOf(app.get()).nextStartedActivityForResult
        assertEquals("*/*", started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        onPage { shadowOf(app.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null) }
        // A cancelled pick still answers the page once, with null.
        assertEquals(1, files.calls)
        assertNull(files.received)
    }

    @Test
    fun aCaptureInputAsksForTheCameraThenOpensIt() {
        val files = Files()
        // capture set to true goes to the camera and not to a picker.
        onPage { shadowOf(web).webChromeClient!!.onShowFileChooser(web, files, Chooser(arrayOf("image/*"), false, true)) }
        // The camera permission is requested first, and only once granted does the capture start.
        grantRequestedPermissions(Manifest.permission.CAMERA)
        val started = shadowOf(app.get()).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The capture is given an output URI for its picture.
        assertTrue(started.intent.hasExtra(android.provider.MediaStore.EXTRA_OUTPUT))
    }

    /** Answers the app's pending Android permission request as the system does when the user allows [granted] (and denies the rest). */
    private fun grantRequestedPermissions(vararg granted: String) {
        // The last request the activity made; the !! fails if none was made.
        val request = shadowOf(app.get()).lastRequestedPermission!!
        shadowOf(context).grantPermissions(*granted)
        // Each requested permission is granted only if it is listed in granted, so a call with
        // none denies them all.
        val results = request.requestedPermissions.map {
            if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }.toIntArray()
        // The results go back to the activity on the main thread, with the request's own code.
        onPage { app.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results) }
    }

    // ── Location and camera/microphone ──

    private class GeoAnswer : GeolocationPermissions.Callback {
        /**
         * null until the WebView callback is invoked.
         */
        var allowed: Boolean? = null
        override fun invoke(origin: String, allow: Boolean, retain: Boolean) {
            allowed = allow
        }
    }

    @Test
    fun aLocationAskGetsTheAndroidPermissionThenTheAppsPromptAndIsRevokedOnLeaving() {
        val answer = GeoAnswer()
        onPage { shadowOf(web).webChromeClient!!.onGeolocationPermissionsShowPrompt("https://maps.example", answer) }
        // Both location permissions granted at the Android level; the app's own prompt comes
        // after.
        grantRequestedPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(texts().toString(), texts().containsAll(listOf("网页想知道你人在哪", "允许", "不给")))
        Screen.tapText(app, "允许")
        assertEquals(true, answer.allowed)
        // The allowed origin is kept on the page controller.
        assertEquals("https://maps.example", Screen.controller(app).geoOrigin)

        // Starting another page clears the kept origin.
        onPage { shadowOf(web).webViewClient.onPageStarted(web, "https://other.example/x", null) }
        assertNull(Screen.controller(app).geoOrigin)
    }

    @Test
    fun aDeniedLocationPermissionIsRememberedAndLaterAsksAreRefused() {
        val first = GeoAnswer()
        onPage { shadowOf(web).webChromeClient!!.onGeolocationPermissionsShowPrompt("https://maps.example", first) }
        // Called with nothing, so every requested location permission is denied.
        grantRequestedPermissions()
        assertEquals(false, first.allowed)
        // The Android-level denial is saved as locationDenied=on.
        assertEquals("on", Prefs.load(context)["locationDenied"])

        val second = GeoAnswer()
        onPage { shadowOf(web).webChromeClient!!.onGeolocationPermissionsShowPrompt("https://maps.example", second) }
        // A later ask is refused at once, with no prompt.
        assertEquals(false, second.allowed)
        assertFalse(texts().contains("网页想知道你人在哪"))
    }

    /** A page's capture request as the WebView makes it, with what was granted. */
    private class Capture(private val resources: Array<String>) : PermissionRequest() {
        var granted: List<String>? = null
        var denied = false
        /**
         * A fixed origin: stored answers are keyed by it.
         */
        override fun getOrigin(): Uri = Uri.parse("https://meet.example/")
        override fun getResources() = resources
        override fun grant(resources: Array<String>) {
            granted = resources.toList()
        }
        override fun deny() {
            denied = true
        }
    }

    @Test
    fun aCameraAskIsAllowedWithTheAndroidPermissionAndRememberedForTheSite() {
        val request = Capture(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        onPage { shadowOf(web).webChromeClient!!.onPermissionRequest(request) }
        assertTrue(texts().toString(), texts().containsAll(listOf("网页想用你手机上的东西", "摄像头", "允许", "不允许")))
        // The app prompt is tapped before the Android camera request is answered, and the grant
        // reaches the page only after both.
        Screen.tapText(app, "允许")
        grantRequestedPermissions(Manifest.permission.CAMERA)
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), request.granted)
        // The answer is stored per origin and resource, under the key joinKey builds.
        assertEquals(true, AppUtils2.loadMediaPermissions(context)[AppUtils2.joinKey("https://meet.example/", PermissionRequest.RESOURCE_VIDEO_CAPTURE)])

        // The same site asks again: granted without a prompt.
        val again = Capture(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        onPage { shadowOf(web).webChromeClient!!.onPermissionRequest(again) }
        // The stored answer grants the same resource again without any prompt.
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), again.granted)
        assertFalse(texts().contains("网页想用你手机上的东西"))
    }

    @Test
    fun aRefusedMicrophoneIsDeniedAndProtectedMediaIsGrantedSilently() {
        val mic = Capture(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        onPage { shadowOf(web).webChromeClient!!.onPermissionRequest(mic) }
        Screen.tapText(app, "不允许")
        assertTrue(mic.denied)
        // The refusal is stored too, as false.
        assertEquals(false, AppUtils2.loadMediaPermissions(context)[AppUtils2.joinKey("https://meet.example/", PermissionRequest.RESOURCE_AUDIO_CAPTURE)])

        // A protected media ID request gets no prompt at all and is granted.
        val drm = Capture(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        onPage { shadowOf(web).webChromeClient!!.onPermissionRequest(drm) }
        assertEquals(listOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID), drm.granted)
        assertFalse(texts().contains("网页想用你手机上的东西"))
    }

    // ── Certificate errors ──

    private class Handling : SslErrorHandler() {
        /**
         * Records which of proceed or cancel the host called.
         */
        var answer: String? = null
        override fun proceed() {
            answer = "proceed"
        }
        override fun cancel() {
            answer = "cancel"
        }
    }

    /**
     * Makes the handler, lets the test keep it, then reports an untrusted-certificate error for
     * bad.example.
     */
    private fun certificateError(answer: (Handling) -> Unit) = onPage {
        val handler = Handling()
        answer(handler)
        @Suppress("DEPRECATION")
        val certificate = SslCertificate("bad.example", "nobody", "2020-01-01", "2030-01-01")
        shadowOf(web).webViewClient.onReceivedSslError(web, handler, SslError(SslError.SSL_UNTRUSTED, certificate, "https://bad.example/x"))
    }

    @Test
    fun aCertificateErrorShowsTheReasonAndGoesBack() {
        lateinit var handler: Handling
        certificateError { handler = it }
        assertTrue(texts().toString(), texts().containsAll(listOf("bad.example", "返回，不打开", "我清楚后果，继续")))
        // The reason line is the one written for SSL_UNTRUSTED.
        assertTrue(texts().any { it.startsWith("这个网站的证书不是受信任的机构签发的") })
        Screen.tapText(app, "返回，不打开")
        assertEquals("cancel", handler.answer)
        assertFalse(texts().contains("返回，不打开"))
    }

    @Test
    fun aCertificateErrorCanBeAcceptedKnowingTheRisk() {
        lateinit var handler: Handling
        certificateError { handler = it }
        Screen.tapText(app, "我清楚后果，继续")
        assertEquals("proceed", handler.answer)
    }

    // ── Pop-ups and crashes ──

    private fun popUp(userGesture: Boolean): Pair<Boolean, WebView?> {
        // The transport the host fills with a scratch WebView for the pop-up.
        val transport = web.WebViewTransport()
        var opened = false
        Start.onMain {
            // The message carries the transport in obj, as WebView hands it to onCreateWindow.
            val message = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }
            opened = shadowOf(web).webChromeClient!!.onCreateWindow(web, false, userGesture, message)
        }
        // transport.webView stays null if the host filled in no view.
        return opened to transport.webView
    }

    @Test
    fun aPopUpOnATapOpensItsAddressInANewTab() {
        val (opened, scratch) = popUp(userGesture = true)
        assertTrue(opened)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.org/popup")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The pop-up's first navigation is caught on the scratch view, returns true, and its
        // address opens in a new tab.
        onPage { assertTrue(shadowOf(scratch!!).webViewClient.shouldOverrideUrlLoading(scratch, request)) }
        assertNotSame(web, Screen.webView(app))
        assertEquals("https://example.org/popup", shadowOf(Screen.webView(app)).lastLoadedUrl)
        Start.settle()
        // Once the address has moved to a tab, the scratch view is destroyed.
        assertTrue(shadowOf(scratch!!).wasDestroyCalled())
    }

    @Test
    fun aPopUpWithoutATapIsRefused() {
        // onCreateWindow returns false when there was no user gesture.
        assertFalse(popUp(userGesture = false).first)
    }

    @Test
    fun aRendererCrashRebuildsTheWebViewWithAToast() {
        // true tells the WebView the app dealt with the dead renderer.
        Start.onMain { assertTrue(shadowOf(web).webViewClient.onRenderProcessGone(web, null)) }
        // The toast stays up for two seconds of wall-clock time: look right after the crash.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(texts().toString(), texts().contains("网页渲染进程崩了，已重新加载这一页"))
        Start.settle()
        val rebuilt = Screen.webView(app)
        assertNotSame(web, rebuilt)
        // The rebuilt WebView loads the page's address again.
        assertEquals(page, shadowOf(rebuilt).lastLoadedUrl)
    }

    // ── Links to other apps ──

    private fun navigate(url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        var handled = false
        // The result is written on the main thread and read back here after onPage returns.
        onPage { handled = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request) }
        return handled
    }

    @Test
    fun aNonWebLinkGoesToTheAppThatTakesIt() {
        // A mailto link is taken by the host and sent out as a VIEW intent.
        assertTrue(navigate("mailto:someone@example.org"))
        val sent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(Uri.parse("mailto:someone@example.org"), sent.data)
        // An https link is left to the WebView, so the call returns false.
        assertFalse(navigate("https://example.org/e"))
    }

    @Test
    fun anIntentLinkNoAppTakesFallsBackToItsWebAddress() {
        // No app on this device handles the link's intent.
        shadowOf(context).checkActivities(true)
        // The intent URI names a package and an escaped browser_fallback_url; with no app for it,
        // the decoded fallback address loads in the page.
        assertTrue(navigate("intent://scan/#Intent;scheme=zxing;package=com.example.none;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Ffallback;end"))
        assertEquals("https://example.org/fallback", shadowOf(web).lastLoadedUrl)
    }
}
