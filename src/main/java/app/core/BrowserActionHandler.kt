/*
 * Maps a dock or menu button id to a browser action. Navigation goes to the BrowserController,
 * secondary pages open through navigate, and overlays appear by setting the injected MutableState
 * flags. Read-later, bookmark and shortcut lists change through LocalStore. Because the class is a
 * (String) -> Unit, an instance can be passed wherever a click callback is expected. Each call
 * reads the open page stack and the controller's current URL once, then branches on the id. Most
 * branches report back only through toast, and unrecognised ids fall to the else branch, which
 * looks up a label in DockRegistry.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lannoro.ui.BrowserWebViewUtils
import com.lannoro.ui.LocalStore
import java.io.File
import kotlin.Unit

/** 按钮 id → 实际动作的统一入口 */
internal class BrowserActionHandler(
    private val tabState: TabState,
    private val controller: BrowserController,
    private val navigate: (BackEntry) -> Unit,
    private val settings: Map<String, Any>,
    private val setSkin: (key: String, value: String) -> Unit,
    private val toast: (String) -> Unit,
    private val context: Context,
    private val darkTheme: (String) -> Unit,
    private val unknownCommand: (String) -> Unit,
    private val tabsVisible: MutableState<Boolean>,
    private val avatarVisible: MutableState<Boolean>,
    private val foldVisible: MutableState<Boolean>,
    private val spaceUrl: MutableState<String?>,
    private val spaceTitle: MutableState<String?>,
    private val spaceAdding: MutableState<Boolean>,
    private val scanVisible: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // Snapshot taken before branching: a non-empty pages list means a secondary page is on
        // top, which changes what back, fwd and reading do.
        val state = tabState.pages
        val url = controller.currentUrl
        when (id) {
            // 回退：有打开的二级页面就先退一层，否则交给 WebView 回退；都不能回退就回到空白页
            "back" ->
                if (state.lastOrNull() != null) {
                    // Pop closes only the top secondary page, so repeated back presses unwind that
                    // stack before WebView history is touched.
                    tabState.pop()
                } else if (controller.canGoBackState.value) {
                    controller.goBack()
                } else {
                    // The check avoids reloading the blank page when it is already shown, so back
                    // on an empty tab does nothing.
                    if (url != "about:blank") controller.loadUrl("about:blank")
                }
            // 前进：只在没有打开二级页面时生效
            "fwd" ->
                if (state.lastOrNull() == null) {
                    controller.goForward()
                }
            "refresh" -> controller.reload()
            // 窗口管理：所有标签
            "win", "tabs" -> tabsVisible.value = true
            // 其余浏览器壳内功能：打开对应二级页面
            "history" -> navigate(DrawerPage.History)
            "spaces" -> navigate(DrawerPage.Spaces)
            "bm" -> navigate(DrawerPage.Bookmarks)
            "settings" -> navigate(DrawerPage.Settings)
            "reading" -> {
                // 网页里切换稍后读；在二级页面中或不是网页时打开稍后读列表
                val inChain = state.lastOrNull() != null
                // Only http and https pages can be saved; something like about:blank opens the
                // read-later list instead.
                val httpOk = url.startsWith("http://") || url.startsWith("https://")
                if (inChain || !httpOk) {
                    navigate(DrawerPage.ReadLater)
                } else if (LocalStore.isInReading(url)) {
                    // Removal goes by the stored item's id, so the entry is first found by
                    // comparing its url with the trimmed current url.
                    LocalStore.data.reading.filterIsInstance<BookmarkItem>().firstOrNull { it.url == url.trim() }
                        ?.let { LocalStore.removeReading(it.id) }
                    toast("已移出稍后读")
                } else {
                    // addReading returns null when the page cannot be added, which selects the
                    // failure toast.
                    val r = LocalStore.addReading(controller.title, url)
                    toast(if (r != null) "已加入稍后读" else "这一页加不进去")
                }
            }
            "video" -> navigate(DrawerPage.Video)
            "downloads" -> navigate(DrawerPage.Downloads)
            "scan" -> {
                scanVisible.value = true
            }
            "dark" -> darkTheme(id)
            "share" -> {
                BrowserHelpers.shareLink(context, url, controller.title, toast)
            }
            "offline" -> {
                // The outer check uses the controller's url; the inner check re-reads the
                // WebView's own url, which is the one the archive and the title fallback use.
                if (controller.webView != null && url.startsWith("http")) {
                    val onSaved: (Boolean, String) -> Unit = { _, message -> toast(message) }
                    val wv = controller.webView
                    val pageUrl = wv?.url ?: ""
                    if (wv != null && pageUrl.startsWith("http")) {
                        // 优先存到外部私有目录，取不到时退回内部目录
                        val dir = context.getExternalFilesDir("offline") ?: context.filesDir
                        // mkdirs is tried only when the directory is missing; if it still cannot
                        // be created, the save is reported as failed and nothing is written.
                        if (!dir.exists() && !dir.mkdirs()) {
                            onSaved(false, "")
                            return
                        }
                        var title = wv.title ?: ""
                        // A blank page title falls back to the page's host, so the file name and
                        // the callback title still carry something readable.
                        if (title.isBlank()) {
                            title = LocalStore.hostOf(pageUrl)
                        }
                        // The name is the current epoch millis plus at most 40 chars of the
                        // sanitized title, for example <millis>-News.mht. The timestamp keeps
                        // repeated saves of one page apart.
                        val file =
                            File(
                                dir,
                                "${System.currentTimeMillis()}-${BrowserWebViewUtils.safeFileName(title).take(40)}.mht",
                            )
                        // saveWebArchive reports completion asynchronously through
                        // OfflineArchiveCallback. Here, saved only means the call did not throw,
                        // so success messages come from the callback.
                        val saved =
                            kotlin
                                .runCatching {
                                    // With autoname false, the WebView writes to exactly
                                    // file.absolutePath.
                                    wv.saveWebArchive(
                                        file.absolutePath,
                                        false,
                                        OfflineArchiveCallback(title, pageUrl, onSaved, file),
                                    )
                                    true
                                }.getOrDefault(false)
                        if (!saved) {
                            onSaved(false, "")
                        }
                        // Returning skips the failure report below, which is reached only when the
                        // WebView's own url is not http.
                        return
                    }
                    onSaved(false, "")
                } else {
                    toast("先打开一个网页，再把这一页存成离线快照")
                }
            }
            "skin" -> {
                // A missing skin setting defaults to klein.
                val cur = settings["skin"] as String? ?: "klein"
                val i = SkinOptions.ids.indexOf(cur)
                // Cycles through SkinOptions.ids and wraps at the end: with three ids and the
                // current at index 2, next is index (2+1)%3 = 0. An unknown current id restarts at
                // the first.
                val next = if (i < 0) SkinOptions.ids[0] else SkinOptions.ids[(i + 1) % SkinOptions.ids.size]
                setSkin("skin", next)
                // The toast shows the label paired with next, with a fixed fallback label when
                // none matches.
                toast(
                    "皮肤：${SkinOptions.labels.firstOrNull { it.first == next }?.second ?: "克莱因蓝"}",
                )
            }
            "about" -> navigate(DrawerPage.About)
            "avatar" -> avatarVisible.value = true
            "jump" -> {
                // 跳顶/跳底：页面脚本挑出滚动范围最大的容器，在顶部就跳到底部，否则回到顶部
                val wv =
                    controller.webView ?: return
                // e holds an exception only if evaluateJavascript itself throws; an error raised
                // inside the page script does not land here.
                val e =
                    kotlin
                        .runCatching {
                            // The script bumps window.__cbJumpSeq and clears timers left by an
                            // earlier press, so a stale delayed place() cannot pull the page back.
                            // It then scans up to 160 candidate elements and keeps one whose range
                            // beats the best by more than 8px and whose overflowY is auto, scroll
                            // or overlay. It treats scrollTop <= 4 as being at the top, reapplies
                            // the scroll immediately, on the next frame and at 80, 260 and 700 ms,
                            // and returns 'bottom' or 'top' to JumpResultCallback.
                            wv.evaluateJavascript(
                                "(function(){\n  // \u53d6\u6d88\u4e0a\u4e00\u8f6e\u70b9\u51fb\u9057\u7559\u7684\u5ef6\u8fdf\u6821\u6b63\u3002\u5426\u5219\u201c\u56de\u9876\u90e8\u201d\u540e\u9a6c\u4e0a\u70b9\u201c\u5230\u5e95\u90e8\u201d\u65f6\uff0c\n  // \u65e7\u56de\u8c03\u4f1a\u5728\u65b0\u52a8\u4f5c\u4e4b\u540e\u6267\u884c\uff0c\u628a\u9875\u9762\u53cd\u5411\u62c9\u56de\u53bb\uff0c\u770b\u8d77\u6765\u50cf\u6307\u4ee4\u5ef6\u8fdf\u4e32\u53f0\u3002\n  var seq=(window.__cbJumpSeq||0)+1;window.__cbJumpSeq=seq;\n  var old=window.__cbJumpTimers||[];\n  for(var oi=0;oi<old.length;oi++)try{clearTimeout(old[oi]);}catch(ignore){}\n  window.__cbJumpTimers=[];\n  var root=document.scrollingElement||document.documentElement||document.body;\n  if(!root)return 'none';\n  var best=root,bestRange=Math.max(0,root.scrollHeight-root.clientHeight);\n  var list=[],seen=[];\n  function add(e){\n    if(!e||seen.indexOf(e)>=0||list.length>=160)return;\n    seen.push(e);list.push(e);\n  }\n  add(root);add(document.querySelector('main'));add(document.querySelector('[role=\"main\"]'));\n  var candidates=document.querySelectorAll(\n    '[style*=\"overflow\"],[class*=\"scroll\"],[class*=\"Scroll\"],[class*=\"overflow\"]'\n  );\n  for(var i=0;i<candidates.length&&list.length<160;i++)add(candidates[i]);\n  for(var j=0;j<list.length;j++){\n    var e=list[j],range=Math.max(0,e.scrollHeight-e.clientHeight);\n    if(range<=bestRange+8)continue;\n    var oy='';\n    try{oy=getComputedStyle(e).overflowY;}catch(ignore){}\n    if(oy==='auto'||oy==='scroll'||oy==='overlay'){best=e;bestRange=range;}\n  }\n  var atTop=best.scrollTop<=4;\n  function place(){\n    if(window.__cbJumpSeq!==seq)return;\n    var target=atTop?Math.max(0,best.scrollHeight-best.clientHeight):0;\n    try{best.scrollTo(0,target);}catch(ignore){best.scrollTop=target;}\n  }\n  place();\n  try{requestAnimationFrame(place);}catch(ignore){}\n  window.__cbJumpTimers=[setTimeout(place,80),setTimeout(place,260),setTimeout(place,700)];\n  return atTop?'bottom':'top';\n})()",
                                JumpResultCallback(controller, wv),
                            )
                            Unit
                        }.exceptionOrNull()
                // 脚本执行失败时直接滚动 WebView
                if (e != null) {
                    // contentHeight is in CSS pixels, so it is scaled before the view height is
                    // subtracted. For example, 2000 * 1.5 - 1200 gives maxY 1800; short pages
                    // clamp to 0.
                    val maxY = (wv.scale * wv.contentHeight - wv.height).toInt().coerceAtLeast(0)
                    // Same 4px top tolerance as the script uses.
                    val atTop = wv.scrollY <= 4
                    wv.scrollTo(0, if (atTop) maxY else 0)
                    if (atTop) {
                        // 稍后再补一次到底部
                        wv.postDelayed(
                            {
                                val bottomY = (wv.contentHeight * wv.scale - wv.height).toInt().coerceAtLeast(0)
                                wv.scrollTo(0, bottomY)
                            },
                            520L,
                        )
                    }
                }
            }
            "fold" -> {
                foldVisible.value = false
            }
            "spaces-add" -> {
                // Only http(s) pages qualify. The url and title are staged in state, and the fold
                // panel is closed, before the add flow is shown.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    spaceUrl.value = url
                    spaceTitle.value = controller.title
                    foldVisible.value = false
                    spaceAdding.value = true
                } else {
                    toast("先打开一个网页，再把「标签组」往上滑到页面上")
                }
            }
            "incognito", "adblock", "noimg", "translate" -> unknownCommand(id)
            "addbar" -> {
                // When addShortcut returns false, the result is read as already pinned, unless the
                // page is about:blank, which gets its own hint.
                val added = LocalStore.addShortcut(controller.title, url)
                toast(
                    when {
                        added -> "已把「${LocalStore.hostOf(url)}」固定到主页"
                        url == "about:blank" -> "先打开一个网页再固定"
                        else -> "这一页已经固定过了"
                    },
                )
            }
            "addbm" -> {
                // The http prefix covers both http and https. Pages already bookmarked toggle off,
                // others are added, and a null from addBookmark reports failure.
                if (!url.startsWith("http")) {
                    toast("这一页收藏不了（不是 http / https）")
                } else if (LocalStore.isBookmarked(url)) {
                    toast(if (LocalStore.removeBookmarkByUrl(url)) "已取消书签" else "取消失败")
                } else {
                    toast(if (LocalStore.addBookmark(controller.title, url) != null) "已加入书签" else "收藏失败")
                }
            }
            // 空 id 不做任何事
            "" -> {}
            else -> toast("「${DockRegistry.findItem(id).label}」还没落地")
        }
    }
}
