package com.lannoro.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.core.BrowserController
import app.core.BuiltinUrls
import app.core.CoordinateHolder
import app.core.ComposeLambda3
import app.core.DownloadManager2
import app.core.FileDownloadListener
import app.core.FindResultListener
import kotlin.jvm.internal.Ref
import app.core.LayoutChangeListener
import com.lannoro.ui.WebTouchListener
import java.net.URLDecoder
import java.util.WeakHashMap

private val LocalBrowserController = staticCompositionLocalOf<BrowserController?> { null }

/**
 * Long-press fallback: a capturing contextmenu listener that collects the link / image / video
 * under the pointer and pushes it to the LannoRoLongPress bridge.
 */
const val LONG_PRESS_FALLBACK_JS = "(function(){\ntry{\nif(window.__cbLp)return;\nwindow.__cbLp=1;\ndocument.addEventListener('contextmenu',function(e){\ntry{\nvar el=document.elementFromPoint(e.clientX,e.clientY);\nif(!el||!el.closest)return;\nvar a=el.closest('a[href]');\nvar v=el.closest('video');\nvar im=el.closest('img');\nif(!a&&!v&&!im)return;\ne.preventDefault();\ne.stopImmediatePropagation();\nvar d={link:a?a.href:'',image:im?(im.currentSrc||im.src||''):'',video:v?(v.currentSrc||v.src||''):'',t:v?Math.round((v.currentTime||0)*1000):0};\nif(window.LannoRoLongPress&&LannoRoLongPress.onHit){\n  LannoRoLongPress.onHit(JSON.stringify(d));\n}\n}catch(_){}\n},true);\n}catch(_){}\n})();"

/** Matches URLs of video files and streaming manifests / segments. */
val videoUrlRegex = Regex("\\.(mp4|m4v|webm|mkv|mov|avi|flv|ogv|m3u8|mpd|ts|m4s|3gp)([?#]|$)", RegexOption.IGNORE_CASE)

/**
 * Weak keys let an entry go once its WebView is collected.
 */
val longPressStates = WeakHashMap<WebView, Any>()

