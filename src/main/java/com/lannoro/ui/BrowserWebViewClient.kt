/*
 * Connects WebView navigation, loading and error callbacks to the shared BrowserController state,
 * and injects page scripts once a page finishes. Navigation hooks record the new address, handle
 * the forward queue and schedule a 30-second fallback check. onPageStarted resets per-page state:
 * sniffed media, pending translation, progress and the geolocation grant. onPageFinished restores
 * scroll and injects background sampling, icon scaling, a video control bar, cosmetic ad hiding
 * and user scripts. Request interception runs off the UI thread, so the sniffed-media list is
 * guarded by MediaSniffer.lock and change notices are posted back to the view.
 */
package com.lannoro.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.GeolocationPermissions
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.BrowserController
import app.core.BuiltinUrls
import app.core.ExtensionAssets
import app.core.ExtensionManager
import app.core.GlobalState
import app.core.MediaEntry
import app.core.MediaSniffer
import app.core.SiteUtils
import app.core.SslErrorInfo
import app.core.UserScriptStore
import app.core.parseColorValue
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Locale

/**
 * toggles is read by key ("adblock", "noimg", "incognito", "dark"), and every check is `== true`,
 * so a missing key counts as off. The three lambdas are called on each event rather than captured
 * once, so a changed setting applies to the next page without rebuilding the client.
 */
