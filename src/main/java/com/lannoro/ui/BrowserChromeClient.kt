package com.lannoro.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.BrowserController
import app.core.GeoAsk
import app.core.JsAlertRequest
import app.core.JsConfirmRequest
import app.core.JsPromptRequest
import app.core.MediaPermissionPrompt
import app.core.PickupRequest
import app.core.AppUtils2.joinKey
import app.core.AppUtils2.loadMediaPermissions
import app.core.parseColor
import app.core.AppUtils2.setMediaPermission as saveMediaPermission
import app.core.BrowserWebViewAction

/**
 * Chrome client of the browser WebView: progress, title, icon, geolocation and
 * media permissions, JS dialogs, file picking, fullscreen video and popups.
 */
class BrowserChromeClient(
    private val state: BrowserController,
    private val context: Context,
) : WebChromeClient() {

    /** Bumped on every show/hide of a custom view; a fullscreen read that
     *  finishes under an older session only ends the custom view. */
    private var customViewSession = 0

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        state.progressStepState.value = newProgress
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        state.setTitle(title.orEmpty())
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        state.pendingErrorState.value = icon
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        val cb = callback ?: return
        val ask = state.jsBridge.onGeolocation
        val originStr = origin.orEmpty()
        if (ask == null) {
            // retain is false, so WebView keeps no decision of its own and any reuse comes from
            // extraUrls.
            runCatching { cb.invoke(originStr, false, false) }; return
        }
        // Origins denied through denyGeolocation are denied again without asking.
        if (originStr in state.extraUrls) {
            runCatching { cb.invoke(originStr, false, false) }; return
        }
        ask(GeoAsk(originStr, BrowserWebViewAction(state, originStr, this, cb, 0), BrowserWebViewAction(state, originStr, this, cb, 1)))
    }

    private fun allowGeolocation(origin: String, callback: GeolocationPermissions.Callback) {
        // Records the last origin that was allowed.
        state.geoOrigin = origin
        runCatching { callback.invoke(origin, true, false) }
    }

    private fun denyGeolocation(origin: String, callback: GeolocationPermissions.Callback) {
        state.extraUrls.add(origin)
        runCatching { callback.invoke(origin, false, false) }
    }

    /** onPermissionRequest — camera/mic requests replay the saved per-origin
     *  verdict; unknown ones are asked through the host. Protected media
     *  requested alongside is granted with them. */
    override fun onPermissionRequest(request: PermissionRequest?) {
        request ?: return
        val origin = request.origin?.toString().orEmpty()
        val requested = request.resources.asList()
        val avPresets = requested.filter {
            it == PermissionRequest.RESOURCE_VIDEO_CAPTURE ||
                it == PermissionRequest.RESOURCE_AUDIO_CAPTURE
        }
        if (avPresets.isEmpty()) {
            // No camera/mic: protected media alone is granted, anything else
            // is denied.
            if (requested.any { it == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID }) {
                // Only the protected media id is granted, even if other resources were requested
                // with it.
                runCatching { request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)) }
            } else {
                runCatching { request.deny() }
            }
            return
        }
        // Each camera or mic resource is looked up under joinKey(origin, resource). One unsaved
        // verdict is enough to ask about all of them.
        val saved = avPresets.map { loadMediaPermissions(context)[joinKey(origin, it)] }
        if (saved.any { it == null }) {
            val ask = state.jsBridge.onMediaPermission
            if (ask == null) {
                runCatching { request.deny() }; return
            }
            ask(MediaPermissionPrompt(
                origin = origin,
                resources = avPresets,
                allow = { grantPermissionRequest(avPresets, requested, origin, request) },
                deny = { denyPermissionRequest(avPresets, origin, request) },
            ))
            return
        }
        // One saved denial denies the whole request, even when the other resource was allowed.
        if (saved.any { it != true }) {
            runCatching { request.deny() }
            return
        }
        // Protected media is added only when the page asked for it.
        val protectedMedia = requested.filter { it == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID }
        runCatching { request.grant((avPresets + protectedMedia).toTypedArray()) }
    }

    /** Saves the grant for every camera/mic resource, then grants them along
     *  with any requested protected media. */
    private fun grantPermissionRequest(
        avPresets: List<String>,
        requested: List<String>,
        origin: String,
        request: PermissionRequest,
    ) {
        for (resource in avPresets) {
            saveMediaPermission(context, origin, resource, true)
        }
        val protectedMedia = requested.filter { it == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID }
        runCatching { request.grant((avPresets + protectedMedia).toTypedArray()) }
    }

    /** Saves the denial for every camera/mic resource, then denies the request. */
    private fun denyPermissionRequest(
        avPresets: List<String>,
        origin: String,
        request: PermissionRequest,
    ) {
        for (resource in avPresets) {
            saveMediaPermission(context, origin, resource, false)
        }
        runCatching { request.deny() }
    }

    /** onHideCustomView — bump the session so no pending fullscreen read
     *  still applies, and notify the host. */
    override fun onHideCustomView() {
        // Any fullscreen read still in flight now sees a newer session and only ends its custom
        // view.
        customViewSession++
        state.jsBridge.onExitFullscreen?.invoke()
    }

    /**
     * onShowCustomView(view, callback) — reads the fullscreen or playing
     * <video>'s source, position and size and pauses it. A playable source
     * (http, file://, content://) ends the page's custom view and goes to the
     * fullscreen upgrade host; anything else goes to the plain fullscreen
     * handler, or ends the custom view when there is none.
     */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        view ?: return
        val cb = callback ?: return
        // The session is bumped and captured before the async read, so onHideCustomView or a later
        // show makes this read stale.
        val session = ++customViewSession
        val host = state.jsBridge.onFullscreenVideoUpgrade
        val sinkFallback = state.jsBridge.onEnterFullscreen
        if (host == null) {
            if (sinkFallback != null) {
                // The fallback receives the page's own view and callback unchanged.
                sinkFallback(view, cb)
            } else {
                runCatching { cb.onCustomViewHidden() }
            }
            return
        }
        val script = "(function(){var vs=document.querySelectorAll('video');for(var i=0;i<vs.length;i++){var el=vs[i];if(el.webkitDisplayingFullscreen||!el.paused){var s=el.currentSrc||el.src||'';if(s&&(s.indexOf('http')===0||s.indexOf('file://')===0||s.indexOf('content://')===0)){var t=Math.floor((el.currentTime||0)*1000);var w=el.videoWidth||0,h=el.videoHeight||0;try{el.pause();}catch(e){}return s+'|'+t+'|'+w+'|'+h;}}}return '';})()"
        state.webView?.evaluateJavascript(script) { result ->
            if (session != customViewSession) {
                // Stale: the custom view was shown or hidden again while this
                // read was in flight.
                runCatching { cb.onCustomViewHidden() }
                return@evaluateJavascript
            }
            // "src|positionMs|width|height", JSON-quoted by evaluateJavascript.
            val parsed = (result?.trim()?.removeSurrounding("\"") ?: "").split('|')
            val src = parsed.getOrNull(0) ?: ""
            // Missing or non-numeric fields default to 0.
            val positionMs = parsed.getOrNull(1)?.toLongOrNull() ?: 0L
            val width = parsed.getOrNull(2)?.toIntOrNull() ?: 0
            val height = parsed.getOrNull(3)?.toIntOrNull() ?: 0
            // Orientation is only known when both dimensions were reported.
            val landscape = if (width > 0 && height > 0) width > height else null
            if (!src.startsWith("http") &&
                !src.startsWith("file://") &&
                !src.startsWith("content://")
            ) {
                if (sinkFallback != null) {
                    sinkFallback(view, cb)
                    return@evaluateJavascript
                }
                runCatching { cb.onCustomViewHidden() }
            } else {
                // The page's custom view is ended before the host takes over, whatever the host
                // then does.
                runCatching { cb.onCustomViewHidden() }
                host(state, src, positionMs, landscape)
            }
        }
    }

    /**
     * onJsAlert/Confirm/Prompt — routed to the host's dialog through
     * onJsDialog; without a host the dialog is cancelled.
     */
    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
        // A null result returns false, leaving the dialog to WebView's default handling.
        result ?: return false
        val host = state.jsBridge.onJsDialog
        if (host == null) {
            // The dialog is cancelled and true is returned, so WebView shows no dialog of its own.
            result.cancel()
            return true
        }
        host(JsAlertRequest(url.orEmpty(), message.orEmpty(), result))
        return true
    }

    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
        result ?: return false
        val host = state.jsBridge.onJsDialog
        if (host == null) {
            result.cancel()
            return true
        }
        host(JsConfirmRequest(url.orEmpty(), message.orEmpty(), result))
        return true
    }

    override fun onJsPrompt(
        view: WebView,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?,
    ): Boolean {
        result ?: return false
        val host = state.jsBridge.onJsDialog
        if (host == null) {
            result.cancel()
            return true
        }
        host(JsPromptRequest(url.orEmpty(), message.orEmpty(), defaultValue.orEmpty(), result))
        return true
    }

    /**
     * onShowFileChooser — the page's `<input type=file>`, forwarded to the
     * host through jsBridge.onPickFile with the non-blank accept types, the
     * multiple-selection flag, the capture flag and the callback. With no
     * onPickFile wired the callback is cancelled via onReceiveValue(null).
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val callback = filePathCallback ?: return false
        val ask = state.jsBridge.onPickFile
        if (ask == null) {
            // Passing null cancels the chooser, so the page's input can open it again.
            callback.onReceiveValue(null)
            return true
        }
        ask(
            PickupRequest(
                fileChooserParams?.acceptTypes
                    ?.filter { it.isNotBlank() }.orEmpty(),
                fileChooserParams?.mode ==
                    FileChooserParams.MODE_OPEN_MULTIPLE,
                fileChooserParams?.isCaptureEnabled == true,
                callback,
            ),
        )
        return true
    }

    /**
     * onConsoleMessage — the page reports its background colour as a
     * "__CB_BG__<css color>" console message; parsed here into
     * [BrowserController.pageBgColor]. Such messages are consumed.
     */
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        val text = message.message()
        // Prefixed messages are consumed even when the colour fails to parse, leaving pageBgColor
        // unchanged.
        if (text.startsWith("__CB_BG__")) {
            text.removePrefix("__CB_BG__").parseColor()?.let {
                state.pageBgColor = it
            }
            return true
        }
        return super.onConsoleMessage(message)
    }

    /**
     * onCreateWindow — popups opened by a user gesture load in a scratch
     * WebView whose first real url (not blank, not about:) is handed to the
     * jsBridge.onCreateWindow sink; the scratch view is then destroyed.
     * Without a wired sink the popup is refused.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // Popups without a user gesture are refused, and WebView opens no window.
        if (!isUserGesture) return false
        val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
        val onCreateWindow = state.jsBridge.onCreateWindow ?: return false
        val scratch = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
        val mainHandler = Handler(Looper.getMainLooper())
        var handed = false
        // Abandons the scratch view when nothing was handed off in time.
        val watchdog = Runnable {
            if (!handed) {
                handed = true
                runCatching { scratch.destroy() }
            }
        }

        fun handOff(url: String) {
            // about: urls such as about:blank are skipped so the hand-off waits for a real url.
            // Only the first qualifying url from any of the three callbacks is handed.
            if (!handed && url.isNotBlank() && !url.startsWith("about:")) {
                handed = true
                mainHandler.removeCallbacks(watchdog)
                onCreateWindow(url)
                // Destruction is posted, not done here, because handOff runs inside the scratch
                // view's own client callback.
                mainHandler.post { runCatching { scratch.destroy() } }
            }
        }

        scratch.webViewClient = object : WebViewClient() {
            override fun onPageStarted(v: WebView, url: String?, favicon: Bitmap?) =
                handOff(url.orEmpty())

            override fun onPageFinished(v: WebView, url: String?) =
                handOff(url.orEmpty())

            override fun shouldOverrideUrlLoading(v: WebView, request: WebResourceRequest): Boolean {
                // Returning true keeps the scratch view from loading the url itself.
                handOff(request.url?.toString().orEmpty()); return true
            }
        }
        // The watchdog destroys the scratch view after 10 s if no real url arrives.
        mainHandler.postDelayed(watchdog, 10000L)
        // The transport must hold the scratch view before the message is sent.
        transport.webView = scratch
        resultMsg?.sendToTarget()
        return true
    }

    companion object {
        /** Allows the geolocation request of [origin] through [client]; the allow action of a [GeoAsk] calls this. */
        @JvmStatic
        fun allowGeolocation(
            state: BrowserController,
            origin: String,
            client: BrowserChromeClient,
            callback: GeolocationPermissions.Callback,
        ) = client.allowGeolocation(origin, callback)

        /** Denies the geolocation request of [origin] through [client]; the deny action of a [GeoAsk] calls this. */
        @JvmStatic
        fun denyGeolocation(
            state: BrowserController,
            origin: String,
            client: BrowserChromeClient,
            callback: GeolocationPermissions.Callback,
        ) = client.denyGeolocation(origin, callback)

        /**
         * Saves the denial of the camera/mic [avPresets] for [origin] and denies [request] through
         * [client]; the deny action of a media permission prompt calls this.
         */
        @JvmStatic
        fun denyPermissionRequest(
            avPresets: ArrayList<String>,
            client: BrowserChromeClient,
            context: Context,
            origin: String,
            request: PermissionRequest,
        ): Any {
            client.denyPermissionRequest(avPresets, origin, request)
            return Unit
        }
    }
}