@Composable
fun WebViewContainer(
    state: BrowserController,
    headers: Map<String, Boolean>,
    pageScript: String,
    imageBlocking: Boolean,
    textZoom: Int,
    onToast: (String) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentScript = rememberUpdatedState(pageScript)
    val currentImageBlocking = rememberUpdatedState(imageBlocking)
    val currentOnToast = rememberUpdatedState(onToast)
    val currentTextZoom = rememberUpdatedState(textZoom)

    // Use the linkCount as a key to force recreation when tabs change
    val tabCount = state.linkCount.value

    // Reuse the state's WebView, or create and configure a new one
    val webView: WebView = remember(state, tabCount) {
        // An existing WebView on the state is reused untouched; settings, bridges and listeners
        // are set up only when none exists.
        state.webView ?: run {
            // These providers read the rememberUpdatedState holders at call time, so the clients
            // built once still see later script, blocking, zoom and toast values.
            val scriptProvider = { currentScript.value }
            val imageBlockingProvider = { currentImageBlocking.value }
            val textZoomProvider = { currentTextZoom.value }
            val showToast: (String) -> Unit = { message -> currentOnToast.value(message) }
            val wv = BrowserView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    // Page Adaptation: Scale to fit screen
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    // Enable pinch-to-zoom
                    builtInZoomControls = true
                    // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                    displayZoomControls = false
                    setSupportZoom(true)
                    cacheMode = WebSettings.LOAD_DEFAULT
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    allowFileAccess = true
                    savePassword = false
                    // User Agent: null restores the WebView default; PC mode spoofs a desktop Chrome UA
                    userAgentString = if (state.pcModeState.value) {
                        BrowserController.DESKTOP_USER_AGENT
                    } else null
                    // Support multiple windows
                    setSupportMultipleWindows(true)
                }
                setBackgroundColor(android.graphics.Color.WHITE)

                // Set up selection listeners
                onSelectionOpenCurrent = { url -> state.loadUrl(url) }
                onSelectionOpenNew = { url -> state.jsBridge.onOpenSelectionInNewWindow?.invoke(url) }
                onSelectionSearch = { text -> state.search(text) }

                // Example at density 2.75: thresholdPx is 88 and minKeyboard is 550.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val density = resources.displayMetrics.density
                    val thresholdPx = (32 * density).toInt()
                    val minKeyboard = (200 * density).toInt()
                    addOnLayoutChangeListener(LayoutChangeListener(minKeyboard, thresholdPx))
                }

                onScrollDirection = { direction -> state.onScrollDirection(direction) }
                swipeEnabled = { state.isSwipeEnabled() }
                onSwipeTab = { direction -> state.switchTab(direction) }
                pullRefreshEnabled = { state.isPullRefreshEnabled() }
                onPullToRefresh = { state.reload() }
                setFindListener(FindResultListener(state))

                setWebViewClient(
                    BrowserWebViewClient(
                        state,
                        showToast,
                        headers,
                        imageBlockingProvider,
                        scriptProvider,
                        textZoomProvider
                    )
                )
                setWebChromeClient(BrowserChromeClient(state, context))
                setDownloadListener(FileDownloadListener(context, showToast))

                // Add JavaScript interface for video element control
                val videoTouch = Ref.LongRef()
                // videoTouch is shared with the TouchTracker below.
                addJavascriptInterface(PipBridge(this, videoTouch, state), "LannoRoVideo")

                // Touch tracking shared by the long-press bridge and the long-click listener
                val touchX = CoordinateHolder()
                val touchY = CoordinateHolder()
                val longPressTouch = Ref.LongRef()
                val longPressResult = Ref.LongRef()
                // The same holders are written here and read by both bridges and the long-click
                // listener.
                setOnTouchListener(WebTouchListener(videoTouch, longPressTouch, touchX, touchY))

                // Add JavaScript interface for long-press hits pushed back from the page
                addJavascriptInterface(
                    HitTestBridge(this, longPressTouch, longPressResult, state),
                    "LannoRoLongPress"
                )
                // The listener reads what LongPressBridge wrote into longPressResult, together
                // with the last touch coordinates.
                setOnLongClickListener(LongPressListener(this, state, longPressResult, touchX, touchY))
            }

            // Pending page / URL are one-shot: consume them for the initial load
            val pending = state.pendingPage
            // pendingPage and pendingUrl are cleared here so a later recreation does not load them
            // again.
            state.pendingPage = null
            val targetUrl = state.pendingUrl
            if (targetUrl != null) {
                state.pendingUrl = null
                state.sslWarningState.value = false
            }
            // Reset SSL and error states when initial URL loads
            state.sslWarningState.value = false
            state.pendingErrorState.value = null
            if (pending != null) {
                state.loadPage(wv, pending)
            } else {
                // Built-in URLs are never loaded directly; they and a null target become
                // about:blank.
                val safeUrl = targetUrl?.takeIf { !BuiltinUrls.isBuiltinUrl(it) } ?: "about:blank"
                wv.loadUrl(safeUrl)
            }
            // Stored on the state so later compositions reuse this instance.
            state.webView = wv
            wv
        }
    }

    // Forward lifecycle events to the WebView
    DisposableEffect(lifecycleOwner, webView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer keeps the lifecycle from holding the WebView after this leaves
        // composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Apply text zoom when it changes
    LaunchedEffect(webView, textZoom) {
        // Runs again whenever textZoom changes, not only when the view is created.
        webView.settings.textZoom = textZoom
    }

    // Clear download prompt and hit test result for a new WebView
    LaunchedEffect(webView) {
        // Runs once per WebView instance, so a new view starts with no stale download prompt or
        // hit result.
        state.pendingDownloadState.value = null
        state.lastHitTestResultState.value = null
    }

    // Keying on linkCount drops and recreates the AndroidView when tabs change, but the factory
    // hands back the same remembered WebView.
    key(state, state.linkCount.value) {
        val factory = remember(webView) {
            object : (Context) -> WebView {
                override fun invoke(ctx: Context) = webView
            }
        }
        // Extra headers are reapplied whenever the headers map changes.
        val update = remember(headers) {
            object : (WebView) -> Unit {
                override fun invoke(wv: WebView) {
                    (wv as? BrowserView)?.setExtraHeaders(headers)
                }
            }
        }
        AndroidView(
            factory = factory,
            modifier = modifier,
            update = update
        )
    }
}