class BrowserWebViewClient(
    private val state: BrowserController,
    private val toast: (String) -> Unit,
    private val toggles: Map<String, Boolean>,
    private val noimgShowVideo: () -> Boolean,
    private val translateTarget: () -> String,
    private val pageZoom: () -> Int
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // The internal retry link is always consumed (returns true) so the WebView never tries to
        // load the custom scheme. The q parameter becomes a search only when it is non-blank;
        // otherwise the tap does nothing.
        if (request.isForMainFrame && url.startsWith("lannoro://retry-official")) {
            val q = request.url.getQueryParameter("q").orEmpty()
            if (q.isNotBlank()) state.search(q)
            return true
        }
        // Every main-frame request schedules the 30-second check below. Only http(s) addresses
        // update the navigation fields; other schemes go straight to openExternalApp.
        if (request.isForMainFrame) {
            // 主框架去一个新的网页地址：更新导航状态
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // 离开前记下当前页的滚动位置
                state.webView?.let { state.saveScrollPosition(it) }
                // 从站点源测速页离开：记下要去的地址，丢掉 currentPage
                if (state.currentPage?.url == "lannoro://site-variants") {
                    // currentPage is read by the condition before it is nulled here, so the target
                    // address lands in both siteVariantsUrl and retryUrl first.
                    state.siteVariantsUrl = url
                    state.retryUrl = url
                    state.currentPage = null
                }
                // lastLoadedUrl works as a one-shot marker. A navigation to exactly that address
                // consumes it and leaves forwardQueue untouched. Any other http(s) navigation
                // clears the queue and the marker, but only when the queue has entries.
                if (url == state.lastLoadedUrl) {
                    // 去的正是记下的那个地址：只消耗一次标记
                    state.lastLoadedUrl = null
                } else {
                    // 常规导航：清掉前进队列
                    if (state.forwardQueue.isNotEmpty()) {
                        state.forwardQueue.clear()
                        state.lastLoadedUrl = null
                    }
                }

                // The title is blanked until the new page supplies one. canReload is true only for
                // https, and canGoBack is set unconditionally for any http(s) main-frame load.
                state.currentUrl = url
                state.currentTitle = ""
                state.canReload = url.startsWith("https://")
                state.canGoBack = true
            }
            // 30 秒后再检查一次：需要回退时返回官网列表并提示
            view.postDelayed({
                // The closure captures this request's url and view, and runs on the UI thread 30 s
                // later even if the page has loaded since. retryFallback alone decides whether
                // anything happens; the toast shows only when it returns true.
                if (state.retryFallback(view, url)) {
                    toast("连接超时，已返回官网列表；可改选其他入口")
                }
            }, 30_000)
        }
        // The returned Boolean becomes the override decision. If openExternalApp supplies a
        // fallback address, it is routed through state.loadUrl so it passes through the controller
        // instead of loading directly.
        return BrowserWebViewUtils.openExternalApp(view.context, request.url) { fallback ->
            state.loadUrl(fallback)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // This String variant has no main-frame flag, so the retry link is honoured for any frame,
        // and no navigation-state bookkeeping happens here. The Request overload above does not
        // call super, so it never delegates to this one.
        if (url != null && url.startsWith("lannoro://retry-official")) {
            val q = Uri.parse(url).getQueryParameter("q").orEmpty()
            if (q.isNotBlank()) state.search(q)
            return true
        }
        // A null url is passed on as a null Uri; openExternalApp receives it as-is.
        val uri = if (url != null) Uri.parse(url) else null
        return BrowserWebViewUtils.openExternalApp(view.context, uri) { fallback ->
            state.loadUrl(fallback)
        }
    }

    /**
     * The WebView calls this on a worker thread, not the main thread. That is why list access is
     * synchronized and UI notifications are posted. Returning null lets the request load normally;
     * returning a response replaces it.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // 广告拦截：开关开着且扩展"广告拦截"启用时才过滤
        if (toggles["adblock"] == true && ExtensionManager.isEnabled("adblock")) {
            // Rules are ensured before every check, so this also works on the first request after
            // start-up. AdBlocker.shouldBlock receives the full URL string, or "" when the request
            // has no URL.
            AdBlocker.ensureRules(view.context)
            if (AdBlocker.shouldBlock(request.url?.toString().orEmpty())) {
                // An empty text/plain body resolves the blocked request with no content instead of
                // a network error.
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }
        }
        // 无图模式：拦下匹配的请求
        if (toggles["noimg"] == true && !noimgShowVideo()) {
            // This branch matches BrowserWebViewUtils.videoExtensionPattern and runs only while
            // noimgShowVideo() returns false. Image blocking itself is applied after load in
            // onPageFinished through setImageBlocking.
            val url = request.url?.toString().orEmpty()
            if (BrowserWebViewUtils.videoExtensionPattern.containsMatchIn(url)) {
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
            }
        }
        // 嗅探：按扩展名识别音视频与流地址，记进这个 WebView 的媒体列表
        val url = request.url?.toString().orEmpty()
        // Requests already answered by the two filters above have returned, so blocked URLs are
        // never recorded as media. Non-http(s) URLs such as data: or blob: are skipped.
        if (url.isNotEmpty() && (url.startsWith("http://") || url.startsWith("https://"))) {
            val match = MediaSniffer.mediaPattern.find(url)
            if (match != null) {
                // Group 1 of mediaPattern is taken as the extension and lower-cased, so an "M3U8"
                // URL is still classed as a stream.
                val ext = match.groupValues[1].lowercase(Locale.ROOT)
                val lower = url.lowercase(Locale.ROOT)
                // 广告联盟的地址不记
                val isAd = lower.contains("doubleclick.net") ||
                    lower.contains("googlesyndication")
                // The ad-host test is a substring match anywhere in the lower-cased URL, query
                // string included.
                if (!isAd) {
                // For example, a group value of "m4a" gives "音频 (m4a)", "mpd" gives "DASH 流", and
                // anything not listed, such as "mp4", gives "视频 (mp4)".
                val label = when {
                    ext == "m3u8" -> "HLS 流"
                    ext == "mpd" -> "DASH 流"
                    ext in setOf("mp3", "m4a", "aac", "ogg") -> "音频 ($ext)"
                    else -> "视频 ($ext)"
                }
                // 取地址末段（最多 36 个字符）补进标签，好区分同类的多条
                val suffix = runCatching {
                    Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() }?.take(36)
                }.getOrNull()
                val name = suffix ?: label
                // name equals label only when no usable suffix was found, so this avoids a
                // repeated "label · label".
                val decoratedLabel = if (name.equals(label, ignoreCase = true)) label else "$label · $name"
                // This lock is shared with the removal in onPageStarted. The block yields true
                // only when a new entry was stored.
                val added = synchronized(MediaSniffer.lock) {
                    val list = MediaSniffer.mediaByView.getOrPut(view) { ArrayList() }
                    // Duplicates are detected by exact URL string, so the same file with a
                    // different query string counts as a new entry.
                    if (list.none { it.url == url }) {
                        // 流媒体排在最前，最多留 12 条
                        if (ext != "m3u8" && ext != "mpd") {
                            list.add(MediaEntry(url, label, decoratedLabel))
                        } else {
                            // Streams go to index 0, so the newest HLS or DASH address is shown
                            // first. Other media keeps arrival order after them.
                            list.add(0, MediaEntry(url, label, decoratedLabel))
                        }
                        // Trimming always drops from the end. With 12 entries already present, a
                        // new non-stream entry is removed right after being added, yet added stays
                        // true and a notification still fires.
                        while (list.size > 12) list.removeAt(list.lastIndex)
                        true
                    } else false
                }
                // notifyChanged is posted to the view's UI thread because this method runs off it.
                if (added) view.post { MediaSniffer.notifyChanged() }
                }
            }
        }
        // Returning null leaves every request that is not blocked to the WebView's normal loading.
        return null
    }

    /**
     * Fires once the new page's first content is visible. Translation is scheduled early here and
     * again with early = false in onPageFinished.
     */
    override fun onPageCommitVisible(view: WebView, url: String?) {
        super.onPageCommitVisible(view, url)
        if (url == null) {
            return
        }
        // 只对真实网页做翻译，内置页跳过
        if (BuiltinUrls.parseInlineTarget(url) != null || BuiltinUrls.isBuiltinUrl(url)) {
            return
        }
        if (!url.startsWith("http") && !url.startsWith("file")) {
            return
        }
        if (ExtensionManager.isEnabled("translate")) {
            Translate.schedulePage(view, translateTarget(), early = true)
        }
    }

    /**
     * Runs before any content of the new page: per-view state from the previous page is cleared
     * first, then progress and navigation flags are reset, and updateNavState runs last, after all
     * fields are set.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // 新页开始：清空上一页嗅探到的媒体
        val hadMedia = synchronized(MediaSniffer.lock) {
            // remove returns the old list. A notification is sent only when that list had entries,
            // so blank pages cause no UI refresh.
            val removed = MediaSniffer.mediaByView.remove(view)
            removed != null && removed.isNotEmpty()
        }
        if (hadMedia) view.post { MediaSniffer.notifyChanged() }
        // Any pending translation for the previous document is cancelled before the new page can
        // schedule its own.
        Translate.cancel(view)
        // Progress restarts at 5. onPageFinished and onReceivedError are the places that set it to
        // 100.
        state.loadProgress = 5
        state.errStatus = null
        state.canGoForward = false
        // logicalUrl is reduced to an origin only for http, https and file addresses. Other
        // schemes skip the geolocation check entirely.
        var logicalUrl = url ?: ""
        if (logicalUrl.startsWith("http") || logicalUrl.startsWith("file")) {
            // 取出这页的源（scheme://host[:port]）
            val schemeEnd = logicalUrl.indexOf("://")
            if (schemeEnd > 0) {
                val scheme = logicalUrl.substring(0, schemeEnd)
                val rest = logicalUrl.substring(schemeEnd + 3)
                logicalUrl = if (rest.isEmpty() || rest.startsWith('/')) {
                    "$scheme:///"
                } else {
                    val authority = rest.substringBefore('/')
                    val host = authority.substringBefore(':')
                    if (host.isEmpty()) {
                        "$scheme:///"
                    } else {
                        // substringAfter with a "" default yields "" when the authority has no
                        // colon, so no port suffix is appended.
                        val port = authority.substringAfter(':', "")
                        "$scheme://$host" + (if (port.isNotEmpty()) ":$port" else "")
                    }
                }
            }
            // 离开授予过定位权限的源：撤销该源的定位授权
            val geo = state.geoOrigin
            if (geo != null && logicalUrl != geo) {
                state.geoOrigin = null
                // geoOrigin is cleared before the platform call, so a throwing clear() still
                // leaves the state reset.
                runCatching { GeolocationPermissions.getInstance().clear(geo) }
            }
        }
        state.updateNavState()
    }

    /** 采样页面底部的背景色，解析成功就存进状态。 */
    private fun sampleBackground(view: WebView) {
        runCatching {
            // The script probes the element at the horizontal centre, 2 px above the viewport
            // bottom, and walks up parents until a computed background that is neither transparent
            // nor rgba(0, 0, 0, 0) is found. It then tries body and the root element, and returns
            // '' if none qualifies. evaluateJavascript hands back the JSON-encoded result, which
            // parseColorValue receives.
            view.evaluateJavascript(
                "(function(){function ok(c){return c&&c!=='rgba(0, 0, 0, 0)'&&c!=='transparent';}function p(el){try{if(!el)return '';var c=getComputedStyle(el).backgroundColor;if(ok(c))return c;}catch(e){}return p(el.parentElement);}var el=null;try{var w=document.documentElement.clientWidth||window.innerWidth;var h=document.documentElement.clientHeight||window.innerHeight;el=document.elementFromPoint(w/2,h-2);}catch(e){}return p(el)||p(document.body)||p(document.documentElement)||'';})()"
            ) { result ->
                val color = parseColorValue(result ?: "")
                // A colour that fails to parse leaves the previous pageBgColor in place rather
                // than clearing it.
                if (color != null) state.pageBgColor = color
            }
        }
    }

    /**
     * Runs for every finished load, built-in pages included. Progress and navigation state are
     * settled first, then scroll is restored. After that come counters and injected scripts;
     * extension scripts and history recording are limited to real pages further down.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        val finishedUrl = url ?: ""
        state.loadProgress = 100
        // Any finished page clears searchUrl, so a later main-frame error no longer triggers the
        // https-to-http retry in onReceivedError.
        state.searchUrl = null
        // retryUrl is cleared only when the finished URL equals it exactly; a redirect to another
        // address leaves it set.
        if (url != null && state.retryUrl == url) state.retryUrl = null
        state.updateNavState()
        val loading = state.loadingUrl
        // The restore branch runs when nothing is awaited, or when neither the reported URL nor
        // view.url is the awaited address. Only a finish for the awaited address takes the else
        // branch.
        if (loading == null || (url != loading && view.url != loading)) {
            // 恢复这一页记下的滚动位置
            val savedScroll = state.scrollPositions[url]
            // Only positive offsets are restored; a stored 0 or a missing entry leaves the page at
            // its natural position.
            if (savedScroll != null && savedScroll > 0) {
                // The same offset is applied at 80 ms and again at 420 ms, so the position is set
                // again after content that lays out later.
                view.postDelayed({ view.scrollTo(0, savedScroll) }, 80)
                view.postDelayed({ view.scrollTo(0, savedScroll) }, 420)
            }
        } else {
            // 等待中的地址已停下：清掉等待标记与它记下的位置，再分几次补做定位
            state.loadingUrl = null
            // The saved position for the awaited address is dropped before the delayed
            // applyScrollRestore calls, which then run with loading captured in their closures.
            state.scrollPositions.remove(loading)
            BrowserController.scrollToTopIfCurrent(view, loading)
            // The restore is attempted three times, at 80, 420 and 1200 ms after
            // scrollToTopIfCurrent.
            view.postDelayed({ state.applyScrollRestore(loading, view) }, 80)
            view.postDelayed({ state.applyScrollRestore(loading, view) }, 420)
            view.postDelayed({ state.applyScrollRestore(loading, view) }, 1200)
        }

        // 把广告拦截计数同步为当前总数
        AdBlocker.sync()
        // sync runs first so shownTotal is current when copied into the state.
        state.blockedCount = AdBlocker.shownTotal

        // 检查页面内容是否比视口宽（可横向滚动）
        runCatching {
            // The result comes back as the JSON text true or false; quotes are trimmed
            // defensively. Content more than 8 px wider than the viewport counts as overflow, so a
            // 1–8 px excess reads as false.
            view.evaluateJavascript(
                "(function(){var d=document.documentElement||document.body;if(!d)return false;return (d.scrollWidth-d.clientWidth)>8;})()"
            ) { result -> state.hasOverflow = result?.trim()?.trim('"') == "true" }
        }

        // isBuiltin is reused by the extension block further down so both apply the same page
        // filter.
        val isBuiltin = BuiltinUrls.parseInlineTarget(finishedUrl) != null || BuiltinUrls.isBuiltinUrl(finishedUrl)
        if (!isBuiltin && (finishedUrl.startsWith("http") || finishedUrl.startsWith("file"))) {
            // 背景色采样：现在采一次，稍后再补两次；之后页面主题或尺寸变化时由脚本经 console 上报新颜色
            sampleBackground(view)
            runCatching {
                // Each delayed sample first checks view.url, so a page the user has already left
                // is not sampled.
                view.postDelayed({ if (view.url == finishedUrl) sampleBackground(view) }, 700)
                view.postDelayed({ if (view.url == finishedUrl) sampleBackground(view) }, 2000)
                // The watcher installs itself once per document via window.__cbBgWatch. Class,
                // style or data-theme changes on html or body, a dark-scheme switch, a resize, or
                // a 5 s interval each arm one 300 ms timer. When it fires, the same probe runs and
                // logs "__CB_BG__" plus the colour, but only when the colour differs from the last
                // one reported.
                val watchJs = "(function(){if(window.__cbBgWatch)return;window.__cbBgWatch=1;function ok(c){return c&&c!=='rgba(0, 0, 0, 0)'&&c!=='transparent';}function p(el){try{if(!el)return '';var c=getComputedStyle(el).backgroundColor;if(ok(c))return c;}catch(e){}return p(el.parentElement);}function probe(){var el=null;try{var w=document.documentElement.clientWidth||window.innerWidth;var h=document.documentElement.clientHeight||window.innerHeight;el=document.elementFromPoint(w/2,h-2);}catch(e){}return p(el)||p(document.body)||p(document.documentElement)||'';}var last='';var timer=null;function report(){timer=null;var c=probe();if(c&&c!==last){last=c;console.log('__CB_BG__'+c);}}function kick(){if(timer)return;timer=setTimeout(report,300);}try{var mo=new MutationObserver(kick);mo.observe(document.documentElement,{attributes:true,attributeFilter:['class','style','data-theme']});if(document.body)mo.observe(document.body,{attributes:true,attributeFilter:['class','style','data-theme']});}catch(e){}try{window.matchMedia('(prefers-color-scheme: dark)').addEventListener('change',kick);}catch(e){}try{window.addEventListener('resize',kick);}catch(e){}setInterval(kick,5000);report();})()"
                view.evaluateJavascript(watchJs, null)
            }
        }

        // 无图模式：对页面应用图片屏蔽
        if (toggles["noimg"] == true) BrowserWebViewUtils.setImageBlocking(view, true, noimgShowVideo())
        // 按设置的缩放比例调整页面文字
        runCatching { view.settings.textZoom = pageZoom() }

        // 缩放不是 100% 时：让不超过 48px 的小图标高度跟着根字号一起缩放
        if (pageZoom() != 100) {
            // textZoom is set just before this on every finished page, so the icon script always
            // sees the current zoom. At exactly 100 no icon script is injected.
            runCatching {
                // Images up to 48 px on both axes get their height rewritten in rem against the
                // current root font size; width becomes auto to keep the ratio. Example: a 24 px
                // icon with a 16 px root becomes 1.5rem, so a root that computes to 20 px renders
                // it at 30 px. Zero-size images wait for their load event. DOM additions are
                // batched into one pass per animation frame.
                val boostIconsJs = """
                    (function(){
                      var MARK='data-cbz-em', OH='data-cbz-oh', SH='data-cbz-sh', SW='data-cbz-sw', SV='data-cbz-sv', MAX=48;
                      function rootFs(){
                        var v = parseFloat(getComputedStyle(document.documentElement).fontSize);
                        return (v > 0) ? v : 16;
                      }
                      function watchLoad(el){
                        // 还没加载完的图标先挂一次性 load 监听：观察器只看节点增删，load 不触发它，
                        // 不挂监听这批图标会被永久跳过。
                        if (el.__cbzWait) return;
                        el.__cbzWait = true;
                        el.addEventListener('load', function h(){
                          el.removeEventListener('load', h);
                          el.__cbzWait = false;
                          boostOne(el);
                        });
                      }
                      function boostOne(el){
                        try {
                          var r = el.getBoundingClientRect();
                          if (r.width <= 0 || r.height <= 0) { watchLoad(el); return; }
                          if (r.width > MAX || r.height > MAX) return;   // 只管小图标
                          el.setAttribute(OH, r.height.toFixed(2));        // 记原始布局高
                          // 覆盖前先把站点原内联三属性存下来，cleanup 时按存值还原（别一律抹掉）。
                          el.setAttribute(SH, el.style.getPropertyValue('height'));
                          el.setAttribute(SW, el.style.getPropertyValue('width'));
                          el.setAttribute(SV, el.style.getPropertyValue('vertical-align'));
                          el.setAttribute(MARK, '1');
                          el.style.height = (r.height / rootFs()) + 'rem'; // 高度跟根字号走
                          el.style.width = 'auto';                         // 宽度保比例
                          el.style.verticalAlign = 'middle';
                        } catch (e) {}
                      }
                      function boost(){
                        var list = document.querySelectorAll('img:not([' + MARK + '])');
                        for (var i = 0; i < list.length; i++) boostOne(list[i]);
                      }
                      function recalc(){
                        var fs = rootFs();
                        var list = document.querySelectorAll('img[' + OH + ']');
                        for (var i = 0; i < list.length; i++) {
                          var el = list[i];
                          try { el.style.height = (parseFloat(el.getAttribute(OH)) / fs) + 'rem'; } catch (e) {}
                        }
                      }
                      if (!window.__cbzIconBoost) {
                        window.__cbzIconBoost = true;
                        boost();
                        var pend = null;
                        var mo = new MutationObserver(function(){
                          if (pend) return;
                          pend = requestAnimationFrame(function(){ pend = null; boost(); });
                        });
                        mo.observe(document.documentElement, {childList: true, subtree: true});
                        window.__cbzIconBoostMo = mo;
                      } else {
                        recalc();
                        boost();
                      }
                    })()
                """.trimIndent()
                // On a repeat finish in the same document, the flag is already set, so recalc
                // re-derives every marked icon from its stored original height and the new root
                // size before new images are boosted.
                view.evaluateJavascript(boostIconsJs, null)
            }
        }

        // 给带原生控件的视频换上自绘控制条（浏览器不支持 CSS 锚点定位时不做）
        runCatching {
            // Runs once per document and only where CSS anchor positioning is supported. Each
            // video[controls] at least 140×90 px loses its native controls and gets anchored
            // overlays, sized by --u = 1% of the video width. The seek range runs 0–1000: at 30 s
            // of 120 s it sits at 250. fmt(3725) gives "1:02:05". Overlays auto-hide 3 s after
            // showing unless paused or scrubbing. A video removed from the DOM is cleaned up and
            // gets its controls back.
            val videoBarJs = """
                (function(){
                try{
                if(window.__cbVBar)return;
                if(!(window.CSS&&CSS.supports&&CSS.supports('position-anchor: --cbv')))return;
                window.__cbVBar=1;
                var P='<svg viewBox="0 0 24 24"><path d="M8 5v14l11-7z" fill="#fff"/></svg>';
                var PA='<svg viewBox="0 0 24 24"><path d="M6 5h4v14H6zM14 5h4v14h-4z" fill="#fff"/></svg>';
                var FS='<svg viewBox="0 0 24 24"><path d="M4 9V4h5v2H6v3H4zm11-5h5v5h-2V6h-3V4zM4 15h2v3h3v2H4v-5zm14 3v-3h2v5h-5v-2h3z" fill="#fff"/></svg>';
                var X='<svg viewBox="0 0 24 24"><path d="M6.4 5 5 6.4 10.6 12 5 17.6 6.4 19 12 13.4 17.6 19 19 17.6 13.4 12 19 6.4 17.6 5 12 10.6z" fill="#fff"/></svg>';
                var BK='<svg viewBox="0 0 24 24"><path d="M20 11H7.8l5.6-5.6L12 4l-8 8 8 8 1.4-1.4L7.8 13H20z" fill="#fff"/></svg>';
                var DL='<svg viewBox="0 0 24 24"><path d="M12 3v10.2l-3.6-3.6L7 11l5 5 5-5-1.4-1.4-3.6 3.6V3zM5 19v2h14v-2z" fill="#fff"/></svg>';
                var SO='<svg viewBox="0 0 24 24"><path d="M3 9v6h4l5 5V4L7 9H3zm13.5 3A4.5 4.5 0 0 0 14 8v8a4.5 4.5 0 0 0 2.5-4z" fill="#fff"/></svg>';
                var SX='<svg viewBox="0 0 24 24"><path d="M3 9v6h4l5 5V4L7 9H3zm18.6 3 2.1-2.1-1.4-1.4-2.1 2.1-2.1-2.1-1.4 1.4 2.1 2.1-2.1 2.1 1.4 1.4 2.1-2.1 2.1 2.1 1.4-1.4-2.1-2.1z" fill="#fff"/></svg>';
                var DT='<svg viewBox="0 0 24 24"><circle cx="12" cy="5" r="2" fill="#fff"/><circle cx="12" cy="12" r="2" fill="#fff"/><circle cx="12" cy="19" r="2" fill="#fff"/></svg>';
                var PP='<svg viewBox="0 0 24 24"><path d="M19 11h-8v6h8z" fill="#fff"/><path d="M21 3H3a2 2 0 0 0-2 2v14a2 2 0 0 0 2 2h18a2 2 0 0 0 2-2V5a2 2 0 0 0-2-2zm0 16H3V5h18z" fill="#fff"/></svg>';
                var RATES=[0.8,1,1.2,1.5,2,2.5,3,5];
                var st=document.createElement('style');
                st.textContent=
                '.cb-ov{position:absolute;z-index:2147483646;opacity:0;pointer-events:none;transition:opacity .22s;}'
                +'.cb-ov.cb-show{opacity:1;pointer-events:auto;}'
                +'.cb-top{width:max(34px,calc(var(--u)*7.5));height:max(34px,calc(var(--u)*7.5));border:0;border-radius:18%;background:rgba(0,0,0,0.45);padding:0;box-sizing:border-box;cursor:pointer;display:flex;align-items:center;justify-content:center;}'
                +'.cb-top svg{width:58%;height:58%;display:block;}'
                +'.cb-back{top:anchor(top);left:anchor(left);margin:2%;}'
                +'.cb-fsgrp{top:anchor(top);right:anchor(right);margin:2%;display:flex;gap:6px;}'
                +'.cb-bar{bottom:anchor(bottom);left:anchor(left);width:anchor-size(width);background:linear-gradient(transparent,rgba(0,0,0,0.28) 30%,rgba(0,0,0,0.66));display:flex;flex-direction:column;box-sizing:border-box;}'
                +'.cb-r1{display:flex;align-items:center;gap:calc(var(--u)*1.4);padding:0 3% 2.5%;height:max(44px,calc(var(--u)*9));}'
                +'.cb-r1 .cb-b{flex:0 0 auto;width:max(30px,calc(var(--u)*6.5));height:max(30px,calc(var(--u)*6.5));border:0;background:none;padding:0;cursor:pointer;}'
                +'.cb-r1 .cb-b svg{width:100%;height:100%;display:block;filter:drop-shadow(0 1px 2px rgba(0,0,0,.85));}'
                +'.cb-time{flex:0 0 auto;color:#fff;font:bold max(12px,calc(var(--u)*2.6))/1 sans-serif;white-space:nowrap;text-shadow:0 1px 2px rgba(0,0,0,.9);}'
                +'.cb-sp{flex:1 1 auto;}'
                +'.cb-r2{height:max(34px,calc(var(--u)*8));display:flex;align-items:center;gap:calc(var(--u)*1.4);padding:0 3%;}'
                +'.cb-r2 input{flex:1 1 auto;width:100%;height:60%;margin:0;accent-color:#fff;cursor:pointer;}'
                +'.cb-menu{position:absolute;bottom:calc(100% + 8px);right:2%;background:rgba(20,20,20,0.96);border-radius:10px;padding:6px 0;min-width:120px;box-shadow:0 4px 16px rgba(0,0,0,0.5);display:none;}'
                +'.cb-menu.cb-open{display:block;}'
                +'.cb-menu button{display:block;width:100%;border:0;background:none;color:#fff;font:14px/1 sans-serif;text-align:left;padding:11px 16px;cursor:pointer;}'
                +'.cb-menu button:active{background:rgba(255,255,255,0.12);}'
                +'.cb-menu .cb-rate{text-align:center;}'
                +'.cb-ratechip{flex:0 0 auto;border:0;background:rgba(0,0,0,0.4);color:#fff;font:bold max(12px,calc(var(--u)*2.4))/1 sans-serif;padding:calc(var(--u)*1.1) calc(var(--u)*1.8);border-radius:999px;cursor:pointer;text-shadow:0 1px 2px rgba(0,0,0,.9);}';
                (document.head||document.documentElement).appendChild(st);

                function fmt(t){if(!isFinite(t)||t<0)t=0;t=Math.floor(t);var s=t%60,m=Math.floor(t/60)%60,h=Math.floor(t/3600);var ss=(s<10?'0':'')+s;return h>0?h+':'+(m<10?'0':'')+m+':'+ss:m+':'+ss;}
                function tip(t){try{var d=document.createElement('div');d.textContent=t;d.style.cssText='position:fixed;left:50%;bottom:12%;transform:translateX(-50%);background:rgba(20,20,20,0.92);color:#fff;font:13px/1.5 sans-serif;padding:9px 14px;border-radius:10px;z-index:2147483647;max-width:82%;text-align:center;';(document.body||document.documentElement).appendChild(d);setTimeout(function(){d.remove();},2600);}catch(e){}}
                var seq=0;

                function mk(cls,html){var b=document.createElement('button');b.type='button';b.className=cls;if(html)b.innerHTML=html;return b;}

                function enhance(v){
                if(v.getAttribute('data-cb-bar'))return;
                var r=v.getBoundingClientRect();
                if(r.width<140||r.height<90)return;
                v.setAttribute('data-cb-bar','1');
                if(v.hasAttribute('controls'))v.removeAttribute('controls');
                var n='--cbv'+(++seq);
                v.style.anchorName=n;
                var host=document.body||document.documentElement;

                var back=mk('cb-ov cb-top cb-back',BK);
                back.style.positionAnchor=n;
                var grp=document.createElement('div');grp.className='cb-ov cb-fsgrp';grp.style.positionAnchor=n;
                var pip=mk('cb-top',PP);var fs=mk('cb-top',FS);var xx=mk('cb-top',X);
                grp.appendChild(pip);grp.appendChild(fs);grp.appendChild(xx);
                if(!(window.LannoRoVideo||(document.pictureInPictureEnabled&&v.requestPictureInPicture)))pip.style.display='none';
                var bar=document.createElement('div');bar.className='cb-ov cb-bar';bar.style.positionAnchor=n;

                var rB=document.createElement('div');rB.className='cb-r1';
                var play=mk('cb-b',PA);
                var sp=document.createElement('div');sp.className='cb-sp';
                var more=mk('cb-b',DT);
                var rate=document.createElement('button');rate.type='button';rate.className='cb-ratechip';rate.textContent='倍速';
                rB.appendChild(play);rB.appendChild(sp);rB.appendChild(rate);rB.appendChild(more);
                var rA=document.createElement('div');rA.className='cb-r2';
                var tcur=document.createElement('span');tcur.className='cb-time';tcur.textContent='0:00';
                var seek=document.createElement('input');seek.type='range';seek.min=0;seek.max=1000;seek.step=1;seek.value=0;
                var tdur=document.createElement('span');tdur.className='cb-time';tdur.textContent='0:00';
                rA.appendChild(tcur);rA.appendChild(seek);rA.appendChild(tdur);
                var menu=document.createElement('div');menu.className='cb-menu';
                var dl=mk('');dl.textContent='下载视频';menu.appendChild(dl);
                var mi=mk('');mi.textContent=v.muted?'取消静音':'静音';menu.appendChild(mi);
                var smenu=document.createElement('div');smenu.className='cb-menu';smenu.style.right='calc(var(--u)*10)';
                for(var i=0;i<RATES.length;i++){(function(rt){var b=mk('cb-rate');b.textContent=(rt===1?'1× 倍速':''+rt+'×');smenu.appendChild(b);b.addEventListener('click',function(e){e.stopPropagation();v.playbackRate=rt;rate.textContent=(rt===1?'倍速':''+rt+'×');smenu.classList.remove('cb-open');show();});})(RATES[i]);}

                bar.appendChild(menu);bar.appendChild(smenu);bar.appendChild(rA);bar.appendChild(rB);
                host.appendChild(back);host.appendChild(grp);host.appendChild(bar);

                function size(){var w=v.getBoundingClientRect().width;if(w>0){var u=(w/100)+'px';bar.style.setProperty('--u',u);back.style.setProperty('--u',u);grp.style.setProperty('--u',u);}}
                var ro=null;
                if(window.ResizeObserver){ro=new ResizeObserver(size);ro.observe(v);}
                size();

                var scrub=false,timer=null;
                function upd(){var d=v.duration;tcur.textContent=fmt(v.currentTime);tdur.textContent=isFinite(d)?fmt(d):'直播';if(!scrub&&d>0)seek.value=Math.round(v.currentTime/d*1000);var cr=Math.round(v.playbackRate*100)/100;var lbl=(cr===1?'倍速':cr+'×');if(rate.textContent!==lbl)rate.textContent=lbl;}
                function ps(){play.innerHTML=v.paused?P:PA;}
                function show(){back.classList.add('cb-show');grp.classList.add('cb-show');bar.classList.add('cb-show');if(timer)clearTimeout(timer);timer=setTimeout(function(){if(!v.paused&&!scrub){hide();}},3000);}
                function hide(){back.classList.remove('cb-show');grp.classList.remove('cb-show');bar.classList.remove('cb-show');menu.classList.remove('cb-open');smenu.classList.remove('cb-open');}
                v.addEventListener('timeupdate',upd);
                v.addEventListener('loadedmetadata',upd);
                v.addEventListener('play',function(){ps();show();});
                v.addEventListener('pause',function(){ps();show();});
                v.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();v.paused?v.play():v.pause();show();});
                v.addEventListener('touchstart',function(){show();},{passive:true});
                play.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();v.paused?v.play():v.pause();});
                back.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();hide();});
                xx.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();v.pause();hide();});
                // 全屏：走原生 requestFullscreen 触发容器探测升级（直链升独立播放器，见文件头说明）。
                fs.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();if(v.requestFullscreen)v.requestFullscreen();});
                pip.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();if(window.LannoRoVideo&&LannoRoVideo.pip){LannoRoVideo.pip(v.videoWidth||0,v.videoHeight||0);}else if(v.requestPictureInPicture){v.requestPictureInPicture();}});
                dl.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();menu.classList.remove('cb-open');var u=v.currentSrc||v.src;if(!u||u.indexOf('blob:')===0){tip(u?'这个视频是流式播放的，没有可下载的文件地址':'这个视频还没有可下载的地址');return;}var a=document.createElement('a');a.href=u;a.download='';document.body.appendChild(a);a.click();a.remove();});
                mi.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();v.muted=!v.muted;mi.textContent=v.muted?'取消静音':'静音';});
                v.addEventListener('volumechange',function(){mi.textContent=v.muted?'取消静音':'静音';});
                more.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();smenu.classList.remove('cb-open');menu.classList.toggle('cb-open');show();});
                rate.addEventListener('click',function(e){e.stopPropagation();e.preventDefault();menu.classList.remove('cb-open');smenu.classList.toggle('cb-open');show();});
                function docClick(e){if(!menu.contains(e.target)&&!more.contains(e.target))menu.classList.remove('cb-open');if(!smenu.contains(e.target)&&!rate.contains(e.target))smenu.classList.remove('cb-open');}
                document.addEventListener('click',docClick,true);
                seek.addEventListener('pointerdown',function(){scrub=true;show();});
                seek.addEventListener('input',function(){if(v.duration&&isFinite(v.duration))v.currentTime=seek.value/1000*v.duration;});
                seek.addEventListener('change',function(){scrub=false;});
                // pointercancel 不触发 change：不补这两行，scrub 会永远卡住（进度不再刷新、控制条常亮不退）。
                seek.addEventListener('pointerup',function(){scrub=false;});
                seek.addEventListener('pointercancel',function(){scrub=false;});
                function cleanup(){
                if(ro)ro.disconnect();
                document.removeEventListener('click',docClick,true);
                if(timer)clearTimeout(timer);
                back.remove();grp.remove();bar.remove();
                v.removeAttribute('data-cb-bar');v.setAttribute('controls','');
                }
                v.__cbCleanup=cleanup;
                ps();upd();show();
                }

                function scan(root){
                var list=(root||document).querySelectorAll('video[controls]');
                for(var i=0;i<list.length;i++)enhance(list[i]);
                }
                scan();
                function cleanOne(v){if(v.__cbCleanup&&!v.isConnected){var c=v.__cbCleanup;v.__cbCleanup=null;c();}}
                new MutationObserver(function(ms){
                for(var i=0;i<ms.length;i++){var a=ms[i].addedNodes;
                for(var j=0;j<a.length;j++){var n=a[j];
                if(n.nodeType!==1)continue;
                if(n.tagName==='VIDEO'){if(n.hasAttribute('controls'))enhance(n);}
                else if(n.querySelectorAll)scan(n);
                }
                var rm=ms[i].removedNodes;
                for(var k=0;k<rm.length;k++){var rn=rm[k];
                if(rn.nodeType!==1)continue;
                if(rn.tagName==='VIDEO')cleanOne(rn);
                else if(rn.querySelectorAll){var vs=rn.querySelectorAll('video');for(var m=0;m<vs.length;m++)cleanOne(vs[m]);}
                }
                }
                }).observe(document.documentElement,{childList:true,subtree:true});
                }catch(e){}
                })();
            """.trimIndent()
            // The script guards on window.__cbVBar, so evaluating it on every finished page adds
            // only one control bar per video. Evaluation errors are swallowed by runCatching.
            view.evaluateJavascript(videoBarJs, null)
        }

        runCatching {
            // Evaluated on every finished page, including built-in ones; failures are swallowed.
            view.evaluateJavascript(BrowserWebViewUtils.contextMenuScript, null)
        }

        // 自动记录本地历史条目——无痕模式下不写入
        if (finishedUrl.startsWith("http") && toggles["incognito"] != true) {
            // A visit is recorded for any finished address starting with "http", so https is
            // included. A null title is stored as "".
            val pageTitle = view.title
            LocalStore.visit(finishedUrl, pageTitle ?: "")
        }

        // 扩展脚本只对真实网页注入，内置页跳过
        if (!isBuiltin && (finishedUrl.startsWith("http") || finishedUrl.startsWith("file"))) {
            // This second scheduling uses early = false; onPageCommitVisible already made the
            // early call for the same page.
            if (ExtensionManager.isEnabled("translate")) {
                Translate.schedulePage(view, translateTarget(), early = false)
            }
            if (ExtensionManager.isAdmarkEnabled()) {
                // 第一次用到时读入 mark.js，读到后不再重读
                if (!ExtensionAssets.isAdMarkLoaded) {
                    // The file is read only until it has loaded once. If mark.js is missing or
                    // unreadable, isAdMarkLoaded stays false and the read is retried on the next
                    // page.
                    ExtensionAssets.adMarkScript = runCatching {
                        val scriptFile = File(ExtensionManager.extensionDir(view.context, "admark"), "mark.js")
                        if (scriptFile.isFile) scriptFile.readText() else null
                    }.getOrNull()
                    if (ExtensionAssets.adMarkScript != null) {
                        ExtensionAssets.isAdMarkLoaded = true
                    }
                }
                // The cached script is evaluated again on every qualifying page. Nothing is
                // injected while it is null.
                ExtensionAssets.adMarkScript?.let { scriptCode ->
                    runCatching { view.evaluateJavascript(scriptCode, null) }
                }
            }
            // 按深色开关处理页面样式
            SiteUtils.injectDarkStyle(view, finishedUrl, toggles["dark"] == true)
            // 元素隐藏：插入一段隐藏常见广告位的样式，再加上全局与本站的自定义选择器；不适用时移除这段样式
            val cosmeticScriptCode = if (toggles["adblock"] == true &&
                (finishedUrl.startsWith("http://") || finishedUrl.startsWith("https://"))
            ) {
                // Only http(s) pages with the adblock toggle on get the hiding style; file pages
                // and a disabled toggle get the removal script instead.
                val scriptCtx = view.context
                // 第一次用到时从偏好里读出自定义规则（JSON：域名 → 选择器，空键为全局）
                if (!GlobalState.debugEnabled) {
                    // The stored JSON is read only while GlobalState.debugEnabled is false; after
                    // that the parsed map is reused. The read needs an application context for the
                    // shared preferences.
                    val rulesJson = scriptCtx.applicationContext
                        .getSharedPreferences("cb.cosmetic_adblock.v1", Context.MODE_PRIVATE)
                        .getString("custom_css_rules", "") ?: ""
                    val rules = LinkedHashMap<String, String>()
                    runCatching {
                        if (rulesJson.startsWith("{")) {
                            // If the JSON is malformed, the JSONObject constructor throws before
                            // any key is added, so an empty map is stored. The flag is still set,
                            // so the read is not repeated.
                            val json = JSONObject(rulesJson)
                            for (key in json.keys()) {
                                val selectors = json.optString(key, "").trim()
                                if (selectors.isNotEmpty()) {
                                    rules[key] = selectors
                                }
                            }
                        }
                    }
                    // The map is published to GlobalState.stateFlag before the flag flips, so any
                    // page that sees the flag set also finds the rules in place.
                    GlobalState.stateFlag.value = rules
                    GlobalState.debugEnabled = true
                }
                // Hosts are lower-cased to match rule keys. A parse failure yields "", which
                // limits the page to global rules.
                val siteHost = runCatching { Uri.parse(finishedUrl).host.orEmpty().lowercase(Locale.ROOT) }.getOrDefault("")
                val siteSelectors = mutableListOf<String>()
                // Global selectors (key "") come first, then those stored under the exact host. A
                // rule for "example.com" does not reach "m.example.com".
                GlobalState.stateFlag.value[""]?.takeIf { it.isNotBlank() }?.let(siteSelectors::add)
                if (siteHost.isNotEmpty()) {
                    GlobalState.stateFlag.value[siteHost]?.takeIf { it.isNotBlank() }?.let(siteSelectors::add)
                }
                val cosmeticRules = siteSelectors.toList()
                // The style element is looked up by a fixed id and its text replaced, so repeated
                // finishes in one document never stack style tags. JSONObject.quote turns the CSS
                // into a valid JS string literal.
                buildString {
                    append("(function(){try{var id='__cb_cosmetic_adblock',s=document.getElementById(id);if(!s){s=document.createElement('style');s.id=id;(document.head||document.documentElement).appendChild(s);}s.textContent=")
                    append(
                        JSONObject.quote(
                            "ins.adsbygoogle,[id^=\"google_ads_\"],[id^=\"div-gpt-ad-\"],.ad-banner,.ad-wrapper,.ad-container,.ad-slot,.advert-box," +
                                "[class*=\"open-app-banner\"],[class*=\"download-app-bar\"],[class*=\"app-download-bar\"]," +
                                ".MobileAppHeader-downloadLink,.OpenInAppButton,.BottomOpenAppBanner{display:none !important;visibility:hidden !important;height:0 !important;min-height:0 !important;overflow:hidden !important;pointer-events:none !important;}" +
                                if (cosmeticRules.isNotEmpty()) {
                                    // Example: global ".x" and site "#y" produce
                                    // ".x,#y{display:none !important;}", appended after the
                                    // built-in ad block rule.
                                    cosmeticRules.joinToString(",") + "{display:none !important;}"
                                } else {
                                    ""
                                }
                        )
                    )
                    append(";}catch(e){}})();")
                }
            } else {
                "(function(){var e=document.getElementById('__cb_cosmetic_adblock');if(e&&e.parentNode)e.parentNode.removeChild(e);})();"
            }
            // The hiding or removal script is evaluated on every http or file page that is not
            // built-in, so switching the toggle off takes effect on the next load.
            runCatching { view.evaluateJavascript(cosmeticScriptCode, null) }
            // 用户脚本：按域名注入已启用脚本
            if (finishedUrl.startsWith("http://") || finishedUrl.startsWith("https://")) {
                val scriptCtx = view.context
                // Scripts are loaded from storage on every qualifying page before filtering.
                // Disabled or blank scripts are skipped one by one.
                UserScriptStore.loadUserScripts(scriptCtx)
                val siteHost = runCatching { Uri.parse(finishedUrl).host.orEmpty().lowercase(Locale.ROOT) }.getOrDefault("")
                if (siteHost.isNotEmpty()) {
                    for (script in UserScriptStore.userScripts.value) {
                        if (!script.enabled) continue
                        val code = script.code
                        if (code.isBlank()) continue
                        // A rule host of "*" or an empty rule host applies to every site.
                        // Otherwise "example.com" matches "example.com" and "m.example.com", but
                        // not "badexample.com".
                        val ruleHost = script.host.trim().lowercase(Locale.ROOT)
                        if (ruleHost != "*" && ruleHost.isNotEmpty()) {
                            val normalizedHost = siteHost.lowercase(Locale.ROOT)
                            // 主机匹配：精确或子域
                            if (normalizedHost != ruleHost && !normalizedHost.endsWith(".$ruleHost")) continue
                        }
                        // The newline before the closing brace stops a trailing // comment in the
                        // user code from swallowing "}catch". The try block keeps a throwing
                        // script from breaking the page.
                        val wrappedCode = "(function(){try{" + code + "\n}catch(e){}})();"
                        // Each script is evaluated separately, so one failing evaluation does not
                        // stop the rest.
                        runCatching { view.evaluateJavascript(wrappedCode, null) }
                    }
                }
            }
        }
    }

    /**
     * Sub-resource failures are ignored. For the main frame, an https retry is attempted first;
     * otherwise the error is shown as a toast after the fallback check.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        if (!request.isForMainFrame) return
        val failedUrl = request.url.toString()
        val host = Uri.parse(failedUrl).host.orEmpty().ifBlank { "这个网站" }
        // 这次请求的是待回退的 https 地址：改用 http 再开一次
        val searchUrl = state.searchUrl
        if (searchUrl != null && failedUrl.trimEnd('/') == searchUrl.trimEnd('/')) {
            // searchUrl is cleared before the reload, so an http failure falls through to the
            // normal error path instead of looping.
            state.searchUrl = null
            val httpUrl = "http://" + failedUrl.removePrefix("https://")
            toast("https 连不上，改用 http 打开")
            view.loadUrl(httpUrl)
            return
        }
        // 加载结束，进度拉满
        state.loadProgress = 100

        // retryFallback runs before the message is built so its result can add the "returned to
        // the official list" suffix.
        val didFallback = state.retryFallback(view, failedUrl)

        // Only three error codes get a specific explanation; every other code shows the WebView's
        // own description.
        val detail = when (error.errorCode) {
            WebViewClient.ERROR_CONNECT -> "无法连接服务器"
            WebViewClient.ERROR_TIMEOUT -> "连接超时；请确认 VPN 已接管本应用"
            WebViewClient.ERROR_HOST_LOOKUP -> "域名解析失败；请检查 DNS 或 VPN"
            else -> "页面加载失败：${error.description}"
        }
        // Example: a DNS failure on example.com shows "example.com：域名解析失败；请检查 DNS 或 VPN". A blank
        // host shows "这个网站" instead.
        toast("$host：$detail${if (didFallback) "，已返回官网列表" else ""}")
    }

    /**
     * A null handler leaves nothing to answer, so the method returns. Otherwise the handler is
     * cancelled here or passed on through SslErrorInfo.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler ?: return
        // 没有处理方时直接拒绝
        val callback = state.jsBridge.onSslError ?: run {
            handler.cancel()
            return
        }
        val failingUrl = error?.url.orEmpty().takeIf { it.isNotBlank() }
        val failingHost = failingUrl?.let { Uri.parse(it).host.orEmpty() }
        // The host comes from the failing URL when it has one, otherwise from the current page
        // address via LocalStore.hostOf.
        val host = failingHost.orEmpty().ifBlank { LocalStore.hostOf(state.currentUrl) }
        val reason = when (error?.primaryError) {
            SslError.SSL_EXPIRED -> "这个网站的证书已经过期了。"
            SslError.SSL_NOTYETVALID -> "这个网站的证书还没到生效日期。"
            SslError.SSL_IDMISMATCH -> "证书上的名字和你要访问的网站对不上，可能有人在冒充它。"
            SslError.SSL_DATE_INVALID -> "证书上的时间对不上（网站证书过期了，或者你这台设备的时间不对）。"
            SslError.SSL_UNTRUSTED -> "这个网站的证书不是受信任的机构签发的（常见于自签证书、公司内网、或被拦截的网络）。"
            else -> "证书校验没通过。"
        }
        // 是否继续由用户选择
        val certInfo = SslErrorInfo(
            host = host,
            reason = reason,
            continueInsecure = { runCatching { handler.proceed() } },
            goBack = { runCatching { handler.cancel() } }
        )
        // The WebView keeps the load pending until one of the two lambdas calls proceed or cancel.
        // runCatching guards a second call on a handler already answered.
        callback(certInfo)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // The callback runs only if one is registered; the return value is true either way.
        state.jsBridge.onRenderGone?.invoke()
        // 返回 true：渲染进程的退出已处理，应用不随之结束
        return true
    }
}