/**
 * Opens URLs with non-web schemes through an ACTION_VIEW intent. When no app handles it, the
 * `browser_fallback_url` extra of an intent:// URI is passed to [onSuccess] if it is an http link.
 * Returns false for schemes the WebView loads itself.
 */
fun handleExternalUrl(context: Context, uri: Uri?, onSuccess: (String) -> Unit): Boolean {
    if (uri == null) return false
    // A missing scheme becomes an empty string, which is not in the list and is sent out as an
    // intent.
    val scheme = uri.scheme?.lowercase().orEmpty()
    if (scheme == "http" || scheme == "https" || scheme == "file" ||
        scheme == "about" || scheme == "data" || scheme == "blob" || scheme == "javascript") return false

    // Returns true even when no app handles the URI, so the WebView never tries to load the scheme
    // itself.
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.onFailure {
        // parseUri throws for non-intent URIs; that yields null and no fallback.
        val intent = runCatching { Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url") }.getOrNull()
        if (intent != null && intent.startsWith("http")) {
            onSuccess(intent)
        }
    }
    return true
}

/**
 * Image and/or video blocking via CSS + timer for late/dynamic/iframe/shadow content.
 */
fun setImageBlocking(view: WebView, blocked: Boolean, allowVideo: Boolean) {
    // With allowVideo, only sources inside picture are hidden, so video and its source children
    // stay visible.
    val sel = if (allowVideo) "img,picture,picture source" else "img,video,picture,source"
    // Every run of whitespace becomes one space, so the script must keep explicit semicolons and
    // contain no // comments. The style tag with id __cb_noimg is reused, so repeated runs replace
    // its text instead of stacking rules. Frames nest at most 5 levels (d 0 to 4). A frame whose
    // document cannot be read is skipped. The interval is started once per window and cleared when
    // ON is false.
    val js = """
        (function(){
        var ON=$blocked,SEL='$sel',BG='*,*::before,*::after{background-image:none!important}',CSS=SEL+'{display:none!important}'+BG;
        function paint(root){
        var s=null;
        try{s=root.querySelector('#__cb_noimg');}catch(e){}
        if(!s||!s.tagName){s=root.createElement?root.createElement('style'):document.createElement('style');
        s.id='__cb_noimg';(root.head||root.documentElement||root).appendChild(s);}
        s.textContent=ON?CSS:'';
        }
        function walk(doc,d){
        if(!doc||d>4)return;
        paint(doc);
        try{
        var fs=doc.querySelectorAll('iframe,frame');
        for(var i=0;i<fs.length;i++){
        try{var cd=fs[i].contentDocument;if(cd)walk(cd,d+1);}catch(e){}
        }
        }catch(e){}
        try{
        var all=doc.querySelectorAll('*');
        for(var j=0;j<all.length;j++){
        var sh=all[j].shadowRoot;
        if(sh)paint(sh);
        }
        }catch(e){}
        }
        walk(document,0);
        if(ON){
        if(!window.__cbNoimgTimer){window.__cbNoimgTimer=setInterval(function(){try{walk(document,0);}catch(e){}},1500);}
        }else{
        if(window.__cbNoimgTimer){clearInterval(window.__cbNoimgTimer);window.__cbNoimgTimer=null;}
        }
        })()
    """.trimIndent().replace("\\s+".toRegex(), " ")
    runCatching { view.evaluateJavascript(js, null) }
}

/** True for http(s) URLs that are not streaming manifests or segments. */
fun isDownloadableUrl(url: String): Boolean {
    // This prefix check also accepts https.
    if (!url.startsWith("http")) return false
    return !Regex("""\.(m3u8|mpd|ts|m4s)([?#]|$)""", RegexOption.IGNORE_CASE).containsMatchIn(url)
}

/**
 * Starts (or pauses / resumes an existing) download of an http(s) URL.
 * The file name comes from Content-Disposition, falling back to the last URL path segment.
 */
fun startDownload(
    context: Context,
    url: String,
    userAgent: String?,
    contentDisposition: String?,
    mimeType: String?,
    toast: (String) -> Unit
) {
    // blob: URLs point at data held inside the page, so there is no address to fetch.
    if (url.startsWith("blob:")) {
        toast("网页内嵌的流式视频没有完整文件，暂时下载不了")
        return
    }
    if (!url.startsWith("http")) {
        val scheme = url.substringBefore(':')
        toast("这个链接下载不了（$scheme: 开头的链接不是文件地址）")
        return
    }

    // ---- Step 1: file name ----
    val fileName = contentDisposition
        ?.takeIf { it.isNotBlank() }
        ?.let { cd ->
            // RFC 5987 / RFC 6266 §4.1: filename* MUST take priority over filename.
            Regex("""filename\*\s*=\s*UTF-8''([^;]+)""", RegexOption.IGNORE_CASE)
                .find(cd)
                ?.groupValues
                ?.getOrNull(1)
                ?.trim()
                ?.let { runCatching { URLDecoder.decode(it, "UTF-8") }.getOrNull() }
                ?.takeIf { it.isNotBlank() }
                ?.let { sanitizeFileName(it) }
                ?: Regex("""filename\s*=\s*"?([^";]+)"?""", RegexOption.IGNORE_CASE)
                    .find(cd)
                    ?.groupValues
                    ?.getOrNull(1)
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                    ?.let { sanitizeFileName(it) }
        }
        ?: run {
            val path = url.substringBefore('#').substringBefore('?').trimEnd('/')
            val seg = path.substringAfterLast('/', path)
            // sanitizeFileName turns "a b:c.pdf" into "a_b_c.pdf" and keeps at most 120
            // characters.
            if (seg.isNotBlank()) sanitizeFileName(seg) else "下载文件"
        }

    // ---- Step 2: Cookie ----
    val cookie = runCatching { CookieManager.getInstance().getCookie(url) }.getOrNull()

    // ---- Step 3: download history entry ----
    // An active task only toggles its pause state; its record is already there.
    val existing = DownloadManager2.findTaskByUrl(url)
    if (existing != null && existing.active) {
        DownloadManager2.togglePause(url)
        toast("开始下载：$fileName")
        return
    }
    val entry = LocalStore.addDownload(fileName, url, 0L, "progressing")

    // ---- Step 4: task callbacks ----
    @Suppress("UNCHECKED_CAST")
    val taskEntryUpdated = ComposeLambda3(url, entry, toast, fileName, 3) as (Boolean, String?) -> Unit
    // Failure callback: marks the history entry failed and shows the error.
    val taskEntryAdded: (String) -> Unit = { error ->
        LocalStore.updateDownloadStatus(entry, "failed")
        toast("$fileName $error")
    }

    // A pending request is toggled and then resumed.
    // Otherwise a new task starts with the application context so it does not hold the Activity.
    if (DownloadManager2.pendingRequests.containsKey(url)) {
        DownloadManager2.togglePause(url)
        DownloadManager2.resumeTask(context, url, taskEntryUpdated)
    } else {
        DownloadManager2.startTask(
            context.applicationContext,
            url,
            fileName,
            userAgent,
            cookie,
            mimeType,
            null,
            taskEntryUpdated,
            taskEntryAdded
        )
    }
    // This toast is shown on every branch, including a pause toggle.
    toast("开始下载：$fileName")
}

/** Replaces characters that are not allowed in file names, limited to 120 characters. */
fun sanitizeFileName(name: String): String =
    name.replace(Regex("""[\\/:*?"<>|\s]+"""), "_")
        .trim()
        .ifBlank { "下载文件" }
        .take(120)
