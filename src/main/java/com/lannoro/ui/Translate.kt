/*
 * Translates foreign-language pages shown in a WebView by injecting scripts that collect text and
 * write translations back into the DOM. translatePage runs COLLECT to detect the language and
 * gather visible text groups. It then seeds the page's translation table from the in-memory cache,
 * applies cached hits and runs worker coroutines that call remote translation services while a
 * first-paint mask flag is set. A watcher loop then keeps polling DRAIN for new or rewritten text
 * and translates it in batches. Every pass carries a per-WebView token, and pending network,
 * evaluation and apply steps check it and stop once it is replaced or invalidated. Translations
 * move through one access-ordered cache that is written to a JSON file from time to time.
 */
package com.lannoro.ui

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import translation.LangPair
import translation.PassQueue
import translation.QueueItem
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import kotlin.coroutines.resume
import kotlin.math.abs

/**
 * One process-wide object. Every per-page map below is a WeakHashMap keyed by the WebView, so its
 * entries vanish once the view is garbage-collected. The cache, channel blocks, throttle and
 * lastLang are shared by all views.
 */
object Translate {
    /**
     * In this object these three maps are read and written only inside
     * synchronized(firstPaintMasks), so they change together. A view counts as masked only while
     * its entry here is true.
     */
    @JvmField val firstPaintMasks = WeakHashMap<WebView, Boolean>()
    /**
     * Incremented by every maskFirstPaint call. The timeout coroutine hides the mask only if the
     * number it captured is still the latest, so an older timer cannot end a newer mask.
     */
    @JvmField val firstPaintGenerations = WeakHashMap<WebView, Int>()
    /**
     * Counts consecutive readiness checks that found the visible viewport free of foreign text. It
     * resets to 0 on a new mask or on any failed check, and the mask lifts when it reaches 2.
     */
    private val firstPaintReadyStreaks = WeakHashMap<WebView, Int>()

    /**
     * Compose snapshot state that is bumped on mask changes. Compose cannot observe WeakHashMap
     * changes, so readers of firstPaintMaskedFor recompose because they read this counter.
     */
    private var firstPaintRevision by mutableStateOf(0)

    /**
     * A single status line shared by all views. Only updateStatus with a current token writes it,
     * and statusFor shows it only to the view recorded in statusOwner.
     */
    var status: String by mutableStateOf("")
        private set
    /**
     * Language code from the latest COLLECT of any view ('zh', 'ko', 'ja', 'en' or 'other').
     * translateViaMyMemory reads it as its source language, so it reflects whichever page was
     * collected last.
     */
    var lastLang: String by mutableStateOf("")
        private set
    /**
     * Held weakly, so recording the status owner does not keep a closed WebView alive.
     */
    private var statusOwner: WeakReference<WebView>? = null

    /**
     * Wall-clock milliseconds before which a channel is skipped; 0 means the channel is available.
     * They are volatile because worker threads on Dispatchers.IO read and set them without a lock.
     */
    @Volatile private var gtxBlockedUntil = 0L
    @Volatile private var transmartBlockedUntil = 0L
    @Volatile private var youdaoBlockedUntil = 0L
    /**
     * Time of the last throttle() pass. It is read and written only under throttleLock.
     */
    private var lastHit = 0L

    /**
     * Shared minimum gap, in ms, between requests that go through throttle(). Each success lowers
     * it by 30, down to 30, and any failure jumps it to 260. From 80, two successes give 50 and
     * then 30, and one failure goes straight to 260.
     */
    @Volatile private var throttleMs = THROTTLE_BASE
    private const val THROTTLE_BASE = 80L
    private const val THROTTLE_FLOOR = 30L
    private const val THROTTLE_CEIL = 260L

    /**
     * Tokens come from one global counter, so a value is never reused across views. currentTokens
     * maps each view to its only valid token and is guarded by its own monitor.
     */
    private val tokenCounter = AtomicInteger(0)
    private val currentTokens = WeakHashMap<WebView, Int>()

    /**
     * One job per view for each long-running coroutine: the watcher loop, the first-paint
     * readiness poller and the page pass started by schedulePage. cancel(view) removes and cancels
     * all three.
     */
    private val watchJobs = WeakHashMap<WebView, Job>()
    private val readinessJobs = WeakHashMap<WebView, Job>()
    private val pageJobs = WeakHashMap<WebView, Job>()

    /**
     * The SupervisorJob keeps one failing page or watcher coroutine from cancelling the others.
     * Main.immediate runs launched code at once when the caller is already on the main thread,
     * where WebView calls must happen.
     */
    private val watchScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * MAX_NODES and MAX_TOTAL are pasted into the scripts below by text replacement of __CB_MAX__
     * and __CB_MAXTOTAL__, so changing them here also changes the page-side caps.
     */
    private const val MAX_NODES = 180      // 首拍最多收集的文本组数（之后由 DRAIN 接管）
    /**
     * translatePage and watcherLoop skip texts longer than this, so such texts are never sent.
     */
    private const val MAX_CHARS = 6000     // 单条文本送翻的最大长度
    private const val MAX_TOTAL = 1600     // 页面上累计收集的组数上限
    /**
     * applyBatch splits its items into scripts of this many pairs each.
     */
    private const val APPLY_PER_EVAL = 40  // 每次 eval 最多回填的译文数
    /**
     * Used both as translateBatch's per-request item limit and as runPass's default batch size.
     */
    private const val BATCH_ITEMS = 12     // 每个合并请求最多携带的文本数
    /**
     * applyTranslated sends longer texts one by one to translateChunked and shorter ones to
     * translateBatch.
     */
    private const val CHUNK_MAX = 700      // 单条文本超过此长度再拆块
    /**
     * maskFirstPaint lifts the mask after this long even if the readiness checks never pass.
     */
    private const val FIRST_PAINT_MAX_MS = 4000L // 首屏遮罩最长保持时间
    /**
     * translateBatch counts each text against this budget as its URL-encoded length plus 3 for the
     * '&q=' separator.
     */
    private const val URL_BUDGET = 2000    // 合并请求中编码后文本的总长度上限

    /**
     * Page script for the start of a pass. lang() decides the page language from the lang
     * attribute, counts of Han, Hangul, kana and Latin letters, the title and the browser
     * language; for 'zh' it returns no texts and installs nothing. Groups already in
     * window.__cbGroups come back as reused original texts. Otherwise it walks up to 1200 text
     * nodes, grouped by the nearest block tag or role, and keeps only blocks from 300 px above to
     * two viewports below the scroll position, plus up to 40 display attributes. A single
     * MutationObserver then queues changed nodes in __cbNew and __cbAttrNew for DRAIN.
     */
    private val COLLECT: String = """
    (function(){
      try{
        var SKIP={SCRIPT:1,STYLE:1,NOSCRIPT:1,CODE:1,PRE:1,TEXTAREA:1,OPTION:1,IFRAME:1,CANVAS:1,SVG:1};
        function lang(){
          var l=(document.documentElement&&document.documentElement.getAttribute('lang')||'').toLowerCase();
          if(l.indexOf('zh')>=0) return 'zh';
          var t=(document.body?document.body.innerText:'').replace(/\s+/g,' ');
          t=t.slice(0,4000);
          /* 正文太少（页面还没渲染出来）→ 返回「未知」，不要急着判成外文 */
          if(t.length<40) return 'other';
          var cjk=(t.match(/[\u4e00-\u9fff]/g)||[]).length;
          var ko=(t.match(/[\uac00-\ud7af]/g)||[]).length;
          var ja=(t.match(/[\u3040-\u30ff]/g)||[]).length;
          var lat=(t.match(/[A-Za-z]/g)||[]).length;
          if(ko>8) return 'ko';
          if(ja>5) return 'ja';
          /* 中文页判定（2026-10-23 用户暴力测试后定案）：只要正文里出现 **15 个以上
           * 汉字**，就判中文。百度等国内站 lang 属性常写成 en，页面里又有大量英文
           * （URL / 品牌名 / 搜索框占位），旧的「CJK×2 > 拉丁」比例判断在这些页面上
           * 失效，整页被当外文去翻（连「综合/笔记」都被译成英文）。外文页极少会出现
           * 15 个以上连续中文，误判风险可忽略。 */
          if(cjk>=15) return 'zh';
          if(cjk>=8 && cjk*3>=lat) return 'zh';
          /* 标题里有中文（如「百度一下，你就知道」）→ 中文页。title 在首帧就有了，
             比 innerText 更早可用，Kimi 等首屏文字少的国内站靠它兜住。 */
          var ti=(document.title||'');
          if(/[\u4e00-\u9fff]/.test(ti)) return 'zh';
          /* 浏览器语言是中文、页面上又有零星中文 → 也按中文页处理 */
          var nav=(navigator.language||navigator.userLanguage||'');
          if(nav.indexOf('zh')===0 && cjk>=2) return 'zh';
          if(l.indexOf('ko')===0) return 'ko';
          if(l.indexOf('ja')===0) return 'ja';
          if(lat>80) return 'en';
          return 'other';
        }
        function isBlock(el){
          try{
            var d=window.getComputedStyle(el).display;
            return d==='block'||d==='flex'||d==='grid'||d==='list-item'
                  ||d==='table'||d==='table-cell'||d==='table-caption'
                  ||el.tagName==='P'||el.tagName==='LI'||el.tagName==='TD'||el.tagName==='TH'
                  ||el.tagName==='H1'||el.tagName==='H2'||el.tagName==='H3'||el.tagName==='H4'
                  ||el.tagName==='H5'||el.tagName==='H6';
          }catch(e){ return false; }
        }
        /* 首拍只做标签级归块，不沿祖先链反复 getComputedStyle。完整 watcher 仍用
         * isBlock 精确归组；这里的目标是尽快覆盖用户眼前的一屏。 */
        function fastBlock(el,root){
          var b=el,guard=0;
          while(b&&b!==root&&guard++<12){
            var t=(b.tagName||'').toUpperCase();
            if(t==='P'||t==='LI'||t==='TD'||t==='TH'||t==='H1'||t==='H2'||t==='H3'||t==='H4'||t==='H5'||t==='H6'||t==='BUTTON'||t==='LABEL')return b;
            var role=(b.getAttribute&&b.getAttribute('role')||'').toLowerCase();
            if(role==='heading'||role==='button'||role==='listitem')return b;
            b=b.parentElement;
          }
          return el;
        }
        window.__cbLang=lang; window.__cbIsBlock=isBlock; window.__cbSkip=SKIP;
        var detected=lang();
        // 中文页不需要翻译。旧逻辑仍会 TreeWalker 扫描整页并安装 subtree
        // MutationObserver，在游戏等重页面上会明显拖慢加载、跳转与滚动。
        if(detected==='zh'){
          return JSON.stringify({
            lang:'zh',texts:[],ys:[],reused:false,
            sy:Math.round(window.scrollY||0),vh:(window.innerHeight||800)
          });
        }
        if(window.__cbGroups && window.__cbGroups.length){
          var olds=[];
          var oldys=[];
          for(var i=0;i<window.__cbGroups.length;i++){
            var g=window.__cbGroups[i];
            olds.push(g.orig===undefined?g.text:g.orig);
            oldys.push(g.y||0);
          }
          return JSON.stringify({lang:detected, texts:olds, ys:oldys, reused:true, sy:Math.round(window.scrollY||0), vh:(window.innerHeight||800)});
        }
        var root=document.body||document.documentElement;
        var w=document.createTreeWalker(root, NodeFilter.SHOW_TEXT, null, false);
        var groups=[];
        var scanned=0;
        var rankSy=window.scrollY||0, rankVh=window.innerHeight||800;
        function rankY(el){
          try{
            var r=el.getBoundingClientRect(),cs=getComputedStyle(el);
            if(r.width<2||r.height<2||cs.display==='none'||cs.visibility==='hidden'||+cs.opacity===0)
              return rankSy+rankVh+100000;
            return Math.round(r.top+rankSy);
          }catch(e){return rankSy+rankVh+100000;}
        }
        while(w.nextNode()&&scanned<1200){
          scanned++;
          if(groups.length>=__CB_MAX__) break;
          var n=w.currentNode, p=n.parentNode;
          if(!p) continue;
          var tag=p.nodeName?p.nodeName.toUpperCase():'';
          if(SKIP[tag]) continue;
          if(p.isContentEditable) continue;
          if(p.closest && p.closest('[translate=no],.notranslate,[data-cb-notranslate]')) continue;
          var s=(n.nodeValue||'');
          if(s.trim().length<2) continue;
          if(!/[A-Za-z\u00c0-\u02af\u0370-\u052f\u0600-\u06ff\u3040-\u30ff\u3400-\u9fff\uac00-\ud7af]{2,}/.test(s)) continue;
          try{ if(p.getClientRects && p.getClientRects().length===0) continue; }catch(e){}
          var b=fastBlock(p,root);
          if(!b || b===root) continue;
          var gid=b.__cbGid;
          if(gid===undefined){
            var by=rankY(b);
            /* 首拍只收当前视口及一屏缓冲；其余静态文本由 DRAIN 的 1600 节点
             * 补扫接管。避免 GitHub 大 DOM 在第一批网络请求前同步建数百组。 */
            if(by<rankSy-300||by>rankSy+rankVh*2) continue;
            gid=groups.length; b.__cbGid=gid;
            groups.push({first:n, nodes:[n], block:b, text:s, orig:s, y:by});
          }else{
            var g=groups[gid];
            g.nodes.push(n); g.text+=s;
          }
          n.__cbOrig=s;
        }
        /*
         * 可见控件经常把用户看到/辅助服务读到的文案放在 aria-label、placeholder、
         * title 或图片 alt 里，而不是 TextNode。GitHub 的“Sign up for GitHub”就是
         * 典型例子：正文已翻成中文，但无障碍标签仍是英文，UI 看起来像翻译回退。
         * 这里只收展示属性；绝不碰 href/src，也不碰文本输入框的 value（用户数据）。
         */
        var attrAdded=0;
        function addAttr(el,name){
          /* 首拍只收视口附近控件；屏外静态属性由 DRAIN 分批补扫。 */
          if(groups.length>=__CB_MAXTOTAL__||attrAdded>=40) return;
          var s=(el.getAttribute(name)||'').trim();
          if(s.length<2||!/[A-Za-z\u00c0-\u02af\u0370-\u052f\u0600-\u06ff\u3040-\u30ff\u3400-\u9fff\uac00-\ud7af]{2,}/.test(s)) return;
          if(/^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(s)) return;
          try{if(el.getClientRects&&el.getClientRects().length===0)return;}catch(e){}
          var ay=rankY(el);
          if(ay<rankSy-300||ay>rankSy+rankVh*2)return;
          groups.push({attrEl:el,attrName:name,attrOrig:s,text:s,orig:s,y:ay});
          attrAdded++;
        }
        try{
          var ae=root.querySelectorAll('[aria-label],[placeholder],[title],img[alt],input[type=button][value],input[type=submit][value],input[type=reset][value]');
          /* 很多属性属于屏外/隐藏菜单，attrAdded 不会增长；必须同时限制检查数，
           * 否则 GitHub 可在首拍同步遍历成千上万个属性节点。 */
          for(var ai=0;ai<ae.length&&ai<200&&groups.length<__CB_MAXTOTAL__&&attrAdded<40;ai++){
            var el=ae[ai];
            addAttr(el,'aria-label');addAttr(el,'placeholder');addAttr(el,'title');addAttr(el,'alt');
            var typ=(el.getAttribute('type')||'').toLowerCase();
            if(typ==='button'||typ==='submit'||typ==='reset')addAttr(el,'value');
          }
        }catch(e){}
        window.__cbGroups=groups;
        /* —— 动态内容观察者（移植自扩展 mutation-watcher；防递归：自己的译文节点带 __cbOrig）—— */
        if(!window.__cbWatch && root){
          window.__cbNew=[];
          try{
            /* 动态外文可能在页面稳定十几秒后才由 React 插入。MutationObserver 会在
             * 浏览器下一次绘制前运行：先只隐藏这个外文块，译文回填后立即恢复，避免
             * “中文页面突然闪出英文、下一拍才补翻”。中文和品牌单词不处理。 */
            function holdForeign(t){
              try{
                if(window.__cbFirstPaintReady!==1)return;
                var s=(t&&t.nodeValue||'').replace(/\s+/g,' ').trim();
                if(/[\u3400-\u9fff]/.test(s)||!/[A-Za-z]{2,}(?:\s+|\s*[,:;.!?]\s*)[A-Za-z]{2,}/.test(s))return;
                /* 同一文档里已经翻过的动态回写直接在 observer 微任务中恢复，早于
                 * 下一帧绘制；无需先隐藏再等 Kotlin 的下一拍。 */
                var tc=window.__cbTranslationCache||{},hit=tc[s]||tc[String(s).trim()];
                if(hit){t.__cbApplied=hit;t.nodeValue=hit;return;}
                var p=t.parentElement;if(!p)return;
                var tag=(p.tagName||'').toUpperCase();if(SKIP[tag]||p.isContentEditable)return;
                var r=p.getBoundingClientRect(),cs=getComputedStyle(p);
                if(r.bottom<=0||r.top>=innerHeight||r.right<=0||r.left>=innerWidth||r.width<2||r.height<2||
                   cs.display==='none'||cs.visibility==='hidden'||+cs.opacity===0)return;
                /* 只暂存文字自己的直接容器，绝不能沿块级祖先向上隐藏整页根容器。 */
                var b=p;
                if(b.__cbPendingHidden)return;
                b.__cbPendingHidden=1;b.__cbPrevVisibility=b.style.visibility||'';
                b.style.setProperty('visibility','hidden','important');
              }catch(e){}
            }
            window.__cbHoldForeign=holdForeign;
            var mo=new MutationObserver(function(muts){
              try{
                for(var i=0;i<muts.length;i++){
                  var m=muts[i];
                  if(m.type==='characterData'){
                    var t0=m.target;
                    if(!t0) continue;
                    /* 我们自己刚写入的译文不递归；框架把同一节点改成别的值时必须接管。 */
                    if(t0.__cbApplied!==undefined && (t0.nodeValue||'')===t0.__cbApplied) continue;
                    t0.__cbApplied=undefined;
                    if((t0.nodeValue||'').trim().length>=2){holdForeign(t0);window.__cbNew.push(t0);}
                  }else if(m.type==='childList'){
                    for(var j=0;j<m.addedNodes.length;j++){
                      var a=m.addedNodes[j];
                      if(!a) continue;
                      if(a.nodeType===3){
                        if((a.nodeValue||'').trim().length>=2 && a.__cbOrig===undefined){holdForeign(a);window.__cbNew.push(a);}
                      }else if(a.nodeType===1){
                        try{
                          var w2=document.createTreeWalker(a, NodeFilter.SHOW_TEXT, null, false);
                          var c=0;
                          while(w2.nextNode() && c<200){
                            var t1=w2.currentNode;
                            if((t1.nodeValue||'').trim().length>=2 && t1.__cbOrig===undefined){ holdForeign(t1);window.__cbNew.push(t1); c++; }
                          }
                          /* React 会整棵替换导航节点；新元素自带 aria-label 时不会再触发
                           * attributes mutation。把新增子树里的展示属性主动送进属性队列。 */
                          if(a.matches&&a.matches('[aria-label],[placeholder],[title],img[alt],input[type=button][value],input[type=submit][value],input[type=reset][value]')){
                            window.__cbAttrNew.push(a);
                          }
                          var aa=a.querySelectorAll?a.querySelectorAll('[aria-label],[placeholder],[title],img[alt],input[type=button][value],input[type=submit][value],input[type=reset][value]'):[];
                          for(var aj=0;aj<aa.length&&aj<120;aj++) window.__cbAttrNew.push(aa[aj]);
                        }catch(e){}
                      }
                    }
                  }else if(m.type==='attributes'){
                    var ae0=m.target;
                    if(ae0&&ae0.nodeType===1) window.__cbAttrNew.push(ae0);
                  }
                }
                if(window.__cbNew.length>600) window.__cbNew.length=600;
                if(window.__cbAttrNew.length>600) window.__cbAttrNew.length=600;
              }catch(e){}
            });
            window.__cbAttrNew=[];
            mo.observe(root, {childList:true, subtree:true, characterData:true,attributes:true,
              attributeFilter:['aria-label','placeholder','title','alt','value']});
            window.__cbWatch=1;
          }catch(e){}
        }
        var texts=[];
        for(var j=0;j<groups.length;j++) texts.push(groups[j].text);
        var ys=[];
        for(var j2=0;j2<groups.length;j2++) ys.push(groups[j2].y||0);
        return JSON.stringify({lang:detected, texts:texts, ys:ys, reused:false, sy:Math.round(window.scrollY||0), vh:(window.innerHeight||800)});
      }catch(e){ return JSON.stringify({lang:'zh',texts:[]}); }
    })()
    """.replace("__CB_MAX__", MAX_NODES.toString())
        .replace("__CB_MAXTOTAL__", MAX_TOTAL.toString())
        .trimIndent()

    /**
     * Page script run on every watcher tick; it returns {n, idx, texts} for groups that need
     * translation. It takes the observer's queued nodes and continues a scan of up to 1600 text
     * nodes from a saved cursor. It also audits up to 400 translated groups from a rotating cursor
     * and checks 80 attribute elements from a third cursor. Changed groups go into 'touched' and
     * new ones into 'fresh', with detached slots reused. Text found in window.__cbTranslationCache
     * is written back at once and not returned. The output lists groups in the band 300 px above
     * to 600 px below the viewport first, top down, then the rest longest first.
     */
    private val DRAIN: String = """
    (function(){
      try{
        if(!window.__cbGroups) return JSON.stringify({n:0});
        var SKIP=window.__cbSkip||{SCRIPT:1,STYLE:1,NOSCRIPT:1,CODE:1,PRE:1,TEXTAREA:1,OPTION:1,IFRAME:1,CANVAS:1,SVG:1};
        var isBlock=window.__cbIsBlock;
        var buf=window.__cbNew||[];
        window.__cbNew=[];
        var attrBuf=window.__cbAttrNew||[];
        window.__cbAttrNew=[];
        var G=window.__cbGroups;
        var root=document.body||document.documentElement;
        var touched={};   /* 被页面改写的已有组 */
        var fresh={};     /* 全新追加的组 */
        var TC=window.__cbTranslationCache||(window.__cbTranslationCache=Object.create(null));
        function norm(source){return String(source||'').replace(/\s+/g,' ').trim();}
        function revealOne(b){
          if(!b||!b.__cbPendingHidden)return;var v=b.__cbPrevVisibility||'';
          b.__cbPendingHidden=0;b.__cbPrevVisibility=undefined;
          if(v)b.style.setProperty('visibility',v);else b.style.removeProperty('visibility');
        }
        function reveal(g){
          if(!g)return;revealOne(g.block||g.attrEl);
          for(var ri=0;g.nodes&&ri<g.nodes.length;ri++)revealOne(g.nodes[ri]&&g.nodes[ri].parentElement);
        }
        function applyCached(g,source){
          if(!g) return false;
          var hit=TC[source]||TC[String(source||'').trim()]||TC[norm(source)];
          if(!hit) return false;
          g.text=source;g.orig=source;g.translated=hit;g.__cbPending=0;
          if(g.attrEl&&g.attrName){g.attrEl.setAttribute(g.attrName,hit);g.attrApplied=hit;reveal(g);return true;}
          if(!g.first||g.first.nodeValue===null)return false;
          g.first.__cbApplied=hit;g.first.nodeValue=hit;
          for(var ci=1;ci<g.nodes.length;ci++){
            if(g.nodes[ci]&&g.nodes[ci].nodeValue!==null){g.nodes[ci].__cbApplied='';g.nodes[ci].nodeValue='';}
          }
          reveal(g);
          return true;
        }
        /*
         * COLLECT 与 React hydration 之间存在一个很窄但真实的竞态：正文可能恰好在
         * TreeWalker 扫完、MutationObserver 安装前出现。这样的静态节点既不在首批组，
         * 也永远不会再产生 mutation。每拍补扫当前 DOM，只把尚未归组、或继承了失效
         * gid 的外文块送回正常归组流程；这是 GitHub 刷新后整块英文永久漏翻的根因。
         */
        try{
          var sw=document.createTreeWalker(root,NodeFilter.SHOW_TEXT,null,false),sn=0,seen=[],sx=null;
          var sc=window.__cbStaticTextCursor;
          if(sc&&sc.isConnected){try{sw.currentNode=sc;}catch(ignore){}}
          while(sn<1600&&(sx=sw.nextNode())){
            sn++;
            var sv=sx.nodeValue||'';
            if(sv.trim().length<2||!/[A-Za-z\u00c0-\u02af\u0370-\u052f\u0600-\u06ff\u3040-\u30ff\uac00-\ud7af]{2,}/.test(sv))continue;
            if(sx.__cbApplied!==undefined&&sv===sx.__cbApplied)continue;
            var sp=sx.parentNode;if(!sp)continue;
            var stag=sp.nodeName?sp.nodeName.toUpperCase():'';
            if(SKIP[stag]||sp.isContentEditable)continue;
            var sb=sp;while(sb&&sb!==root&&!isBlock(sb))sb=sb.parentElement;
            if(!sb||sb===root||seen.indexOf(sb)>=0)continue;
            var sgid=sb.__cbGid,sg=sgid===undefined?null:G[sgid];
            if(sgid===undefined||!sg||sg.block!==sb||!sg.block||!sg.block.isConnected){
              seen.push(sb);buf.push(sx);
            }
          }
          /* 必须记住本轮终点。旧实现每拍都从 DOM 顶部扫 1600 个节点，NASA 等
           * 深页面中位于其后的静态文字永远到不了；扫到底后清空游标，下一轮重查顶部。 */
          window.__cbStaticTextCursor=(sn>=1600&&sx&&sx.isConnected)?sx:null;
        }catch(e){}
        /*
         * MutationObserver 不是唯一防线：React hydration 可能整块替换、合并 mutation，
         * 甚至让旧 observer 挂在已脱离的子树上。每拍轮检最多 120 个已翻块；只要站点
         * 把译文改回原文，即使 observer 漏报，也会重新收集并用缓存立即回填。
         */
        if(G.length){
          var ac=window.__cbAuditCursor||0, span=Math.min(G.length,400);
          for(var aq=0;aq<span;aq++){
            var agi=(ac+aq)%G.length, ag=G[agi], ab=ag&&ag.block;
            if(!ag||!ag.translated) continue;
            if(ag.attrEl&&ag.attrName){
              if(!ag.attrEl.isConnected) continue;
              var av0=ag.attrEl.getAttribute(ag.attrName)||'';
              if(av0!==ag.translated&&!applyCached(ag,av0)){ag.text=av0;ag.orig=av0;touched[agi]=1;ag.attrApplied=undefined;}
              continue;
            }
            if(!ab||!ab.isConnected) continue;
            var an=[], at='';
            try{
              var aw=document.createTreeWalker(ab,NodeFilter.SHOW_TEXT,null,false);
              while(aw.nextNode()){var ax=aw.currentNode,av=ax.nodeValue||'';an.push(ax);at+=av;}
            }catch(e){}
            if(an.length&&at.trim().length>=2&&at!==ag.translated){
              ag.nodes=an;ag.first=an[0];ag.text=at;
              for(var au=0;au<an.length;au++){an[au].__cbOrig=an[au].nodeValue||'';an[au].__cbApplied=undefined;}
              if(!applyCached(ag,at))touched[agi]=1;
            }
          }
          window.__cbAuditCursor=(ac+span)%G.length;
        }
        function queueAttr(el,name){
          if(!el||!el.isConnected) return;
          var s=(el.getAttribute(name)||'').trim();
          if(s.length<2||!/[A-Za-z\u00c0-\u02af\u0370-\u052f\u0600-\u06ff\u3040-\u30ff\u3400-\u9fff\uac00-\ud7af]{2,}/.test(s)) return;
          if(/^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(s)) return;
          var ay=(window.scrollY||0)+(window.innerHeight||800)+100000;
          try{
            var ar=el.getBoundingClientRect(),as=getComputedStyle(el);
            if(ar.width>=2&&ar.height>=2&&as.display!=='none'&&as.visibility!=='hidden'&&+as.opacity!==0)
              ay=ar.top+(window.scrollY||0);
          }catch(e){}
          var stale=-1;
          for(var z=0;z<G.length;z++){
            var old=G[z];
            if(old&&old.attrEl===el&&old.attrName===name){
              if(old.attrApplied!==s){old.text=s;old.orig=s;touched[z]=1;old.attrApplied=undefined;}
              return;
            }
            if(stale<0&&old&&old.attrEl&&old.attrName===name&&!old.attrEl.isConnected) stale=z;
          }
          /* React 反复整棵替换导航栏时复用已经脱离 DOM 的属性槽位，不能让
           * __cbGroups 只增不减直至 MAX_TOTAL，最后一轮英文节点便无人接管。 */
          if(stale>=0){
            G[stale]={attrEl:el,attrName:name,attrOrig:s,text:s,orig:s,y:ay};
            if(!applyCached(G[stale],s))fresh[stale]=1;return;
          }
          if(G.length>=__CB_MAXTOTAL__) return;
          var ni=G.length;G.push({attrEl:el,attrName:name,attrOrig:s,text:s,orig:s,y:ay});
          if(!applyCached(G[ni],s))fresh[ni]=1;
        }
        /* COLLECT 为首屏提速后不再同步遍历全页属性；watcher 每拍最多补 80 个，
         * 因而下方 title/aria-label 仍会在用户滚到前翻好，不以速度换覆盖率。 */
        try{
          var allAttrs=root.querySelectorAll('[aria-label],[placeholder],[title],img[alt],input[type=button][value],input[type=submit][value],input[type=reset][value]');
          var attrCursor=window.__cbStaticAttrCursor||0;
          var attrEnd=Math.min(allAttrs.length,attrCursor+80);
          for(var sai=attrCursor;sai<attrEnd;sai++){
            var sel=allAttrs[sai];
            queueAttr(sel,'aria-label');queueAttr(sel,'placeholder');queueAttr(sel,'title');queueAttr(sel,'alt');
            var styp=(sel.getAttribute('type')||'').toLowerCase();
            if(styp==='button'||styp==='submit'||styp==='reset')queueAttr(sel,'value');
          }
          window.__cbStaticAttrCursor=attrEnd>=allAttrs.length?0:attrEnd;
        }catch(e){}
        for(var abi=0;abi<attrBuf.length;abi++){
          var ael=attrBuf[abi];
          queueAttr(ael,'aria-label');queueAttr(ael,'placeholder');queueAttr(ael,'title');queueAttr(ael,'alt');
          var aty=(ael&&ael.getAttribute?ael.getAttribute('type')||'':'').toLowerCase();
          if(aty==='button'||aty==='submit'||aty==='reset')queueAttr(ael,'value');
        }
        for(var i=0;i<buf.length;i++){
          var n=buf[i];
          if(!n || !n.isConnected) continue;
          /* 只跳过浏览器自己刚写入且内容仍完全相同的节点；站点覆盖译文不能跳过。 */
          if(n.__cbApplied!==undefined && (n.nodeValue||'')===n.__cbApplied) continue;
          var p=n.parentNode; if(!p) continue;
          var tag=p.nodeName?p.nodeName.toUpperCase():'';
          if(SKIP[tag]) continue;
          if(p.isContentEditable) continue;
          var s=(n.nodeValue||'');
          if(s.trim().length<2) continue;
          if(!/[A-Za-z\u00c0-\u02af\u0370-\u052f\u0600-\u06ff\u3040-\u30ff\u3400-\u9fff\uac00-\ud7af]{2,}/.test(s)) continue;
          var b=p;
          while(b && b!==root && !isBlock(b)) b=b.parentElement;
          if(!b || b===root) continue;
          var gid=b.__cbGid;
          if(gid!==undefined&&!G[gid]){try{delete b.__cbGid;}catch(e){b.__cbGid=undefined;}gid=undefined;}
          if(gid!==undefined && G[gid] && !touched[gid]){
            /* 已翻译的块被页面改写（React 重渲染等）：整组重置，重新收集当前文字 */
            var g=G[gid];
            /* DOM 被框架替换后元素可能仍带旧 gid，但组仍指向已脱离的旧 block。 */
            g.block=b;
            var nodes=[];
            try{
              var w2=document.createTreeWalker(b, NodeFilter.SHOW_TEXT, null, false);
              while(w2.nextNode()){ var t2=w2.currentNode; if((t2.nodeValue||'').length>=1) nodes.push(t2); }
            }catch(e){}
            if(nodes.length<1) continue;
            g.nodes=nodes; g.first=nodes[0]; g.text='';
            for(var k=0;k<nodes.length;k++){
              var v2=nodes[k].nodeValue||'';
              g.text+=v2; nodes[k].__cbOrig=v2; nodes[k].__cbApplied=undefined;
            }
            if(!applyCached(g,g.text))touched[gid]=1;
          }else if(gid===undefined){
            /* 全新的块：整块收成新组，组下标接在总数后面 */
            var nodes2=[]; var txt='';
            try{
              var w3=document.createTreeWalker(b, NodeFilter.SHOW_TEXT, null, false);
              while(w3.nextNode()){
                var t3=w3.currentNode; var v3=t3.nodeValue||'';
                if(v3.trim().length<1) continue;
                nodes2.push(t3); txt+=v3; t3.__cbOrig=v3;
              }
            }catch(e){}
            if(nodes2.length<1 || txt.trim().length<2) continue;
            /* React/SPA 会反复整棵替换节点。回收已经脱离 DOM 的文本槽位，避免
             * 多次 hydration 后达到上限，后来的英文永久无人接管。 */
            var staleText=-1;
            for(var si=0;si<G.length;si++){
              var sg=G[si];
              if(sg&&!sg.attrEl&&(!sg.block||!sg.block.isConnected)){staleText=si;break;}
            }
            if(staleText<0&&G.length>=__CB_MAXTOTAL__) continue;
            var ngid=staleText>=0?staleText:G.length; b.__cbGid=ngid;
            var ng={first:nodes2[0], nodes:nodes2, block:b, text:txt, orig:txt};
            if(staleText>=0)G[ngid]=ng;else G.push(ng);
            if(!applyCached(ng,txt))fresh[ngid]=1;
          }
        }
        var idx=[], texts=[];
        for(var key in touched){
          var g1=parseInt(key,10);
          if(G[g1] && G[g1].text && G[g1].text.trim().length>=2){ idx.push(g1); texts.push(G[g1].text); }
        }
        for(var key2 in fresh){
          var g2=parseInt(key2,10);
          if(G[g2] && G[g2].text && G[g2].text.trim().length>=2){ idx.push(g2); texts.push(G[g2].text); }
        }
        if(!idx.length) return JSON.stringify({n:0});
        var pairs=[],sy=window.scrollY||0,vh=window.innerHeight||800;
        for(var m3=0;m3<idx.length;m3++){
          var gi=idx[m3];
          if(gi<G.length && G[gi].text && G[gi].text.trim().length>=2){
            var gy=sy+vh+100000;
            try{
              var gb=G[gi].block||G[gi].attrEl,gr=gb&&gb.isConnected?gb.getBoundingClientRect():null;
              var gs=gb&&gb.isConnected?getComputedStyle(gb):null;
              if(gr&&gr.width>=2&&gr.height>=2&&gs&&gs.display!=='none'&&gs.visibility!=='hidden'&&+gs.opacity!==0)
                gy=gr.top+sy;
            }catch(e){}
            pairs.push([gi,G[gi].text,gy]);
          }
        }
        pairs.sort(function(a,b){
          var av=a[2]>=sy-300&&a[2]<=sy+vh+600,bv=b[2]>=sy-300&&b[2]<=sy+vh+600;
          if(av!==bv)return av?-1:1;
          return av?(a[2]-b[2]):(b[1].length-a[1].length);
        });
        var oi=[], ot=[];
        for(var m4=0;m4<pairs.length;m4++){ oi.push(pairs[m4][0]); ot.push(pairs[m4][1]); }
        return JSON.stringify({n:oi.length, idx:oi, texts:ot});
      }catch(e){ return JSON.stringify({n:0}); }
    })()
    """.replace("__CB_MAXTOTAL__", MAX_TOTAL.toString())
        .trimIndent()

    /**
     * Writes the saved originals back into every group: attribute groups get attrOrig and text
     * nodes get __cbOrig. Setting __cbApplied to that same original first makes COLLECT's observer
     * skip the characterData mutation this write causes. The groups stay in window.__cbGroups, so
     * a later COLLECT on this document returns them as reused. It returns 1, or 0 when no groups
     * exist or a step throws.
     */
    private const val RESTORE: String =
        "(function(){try{\n" +
            "  if(!window.__cbGroups) return 0;\n" +
            "  for(var i=0;i<window.__cbGroups.length;i++){\n" +
            "    var g=window.__cbGroups[i];\n" +
            "    if(g.attrEl&&g.attrName&&g.attrOrig!==undefined){g.attrEl.setAttribute(g.attrName,g.attrOrig);continue;}\n" +
            "    for(var k=0;k<g.nodes.length;k++){\n" +
            "      var n=g.nodes[k];\n" +
            "      if(n && n.nodeValue!==null && n.__cbOrig!==undefined){n.__cbApplied=n.__cbOrig;n.nodeValue=n.__cbOrig;}\n" +
            "    }\n" +
            "  }\n" +
            "  return 1;\n" +
            "}catch(e){return 0;}})()"

    /**
     * translatePage's first pass runs WORKERS coroutines that take one batch of
     * FIRST_PAINT_BATCH_ITEMS each, so at most 5 × 16 = 80 uncached texts are translated before
     * the watcher takes over. Later passes use WORKERS with BATCH_ITEMS.
     */
    private const val FIRST_PAINT_BATCH_ITEMS = 16
    private const val WORKERS = 5

    // —— 译文缓存：访问顺序的内存表，定期整表写入 translate_cache.json（写入走后台线程）——
    private val cache = LinkedHashMap<String, String>(256, 0.75f, true)
    /**
     * Set once by initCache. While it is null, flushCache does nothing and the cache lives only in
     * memory.
     */
    @Volatile private var cacheFile: File? = null
    /**
     * Counts cachePut calls since start or since clearForExit; each multiple of 20 starts a
     * full-file flush.
     */
    private val diskDirty = AtomicInteger(0)
    /**
     * Serializes the file writes of flush threads with clearForExit, so deleting the file cannot
     * interleave with a write.
     */
    private val diskLock = Any()

    // —— 外部渠道（mymemory/youdao/transmart）上次请求的时间，用于拉开请求间隔 ——
    private val channelLastHit = HashMap<String, Long>()
    /**
     * Guards lastHit and makes throttle() callers pass one after another.
     */
    private val throttleLock = Any()

    // —— 翻译请求连接登记：cancel 时立刻断开，让阻塞 read 立刻抛 IOException ——
    // synchronizedMap 的迭代仍需手动加锁。
    private val activeConnections = java.util.Collections.synchronizedMap(
        LinkedHashMap<HttpURLConnection, WeakReference<WebView>>()
    )

    /** 冷启预热：启动时发一次探测请求，提前建立 TLS 与 DNS 缓存；失败时暂时避开 gtx 通道。 */
    fun warmup() {
        // The probe runs on a plain thread so its network I/O never blocks the caller. It uses
        // serviceUrl and the same proxy choice as get(), with 4 s timeouts.
        Thread {
            var proxyLabel = "direct"
            val result = runCatching {
                val url = URL(serviceUrl("https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=auto&tl=zh-CN&q=ok"))
                val proxy = networkProxyFor(url)
                // Only feeds the log line, so a failure shows whether a proxy was used.
                proxy?.address()?.toString()?.let { proxyLabel = it }
                val conn = (if (proxy != null) url.openConnection(proxy) else url.openConnection()) as HttpURLConnection
                conn.connectTimeout = 4000
                conn.readTimeout = 4000
                conn.useCaches = false
                conn.setRequestProperty("Accept", "application/json,text/plain,*/*")
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 Chrome/150 Mobile Safari/537.36")
                // Reading responseCode sends the request and waits for the status line. The body
                // is never read, and disconnect runs even when this throws.
                try { conn.responseCode in 200..299 } finally { conn.disconnect() }
            }
            result.exceptionOrNull()?.let {
                Log.w("CbTranslate", "warmup failed proxy=$proxyLabel ${it.javaClass.simpleName}: ${it.message}")
            }
            // getOrDefault(false) treats exceptions and non-2xx replies alike. maxOf keeps a
            // longer block already in place, such as the 120 s from markGtxBlocked, from being
            // shortened to 60 s.
            if (!result.getOrDefault(false)) {
                gtxBlockedUntil = maxOf(gtxBlockedUntil, System.currentTimeMillis() + 60_000L)
            }
        }.start()
    }

    /**
     * The address a translation service's [url] is reached at. By default that is the url itself.
     * The setting "lannoro.translate.server" (a system property holding a base address such as
     * http://127.0.0.1:8080) sends every service to one server there instead, with the service's
     * host as the first path segment: the stand-in of stubs/app/host/TranslationServer answers
     * them on this machine. A '|' (MyMemory's langpair) is sent escaped, as a URI must carry it.
     */
    private fun serviceUrl(url: String): String {
        val base = System.getProperty("lannoro.translate.server").orEmpty()
        if (base.isEmpty()) return url
        return base.trimEnd('/') + "/" + url.substringAfter("://").replace("|", "%7C")
    }

    // 取默认系统代理（用户开了 VPN / 配了 HTTP 代理时使用）。无代理返回 null（直连）。
    private fun networkProxyFor(url: URL): java.net.Proxy? {
        // First choice: the first proxy the default ProxySelector returns for this URI that is not
        // DIRECT and has an address. Any exception, such as a URL that is not a valid URI, yields
        // null.
        val uriProxy = runCatching {
            java.net.ProxySelector.getDefault()
                ?.select(url.toURI())
                ?.firstOrNull { it.type() != java.net.Proxy.Type.DIRECT && it.address() != null }
        }.getOrNull()
        // Second choice: the platform's global HTTP proxy host and port. A blank host or a port
        // outside 1..65535 means no proxy, and createUnresolved leaves name resolution to the
        // proxy.
        val adbReverseProxy = runCatching {
            val host = android.net.Proxy.getDefaultHost().orEmpty()
            val port = android.net.Proxy.getDefaultPort()
            if (host.isBlank() || port !in 1..65535) null
            else java.net.Proxy(
                java.net.Proxy.Type.HTTP,
                InetSocketAddress.createUnresolved(host, port)
            )
        }.getOrNull()
        // null makes callers open a direct connection.
        return uriProxy ?: adbReverseProxy
    }

    // 缓存文件放在 App 内部存储。
    fun initCache(context: Context) {
        // Only the first call takes effect. The file is read on a background thread, so early
        // cacheGet calls can miss entries still loading. At most 2000 entries are loaded, counting
        // those already in memory. Empty values are skipped and loaded keys overwrite the same
        // keys in memory. A missing or unparsable file leaves the cache unchanged.
        if (cacheFile != null) return
        val f = File(context.filesDir, "translate_cache.json")
        cacheFile = f
        Thread {
            runCatching {
                if (f.exists()) {
                    val json = JSONObject(f.readText(Charsets.UTF_8))
                    synchronized(cache) {
                        val it = json.keys()
                        while (it.hasNext()) {
                            val k = it.next()
                            if (cache.size >= 2000) break
                            val v = json.optString(k)
                            if (v.isNotEmpty()) cache[k] = v
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Each call starts its own thread. Under diskLock, the map is snapshotted, written to a .tmp
     * file and renamed over the real file. If the rename fails, the real file is overwritten
     * directly and the temp file removed. I/O errors are swallowed.
     */
    private fun flushCache() {
        val f = cacheFile ?: return
        Thread {
            synchronized(diskLock) {
                runCatching {
                    // The entries are copied while the cache lock is held, so cache users wait
                    // only for the copy and not for the disk write.
                    val copy = synchronized(cache) { JSONObject(cache.toMap()) }
                    val tmp = File(f.parentFile, f.name + ".tmp")
                    tmp.writeText(copy.toString())
                    // 原子替换：避免在被读取中途写入造成 JSON 损坏
                    if (!tmp.renameTo(f)) {
                        f.writeText(copy.toString())
                        tmp.delete()
                    }
                }
            }
        }.start()
    }

    /**
     * Runs on the caller's thread. It waits for any flush holding diskLock, then empties the
     * memory cache, resets the flush counter and deletes both the temp file and the cache file.
     * cacheFile stays set, so later puts can write a new file.
     */
    fun clearForExit() {
        synchronized(diskLock) {
            synchronized(cache) { cache.clear() }
            diskDirty.set(0)
            val f = cacheFile
            if (f != null) {
                runCatching { File(f.parentFile, f.name + ".tmp").delete() }
                runCatching { f.delete() }
            }
        }
    }

    // 在主线程执行脚本并挂起等待 evaluateJavascript 的回调值。
    private suspend fun evalAwait(view: WebView, script: String): String? = withContext(Dispatchers.Main) {
        // evaluateJavascript must be called on the main thread, hence withContext(Main). The
        // coroutine resumes with the callback's raw JSON-encoded value, or with null if the call
        // throws. The isActive checks keep a late callback from resuming a cancelled continuation.
        suspendCancellableCoroutine<String?> { cont ->
            try {
                view.evaluateJavascript(script) { value ->
                    if (cont.isActive) cont.resume(value)
                }
            } catch (_: Throwable) {
                if (cont.isActive) cont.resume(null)
            }
        }
    }

    /**
     * Fire-and-forget variant. It runs the script only when called on the main thread and does
     * nothing on any other thread; exceptions from the WebView are swallowed.
     */
    fun eval(view: WebView, script: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runCatching { view.evaluateJavascript(script, null) }
        }
    }

    // evaluateJavascript 回传的是 JSON 编码后的值：字符串结果需要再解一层引号。
    private fun decodeJsString(raw: String?): String? {
        // Example: a script result that is the string ok arrives wrapped in quotes and comes back
        // as ok. Values such as true or 42 arrive unquoted and are returned as they are. Blank
        // input or the literal null gives null, and a quoted value that fails to parse is returned
        // with its quotes.
        if (raw == null) return null
        val s = raw.trim()
        if (s.isEmpty() || s == "null") return null
        if (!s.startsWith("\"")) return s
        val decoded = runCatching { JSONTokener(s).nextValue() as? String }.getOrNull()
        return decoded ?: s
    }

    /**
     * The page scripts return JSON.stringify(...), so the callback delivers a JSON string literal
     * that holds JSON text. decodeJsString removes the outer layer and JSONObject parses the inner
     * one. A null value, a non-object or a parse failure gives null.
     */
    suspend fun evalJson(view: WebView, script: String): JSONObject? {
        val raw = evalAwait(view, script) ?: return null
        val decoded = decodeJsString(raw) ?: return null
        return runCatching { JSONObject(decoded) }.getOrNull()
    }

    private suspend fun collect(view: WebView): JSONObject? = evalJson(view, COLLECT)

    private suspend fun drain(view: WebView): JSONObject? = evalJson(view, DRAIN)

    // 语言对：界面目标语为 繁體中文 / English / 其余按简体中文。
    fun langPair(target: String): LangPair {
        // Returns the LangPair whose codes the callers read per channel as gtx, transmart, youdao
        // and myMemory. Only the exact strings '繁體中文' and 'English' select their own codes. Any
        // other target, including an empty one, gets the simplified Chinese codes.
        if (target == "繁體中文") {
            return LangPair("zh-CHT", "zh-TW", "zh-TW", "zh-TW")
        }
        return if (target == "English") {
            LangPair("en", "en-GB", "en", "en")
        } else {
            LangPair("zh-CHS", "zh-CN", "zh-CN", "zh")
        }
    }

    // —— 缓存读写 ——
    fun cacheGet(pair: LangPair, text: String): String? = synchronized(cache) {
        // The map is access-ordered, so even a get reorders it and needs the lock. The normalized
        // key is tried first. The second lookup uses the raw text, so entries stored under an
        // un-normalized key still hit.
        cache[cacheKey(pair, text)] ?: cache[pair.gtx + "\u0000" + text]
    }

    /**
     * The key is the pair's gtx code, a NUL separator and the text with whitespace runs collapsed
     * and trimmed. With gtx code X, '  Hello\n  world ' becomes X + NUL + 'Hello world', so layout
     * whitespace does not split cache entries.
     */
    private fun cacheKey(pair: LangPair, text: String): String =
        pair.gtx + "\u0000" + normalizedSource(text)

    /**
     * Every 20th put (the 20th, 40th, 60th and so on) starts a background flush. Between those,
     * new translations stay in memory unless a caller flushes explicitly.
     */
    fun cachePut(pair: LangPair, text: String, result: String) {
        synchronized(cache) { cache[cacheKey(pair, text)] = result }
        diskDirty.incrementAndGet()
        if (diskDirty.get() % 20 == 0) flushCache()
    }

    private fun normalizedSource(text: String): String =
        text.replace(Regex("\\s+"), " ").trim()

    // —— 令牌：每次翻译页面换新令牌，旧任务发现令牌不符即退出 ——
    private fun nextToken(view: WebView): Int = synchronized(currentTokens) {
        // The counter increment and the map write happen under the same lock, so isCurrent never
        // sees one without the other. The new value makes every earlier token of this view stale.
        val t = tokenCounter.incrementAndGet()
        currentTokens[view] = t
        t
    }

    /**
     * After removal no token matches, because the lookup yields null, so every running step of the
     * view stops at its next check.
     */
    private fun invalidate(view: WebView) {
        synchronized(currentTokens) { currentTokens.remove(view) }
    }

    /**
     * This is the stop signal that workers, scripts and HTTP calls check before and after their
     * blocking steps.
     */
    fun isCurrent(view: WebView, token: Int): Boolean = synchronized(currentTokens) {
        currentTokens[view] == token
    }

    /**
     * Returns an empty string for a null, unparsable or host-less URL instead of throwing.
     */
    fun safeHost(url: String?): String =
        runCatching { Uri.parse(url ?: "").host ?: "" }.getOrDefault("")

    /**
     * A stale pass returns here without effect, so it cannot overwrite the new pass's status. The
     * writer becomes the status owner.
     */
    fun updateStatus(view: WebView, token: Int, text: String) {
        if (!isCurrent(view, token)) return
        statusOwner = WeakReference(view)
        status = text
    }

    /**
     * Other views, a null view, or any view once the owner has been collected get an empty string,
     * so one page's progress text never appears on another.
     */
    fun statusFor(view: WebView?): String {
        val current = status
        if (view != null && statusOwner?.get() === view) return current
        return ""
    }

    // —— 首屏遮罩 ——
    fun firstPaintMaskedFor(view: WebView?): Boolean {
        // 读取修订号，使 Compose 观察者在遮罩变化时重组
        firstPaintRevision
        // A null view is never masked.
        if (view == null) return false
        return synchronized(firstPaintMasks) { firstPaintMasks[view] == true }
    }

    fun maskFirstPaint(view: WebView?) {
        if (view == null) return
        // Sets the flag, restarts the readiness streak and takes a new generation in one locked
        // step. revision++ makes Compose readers recompose.
        val generation = synchronized(firstPaintMasks) {
            firstPaintMasks[view] = true
            firstPaintReadyStreaks[view] = 0
            val g = (firstPaintGenerations[view] ?: 0) + 1
            firstPaintGenerations[view] = g
            firstPaintRevision++
            g
        }
        // Timeout path: after FIRST_PAINT_MAX_MS the mask is hidden only if no newer
        // maskFirstPaint happened. Masks at 0 ms and 3000 ms get generations 1 and 2. The first
        // timer wakes at 4000 ms, sees 2 and does nothing; the second hides the mask at 7000 ms.
        watchScope.launch {
            delay(FIRST_PAINT_MAX_MS)
            val sameMask = synchronized(firstPaintMasks) { firstPaintGenerations[view] == generation }
            if (sameMask) hideFirstPaint(view)
        }
    }

    fun hideFirstPaint(view: WebView) {
        // The revision changes only when a mask was actually removed, which avoids needless
        // recomposition.
        synchronized(firstPaintMasks) {
            if (firstPaintMasks.remove(view) != null) firstPaintRevision++
        }
        // Sent on every call, whether or not a mask existed. COLLECT's holdForeign skips hiding
        // freshly inserted foreign text until this flag is 1.
        eval(view, "window.__cbFirstPaintReady=1")
    }

    // 连续两次看到视口内已无外文正文，才撤掉首屏遮罩。
    suspend fun noteStableVisibleChinese(view: WebView, token: Int): Boolean {
        // Example: checks returning true, false, true give streaks 1, 0, 1, so the mask stays; one
        // more true makes 2 and hides it. A stale token returns false without touching the streak.
        val visible = visibleViewportIsChinese(view, token)
        if (!isCurrent(view, token)) return false
        val streak = synchronized(firstPaintMasks) {
            val s = if (visible) (firstPaintReadyStreaks[view] ?: 0) + 1 else 0
            firstPaintReadyStreaks[view] = s
            s
        }
        if (streak >= 2) {
            hideFirstPaint(view)
            return true
        }
        return false
    }

    /**
     * The page script looks at up to 1200 text nodes. It ignores nodes shorter than 3 characters,
     * nodes inside script, style, noscript, code or pre, and nodes outside the viewport, under 2
     * px or hidden. It returns false at the first counted node that has no Han character and holds
     * two Latin words. It returns true only if at least one visible node was counted, so a blank
     * viewport never counts as done.
     */
    suspend fun visibleViewportIsChinese(view: WebView, token: Int): Boolean {
        if (!isCurrent(view, token)) return false
        val raw = evalAwait(
            view,
            "(function(){try{\n" +
                "                var root=document.body||document.documentElement;if(!root)return false;\n" +
                "                var w=document.createTreeWalker(root,NodeFilter.SHOW_TEXT),n,seen=0,visibleText=0;\n" +
                "                while((n=w.nextNode())&&seen<1200){seen++;\n" +
                "                  var s=(n.nodeValue||'').replace(/\\s+/g,' ').trim();if(s.length<3)continue;\n" +
                "                  var p=n.parentElement;if(!p)continue;\n" +
                "                  var tag=(p.tagName||'').toLowerCase();\n" +
                "                  if(tag==='script'||tag==='style'||tag==='noscript'||tag==='code'||tag==='pre')continue;\n" +
                "                  var r=p.getBoundingClientRect();\n" +
                "                  if(r.bottom<=0||r.top>=innerHeight||r.right<=0||r.left>=innerWidth)continue;\n" +
                "                  // GitHub \u7b49\u7ad9\u70b9\u4f1a\u628a\u63d2\u56fe\u8bf4\u660e/\u65e0\u969c\u788d\u6587\u6848\u88c1\u6210 1px \u63a2\u9488\u3002\u5b83\u5e76\u975e\u7528\u6237\u53ef\u89c1\n" +
                "                  // \u6b63\u6587\uff0c\u4e0d\u80fd\u56e0\u4e3a\u8fd9\u79cd\u8282\u70b9\u8ba9\u6574\u9875\u4e2d\u6587\u906e\u7f69\u6c38\u4e45\u4e0d\u653e\u884c\u3002\n" +
                "                  if(r.width<2||r.height<2)continue;\n" +
                "                  var cs=getComputedStyle(p);if(cs.display==='none'||cs.visibility==='hidden'||+cs.opacity===0)continue;\n" +
                "                  visibleText++;\n" +
                "                  if(/[\\u3400-\\u9fff]/.test(s))continue;\n" +
                "                  if(/[A-Za-z]{2,}(?:\\s+|\\s*[,:;.!?]\\s*)[A-Za-z]{2,}/.test(s))return false;\n" +
                "                }\n" +
                "                return visibleText>0;\n" +
                "              }catch(e){return false;}})()"
        )
        // The token is checked again because the pass may have been replaced while the script ran.
        // The raw result is the JSON literal true or false, and trim('"') also accepts a quoted
        // form.
        if (!isCurrent(view, token)) return false
        return raw?.trim()?.trim('"') == "true"
    }

    // —— 文本判定 ——
    fun isErrorText(t: String): Boolean =
        t.contains("QUERY LENGTH", ignoreCase = true) ||
            t.contains("MAX ALLOWED", ignoreCase = true) ||
            t.contains("MYMEMORY WARNING", ignoreCase = true) ||
            t.trim().equals("INVALID", ignoreCase = true) ||
            t.contains("INVALID EMAIL") ||
            t.contains("INVALID QUERY") ||
            t.contains("INVALID LANGUAGE") ||
            t.contains("INVALID PARAMETER") ||
            t.contains("INVALID SOURCE") ||
            t.contains("INVALID TARGET")

    /**
     * Rejects echoes and markup. 'Hello' against 'hello ' is an echo once case and outer spaces
     * are ignored, and a result containing <g or <font tags counts as failed.
     */
    fun isFakeTranslation(source: String, result: String): Boolean {
        val r = result.trim()
        return r.equals(source.trim(), ignoreCase = true) ||
            r.contains("<g ") || r.contains("</g>") ||
            r.contains("<font", ignoreCase = true)
    }

    /**
     * A null result, a service error message and a fake translation all become null, which callers
     * treat as a reason to try the next channel.
     */
    private fun usableTranslation(source: String, result: String?): String? {
        if (result == null || isErrorText(result) || isFakeTranslation(source, result)) return null
        return result
    }

    // 含假名则不算中文；否则至少 2 个汉字即视为中文。
    private fun looksChinese(s: String): Boolean {
        // Any kana disqualifies the text. Otherwise it needs at least two characters from U+4E00
        // through U+9FFF: 'ABC中文' counts, 'ABC中' does not.
        for (ch in s) {
            if (ch in '\u3040' until '\u3100') return false
        }
        var han = 0
        for (ch in s) {
            if (ch in '\u4e00' until '\ua000') han++
        }
        return han >= 2
    }

    // —— 渠道节流 ——
    private fun gtxAvailable(): Boolean = System.currentTimeMillis() >= gtxBlockedUntil

    private fun transmartAvailable(): Boolean = System.currentTimeMillis() >= transmartBlockedUntil

    /**
     * The block windows differ per channel: gtx 120 s, transmart 20 s and youdao 60 s. Each is
     * counted from the moment of failure and replaces any earlier end time.
     */
    private fun markGtxBlocked() {
        gtxBlockedUntil = System.currentTimeMillis() + 120_000L
    }

    private fun markTransmartBlocked() {
        transmartBlockedUntil = System.currentTimeMillis() + 20_000L
    }

    private fun markYoudaoBlocked() {
        youdaoBlockedUntil = System.currentTimeMillis() + 60_000L
    }

    /**
     * Called on any failed batch or cascade. It blocks no channel; it only widens the global gap
     * in throttle() to the maximum.
     */
    fun noteChannelBad() {
        throttleMs = THROTTLE_CEIL
    }

    private fun noteChannelOk() {
        throttleMs = maxOf(THROTTLE_FLOOR, throttleMs - 30)
    }

    /**
     * The sleep happens while throttleLock is held, so concurrent callers are released one at a
     * time, each at least throttleMs after the previous one. Example: lastHit 1000, throttleMs 80
     * and now 1050 give a 30 ms sleep, and lastHit becomes the wake time. An interrupt cuts the
     * sleep short but still records the hit.
     */
    private fun throttle() {
        synchronized(throttleLock) {
            val now = System.currentTimeMillis()
            val wait = lastHit + throttleMs - now
            if (wait > 0L) {
                try {
                    Thread.sleep(wait)
                } catch (_: InterruptedException) {
                }
                lastHit = System.currentTimeMillis()
            } else {
                lastHit = now
            }
        }
    }

    /**
     * Per-channel spacing. The sleep happens outside the map lock, and the loop checks again
     * because another thread may claim the slot meanwhile; only the thread that finds the gap
     * elapsed records its time. Example: minMs 400, last hit 1000 and now 1100 give a 300 ms sleep
     * and a retry. An interrupt returns without recording a hit.
     */
    private fun spaceChannel(key: String, minMs: Long) {
        while (true) {
            val wait = synchronized(channelLastHit) {
                val now = System.currentTimeMillis()
                val w = (channelLastHit[key] ?: 0L) + minMs - now
                if (w <= 0L) {
                    channelLastHit[key] = now
                    return
                }
                w
            }
            try {
                Thread.sleep(wait)
            } catch (_: InterruptedException) {
                return
            }
        }
    }

    // —— HTTP ——
    private fun get(
        url: String,
        referer: String,
        view: WebView,
        token: Int,
        timeoutMs: Long = 15000L,
        postBody: String? = null
    ): String? {
        // Returns null for a stale token before or after the status line, for non-2xx codes, for
        // blank bodies and for any exception. While the request is in flight, the connection sits
        // in activeConnections, so cancel(view) can disconnect it and make a blocked read fail at
        // once. finally removes the entry whatever happens.
        val result = runCatching {
            if (!isCurrent(view, token)) return@runCatching null
            val target = URL(serviceUrl(url))
            val proxy = networkProxyFor(target)
            val conn = (if (proxy != null) target.openConnection(proxy) else target.openConnection()) as HttpURLConnection
            // timeoutMs applies separately to connecting and to each read, clamped into Int range
            // for the setters.
            val timeout = timeoutMs.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            conn.connectTimeout = timeout
            conn.readTimeout = timeout
            conn.instanceFollowRedirects = true
            conn.useCaches = false
            conn.setRequestProperty("Accept", "application/json,text/plain,*/*")
            conn.setRequestProperty("Accept-Encoding", "gzip")
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 Chrome/150 Mobile Safari/537.36")
            conn.setRequestProperty("Referer", referer)
            if (postBody != null) {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            }
            activeConnections[conn] = WeakReference(view)
            try {
                if (postBody != null) {
                    conn.outputStream.use { it.write(postBody.toByteArray(Charsets.UTF_8)) }
                }
                val code = conn.responseCode
                if (!isCurrent(view, token)) return@runCatching null
                if (code !in 200..299) {
                    Log.w("CbTranslate", "HTTP $code ${URL(url).host}")
                    return@runCatching null
                }
                var input: InputStream = conn.inputStream
                // Only gzip is requested, so only gzip is unwrapped. The body is decoded as UTF-8
                // whatever charset the reply declares.
                if (conn.contentEncoding.equals("gzip", ignoreCase = true)) input = GZIPInputStream(input)
                val body = BufferedReader(InputStreamReader(input, Charsets.UTF_8), 8192).use { it.readText() }
                body.ifBlank { null }
            } finally {
                activeConnections.remove(conn)
                conn.disconnect()
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Only the host and the last 24 characters of the path are logged, so the query string
            // with page text stays out of the log.
            val where = runCatching { URL(url) }.getOrNull()?.let { it.host + it.path.takeLast(24) } ?: "?"
            Log.w("CbTranslate", "HTTP fail $where : ${error.javaClass.simpleName}")
        }
        return result.getOrNull()
    }

    // —— 各翻译渠道 ——
    @Throws(UnsupportedEncodingException::class)
    private fun gtxBatch(texts: List<String>, to: String, view: WebView, token: Int): List<String?>? {
        // Sends every text of the chunk as its own q parameter in one GET with a 2 s timeout. The
        // reply must be a JSON array with exactly one entry per text, matched by position; a blank
        // or error entry becomes null for that text only. A length mismatch or an unparsable body
        // returns null and raises the global throttle gap.
        if (!gtxAvailable()) return null
        throttle()
        val sb = StringBuilder("https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=auto&tl=" + to)
        for (t in texts) {
            sb.append("&q=")
            sb.append(URLEncoder.encode(t, "UTF-8"))
        }
        val body = get(sb.toString(), "https://www.google.com/", view, token, 2000L)
        if (body == null) {
            // A null body covers timeouts, non-2xx codes and blank replies alike. Each of them
            // keeps gtx out for two minutes, unless the pass was replaced or cancelled.
            if (isCurrent(view, token)) markGtxBlocked()
            return null
        }
        val list = runCatching {
            val array = JSONTokener(body).nextValue() as? JSONArray
            if (array == null || array.length() != texts.size) {
                null
            } else {
                noteChannelOk()
                List(texts.size) { i ->
                    array.optJSONArray(i)?.optString(0)
                        ?.takeUnless { it.isBlank() }
                        ?.takeUnless { isErrorText(it) }
                }
            }
        }.getOrNull()
        if (list == null) noteChannelBad()
        return list
    }

    /**
     * Single-text gtx request with the default 15 s timeout. The first element of each inner array
     * is concatenated, so a reply split into several pieces is joined back. It calls neither
     * throttle() nor noteChannelOk; cachedTranslate does both.
     */
    private fun translateViaGtx(text: String, to: String, view: WebView, token: Int): String? {
        if (!gtxAvailable()) return null
        val body = get(
            "https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=auto&tl=" + to + "&q=" +
                URLEncoder.encode(text, "UTF-8"),
            "https://www.google.com/", view, token
        )
        if (body == null) {
            if (isCurrent(view, token)) markGtxBlocked()
            return null
        }
        return runCatching {
            val array = JSONTokener(body).nextValue() as? JSONArray ?: return@runCatching null
            val sb = StringBuilder()
            for (i in 0 until array.length()) {
                array.optJSONArray(i)?.let { sb.append(it.optString(0)) }
            }
            sb.toString().ifBlank { null }
        }.getOrNull()
    }

    // MyMemory 需要明确的源语言，只处理识别为英/日/韩的页面。
    private fun translateViaMyMemory(text: String, to: String, view: WebView, token: Int): String? {
        // The source language comes from the global lastLang, so pages detected as 'zh' or 'other'
        // never reach this channel. Requests to it are spaced at least 400 ms apart, and failures
        // set no block.
        val from = when (lastLang) {
            "en" -> "en"
            "ja" -> "ja"
            "ko" -> "ko"
            else -> return null
        }
        spaceChannel("mymemory", 400L)
        val body = get(
            "https://api.mymemory.translated.net/get?de=user%40mail.example&q=" +
                URLEncoder.encode(text, "UTF-8") + "&langpair=" + from + "|" + to,
            "https://api.mymemory.translated.net/", view, token
        ) ?: return null
        return runCatching {
            val data = JSONObject(body).optJSONObject("responseData") ?: return@runCatching null
            data.optString("translatedText").ifBlank { null }
        }.getOrNull()
    }

    /**
     * Success needs errorCode '0'. Any other value, including a missing field read as '', is
     * logged and blocks the channel for 60 s. The pieces of the translation array are
     * concatenated. A null body from get() returns null without blocking.
     */
    private fun translateViaYoudao(text: String, to: String, view: WebView, token: Int): String? {
        if (System.currentTimeMillis() < youdaoBlockedUntil) return null
        spaceChannel("youdao", 300L)
        val body = get(
            "https://aidemo.youdao.com/trans?from=auto&to=" + to + "&q=" + URLEncoder.encode(text, "UTF-8"),
            "https://aidemo.youdao.com/", view, token
        ) ?: return null
        return runCatching {
            val json = JSONObject(body)
            val code = json.optString("errorCode")
            if (code != "0") {
                Log.w("CbTranslate", "youdao errorCode=" + code + " bodyLen=" + body.length)
                markYoudaoBlocked()
                null
            } else {
                val array = json.optJSONArray("translation") ?: return@runCatching null
                val sb = StringBuilder()
                for (i in 0 until array.length()) sb.append(array.optString(i))
                sb.toString().ifBlank { null }
            }
        }.getOrNull()
    }

    /**
     * An empty list returns at once without a request. The POST body lists all texts, and success
     * needs header.ret_code 'succ' and one result per text by position. A null body blocks the
     * channel for 20 s if the pass is still current. A bad or mismatched reply also raises the
     * throttle gap and blocks the channel.
     */
    private fun transmartBatch(texts: List<String>, to: String, view: WebView, token: Int): List<String?>? {
        if (texts.isEmpty()) return emptyList()
        if (!transmartAvailable()) return null
        spaceChannel("transmart", 50L)
        val payload = JSONObject()
            .put(
                "header",
                JSONObject().put("fn", "auto_translation").put("session", "")
                    .put("client_key", "browser-chrome:110.0.0")
            )
            .put("source", JSONObject().put("text_list", JSONArray(texts)))
            .put("target", to)
            .toString()
        val body = get("https://transmart.qq.com/api/imt", "https://transmart.qq.com/", view, token, 2000L, payload)
        if (body == null) {
            if (isCurrent(view, token)) markTransmartBlocked()
            return null
        }
        val list = runCatching {
            val json = JSONObject(body)
            if (json.optJSONObject("header")?.optString("ret_code") != "succ") return@runCatching null
            val array = json.optJSONArray("auto_translation")
            if (array == null || array.length() != texts.size) return@runCatching null
            noteChannelOk()
            List(texts.size) { i ->
                array.optString(i)
                    .takeUnless { it.isBlank() }
                    ?.takeUnless { isErrorText(it) }
            }
        }.getOrNull()
        if (list == null) {
            noteChannelBad()
            markTransmartBlocked()
        }
        return list
    }

    // 单条翻译：依次尝试 gtx → transmart → youdao → mymemory，成功结果写入缓存。
    fun cachedTranslate(text: String, pair: LangPair, view: WebView, token: Int): String? {
        // Checks the cache first. Otherwise it makes one throttled attempt per channel in order,
        // each only if every earlier one gave no usable result. A token check after each network
        // step lets a cancelled pass stop mid-cascade. The first usable result is cached and
        // relaxes the throttle; total failure raises it.
        cacheGet(pair, text)?.let { return it }
        if (!isCurrent(view, token)) return null
        throttle()
        if (!isCurrent(view, token)) return null
        val viaGtx = usableTranslation(text, translateViaGtx(text, pair.gtx, view, token))
        if (!isCurrent(view, token)) return null
        val viaTransmart = if (viaGtx == null) {
            usableTranslation(text, transmartBatch(listOf(text), pair.transmart, view, token)?.getOrNull(0))
        } else null
        if (!isCurrent(view, token)) return null
        val viaYoudao = if (viaGtx == null && viaTransmart == null) {
            usableTranslation(text, translateViaYoudao(text, pair.youdao, view, token))
        } else null
        if (!isCurrent(view, token)) return null
        val viaMyMemory = if (viaGtx == null && viaTransmart == null && viaYoudao == null) {
            usableTranslation(text, translateViaMyMemory(text, pair.myMemory, view, token))
        } else null
        if (!isCurrent(view, token)) return null
        val result = viaGtx ?: viaTransmart ?: viaYoudao ?: viaMyMemory
        if (result != null) noteChannelOk() else noteChannelBad()
        if (result != null) cachePut(pair, text, result)
        return result
    }

    // 批量翻译：按条数与编码长度分组走 gtx，缺失的交给 transmart，再缺失时逐条兜底。
    fun translateBatch(
        texts: List<String>,
        pair: LangPair,
        view: WebView,
        token: Int,
        allowSingleFallback: Boolean = true
    ): List<String?> {
        // A single text goes straight to the cascade when fallback is allowed. Otherwise each
        // chunk grows while it stays within BATCH_ITEMS items and URL_BUDGET, and its first item
        // is always admitted. Example: encoded lengths 900, 900 and 300 cost 903, 903 and 303. The
        // first two use 1806, and the third would reach 2109 > 2000, so the chunk holds two.
        if (texts.isEmpty()) return emptyList()
        if (texts.size == 1 && allowSingleFallback) {
            return listOf(cachedTranslate(texts[0], pair, view, token))
        }
        val out = arrayOfNulls<String>(texts.size)
        var start = 0
        while (start < texts.size) {
            var count = 0
            var used = 0
            var end: Int
            while (true) {
                end = start + count
                if (end >= texts.size || count >= BATCH_ITEMS) break
                val cost = URLEncoder.encode(texts[end], "UTF-8").length + 3
                if (count > 0 && used + cost > URL_BUDGET) break
                used += cost
                count++
            }
            val chunk = texts.subList(start, end)
            // gtx runs first for the whole chunk; a null result from it just marks every text as
            // missing.
            val viaGtx = gtxBatch(chunk, pair.gtx, view, token)
            val missing = ArrayList<Int>()
            for (i in chunk.indices) {
                out[start + i] = usableTranslation(chunk[i], viaGtx?.getOrNull(i))
                if (out[start + i] == null) missing.add(i)
            }
            if (missing.isNotEmpty()) {
                // transmart gets only the texts gtx missed. n indexes its reply, and i maps back
                // to the position in the chunk.
                val viaTransmart = transmartBatch(missing.map { chunk[it] }, pair.transmart, view, token)
                missing.forEachIndexed { n, i ->
                    out[start + i] = usableTranslation(chunk[i], viaTransmart?.getOrNull(n))
                }
            }
            // With fallback allowed, each text still missing goes through the full single-text
            // cascade, which tries gtx and transmart again for that text alone. translatePage's
            // first pass turns fallback off, so its misses stay null.
            for (i in chunk.indices) {
                if (out[start + i] == null && allowSingleFallback) {
                    noteChannelBad()
                    out[start + i] = cachedTranslate(chunk[i], pair, view, token)
                }
            }
            start = end
        }
        return out.toList()
    }

    /**
     * Texts up to CHUNK_MAX go to the cascade whole. Longer ones are translated piece by piece and
     * joined, with blank pieces copied unchanged. A single failed piece makes the whole result
     * null, so the caller caches nothing for the whole text.
     */
    fun translateChunked(text: String, pair: LangPair, view: WebView, token: Int): String? {
        if (text.length <= CHUNK_MAX) return cachedTranslate(text, pair, view, token)
        val sb = StringBuilder()
        for (part in splitBySentence(text, CHUNK_MAX)) {
            if (part.isBlank()) {
                sb.append(part)
                continue
            }
            val translated = cachedTranslate(part, pair, view, token) ?: return null
            sb.append(translated)
        }
        val joined = sb.toString()
        return if (joined.isBlank()) null else joined
    }

    // 先按句末标点切句（每句至少 max/4），再合并成不超过 max 的块；超长句硬切。
    private fun splitBySentence(text: String, max: Int): List<String> {
        // Example with max 700: a sentence ends only at a mark at least 175 characters after its
        // start. A 1500-character text with marks at 99, 399 and 899 splits at 399 and 899, since
        // 99 is too early, giving sentences of 400, 500 and 600 characters. Merging yields three
        // chunks, because 400+500 and 500+600 both exceed 700. A sentence over 700 is cut into
        // 700-character slices after the buffer is flushed.
        val buffer = StringBuilder()
        val ends = setOf('.', '!', '?', '。', '！', '？', '\n')
        val sentences = ArrayList<String>()
        var start = 0
        for (i in text.indices) {
            if (text[i] in ends && i - start + 1 >= max / 4) {
                sentences.add(text.substring(start, i + 1))
                start = i + 1
            }
        }
        if (start < text.length) sentences.add(text.substring(start))
        val chunks = ArrayList<String>()
        for (s in sentences) {
            if (buffer.isNotEmpty() && buffer.length + s.length > max) {
                chunks.add(buffer.toString())
                buffer.setLength(0)
            }
            if (s.length > max) {
                var i = 0
                while (i < s.length) {
                    chunks.add(s.substring(i, minOf(i + max, s.length)))
                    i += max
                }
                continue
            }
            buffer.append(s)
        }
        if (buffer.isNotEmpty()) chunks.add(buffer.toString())
        return chunks
    }

    // —— 回填 ——
    suspend fun applyBatch(view: WebView, items: List<Pair<Int, String>>, token: Int): Int {
        // Applies the items in chunks of APPLY_PER_EVAL and checks the token before each chunk. It
        // returns the sum of the groups each script reports as applied. The indexes are positions
        // in window.__cbGroups, so they hold only for the document that produced them.
        if (items.isEmpty() || !isCurrent(view, token)) return 0
        return withContext(Dispatchers.Main) {
            var applied = 0
            for (chunk in items.chunked(APPLY_PER_EVAL)) {
                if (!isCurrent(view, token)) break
                val pairs = JSONArray()
                for ((index, text) in chunk) pairs.put(JSONArray().put(index).put(text))
                // For each pair, the script records source → translation in the page table under
                // the group's current text. It then writes the attribute, or puts the whole
                // translation into the first text node and empties the others. __cbApplied marks
                // these writes so the observer and DRAIN skip them, and R restores any visibility
                // that holdForeign had hidden.
                val script = "(function(){try{var A=" + pairs +
                    ",G=window.__cbGroups||[],T=window.__cbTranslationCache||(window.__cbTranslationCache=Object.create(null)),c=0;" +
                    "function R(b){if(!b||!b.__cbPendingHidden)return;var v=b.__cbPrevVisibility||'';b.__cbPendingHidden=0;b.__cbPrevVisibility=undefined;" +
                    "if(v)b.style.setProperty('visibility',v);else b.style.removeProperty('visibility');}" +
                    "for(var i=0;i<A.length;i++){var g=G[A[i][0]],t=A[i][1];if(!g)continue;" +
                    "if(g.text)T[g.text]=t;g.translated=t;" +
                    "if(g.attrEl&&g.attrName){g.attrEl.setAttribute(g.attrName,t);g.attrApplied=t;R(g.attrEl);c++;continue;}" +
                    "if(!g.first||g.first.nodeValue===null)continue;g.first.__cbApplied=t;g.first.nodeValue=t;R(g.block);" +
                    "for(var k=0;k<g.nodes.length;k++){var n=g.nodes[k];if(!n)continue;R(n.parentElement);" +
                    "if(k>0&&n.nodeValue!==null){n.__cbApplied='';n.nodeValue='';}}c++;}" +
                    "return c;}catch(e){return 0;}})()"
                // A failed or non-numeric script result counts as 0.
                applied += evalAwait(view, script)?.trim()?.toIntOrNull() ?: 0
            }
            applied
        }
    }

    suspend fun applyTranslated(
        view: WebView,
        items: List<Pair<Int, String>>,
        pair: LangPair,
        token: Int,
        onDone: ((Int) -> Unit)?,
        allowSingleFallback: Boolean = true
    ) {
        // Works in three steps: apply the cache hits at once, translate the misses in parallel on
        // IO, then read the cache again and apply what arrived. Translations reach the page only
        // through the cache, so a result that was not cached is never applied. onDone runs on the
        // main thread, and only when at least one miss got a translation.
        val missing = ArrayList<Pair<Int, String>>()
        val cached = ArrayList<Pair<Int, String>>()
        for (item in items) {
            val hit = cacheGet(pair, item.second)
            if (hit == null) {
                missing.add(item)
                continue
            }
            // A cached error text is neither applied nor retranslated.
            if (!isErrorText(hit)) cached.add(Pair(item.first, hit))
        }
        if (cached.isNotEmpty()) applyBatch(view, cached, token)
        val missingIds = HashSet<Int>()
        for (item in missing) missingIds.add(item.first)
        if (missing.isNotEmpty()) {
            val long = missing.filter { it.second.length > CHUNK_MAX }
            val short = missing.filter { it.second.length <= CHUNK_MAX }
            // coroutineScope waits for every job before the cache is read back. Each long text
            // gets its own job, and all short texts share one batch job.
            coroutineScope {
                for ((_, text) in long) {
                    launch(Dispatchers.IO) {
                        val translated = translateChunked(text, pair, view, token)
                        if (translated != null) cachePut(pair, text, translated)
                    }
                }
                if (short.isNotEmpty()) {
                    launch(Dispatchers.IO) {
                        val texts = short.map { it.second }
                        val results = translateBatch(texts, pair, view, token, allowSingleFallback)
                        for (i in texts.indices) {
                            val translated = results.getOrNull(i) ?: continue
                            cachePut(pair, texts[i], translated)
                        }
                    }
                }
            }
        }
        var newlyApplied = 0
        val results = ArrayList<Pair<Int, String>>()
        for ((index, text) in missing) {
            // A stale token abandons the results without applying them or calling onDone.
            if (!isCurrent(view, token)) return
            val hit = cacheGet(pair, text)
            if (hit == null || isErrorText(hit)) continue
            results.add(Pair(index, hit))
            if (missingIds.contains(index)) newlyApplied++
        }
        applyBatch(view, results, token)
        if (onDone == null || newlyApplied <= 0) return
        withContext(Dispatchers.Main) { onDone(newlyApplied) }
    }

    // 把内存缓存里本语言对的译文预先灌进页面，供 JS 端直接回填。
    suspend fun seedPageCache(view: WebView, pair: LangPair, token: Int) {
        // Copies up to 2000 cache entries for this pair's gtx code into
        // window.__cbTranslationCache, 250 per script, so DRAIN and holdForeign can write
        // translations back without a round trip. The keys are the normalized sources that DRAIN's
        // norm() lookup matches. Iterating the entries does not reorder the access-ordered map.
        if (!isCurrent(view, token)) return
        val prefix = pair.gtx + "\u0000"
        val entries = synchronized(cache) {
            cache.entries.asSequence()
                .filter { it.key.startsWith(prefix) && !isErrorText(it.value) }
                .map { Pair(it.key.substring(prefix.length), it.value) }
                .take(2000)
                .toList()
        }
        for (chunk in entries.chunked(250)) {
            if (!isCurrent(view, token)) return
            val array = JSONArray()
            for ((source, translated) in chunk) array.put(JSONArray().put(source).put(translated))
            evalAwait(
                view,
                "(function(){try{var A=" + array +
                    ",T=window.__cbTranslationCache||(window.__cbTranslationCache=Object.create(null));for(var i=0;i<A.length;i++)T[A[i][0]]=A[i][1];return A.length;}catch(e){return 0;}})()"
            )
        }
    }

    // 多个工作协程从队列里取批次翻译并回填。
    private suspend fun runPass(
        view: WebView,
        queue: PassQueue,
        sources: List<String>,
        pair: LangPair,
        token: Int,
        onDone: ((Int) -> Unit)?,
        maxBatchesPerWorker: Int = Int.MAX_VALUE,
        batchSize: Int = BATCH_ITEMS,
        allowSingleFallback: Boolean = true
    ) = coroutineScope {
        // Starts WORKERS coroutines on IO that share the queue. Each takes up to batchSize slots
        // under queue.lock and marks slots with empty sources done at once. It translates and
        // applies the batch outside the lock, then marks its slots done whether or not translation
        // succeeded. A worker stops when the queue is empty, the token goes stale or it has run
        // maxBatchesPerWorker batches.
        repeat(WORKERS) {
            launch(Dispatchers.IO) {
                var batches = 0
                while (batches < maxBatchesPerWorker && isCurrent(view, token)) {
                    val slots = ArrayList<Int>()
                    val batch = ArrayList<Pair<Int, String>>()
                    synchronized(queue.lock) {
                        while (batch.size < batchSize && queue.pending.isNotEmpty()) {
                            val slot = queue.pending.removeFirst()
                            val index = queue.items[slot].index
                            val text = sources.getOrNull(index)?.trim().orEmpty()
                            if (text.isEmpty()) {
                                queue.done.add(slot)
                            } else {
                                slots.add(slot)
                                batch.add(Pair(index, text))
                            }
                        }
                    }
                    if (batch.isEmpty()) break
                    applyTranslated(view, batch, pair, token, onDone, allowSingleFallback)
                    synchronized(queue.lock) { queue.done.addAll(slots) }
                    batches++
                }
            }
        }
    }

    // —— 页面入口 ——
    fun schedulePage(view: WebView, target: String, early: Boolean) {
        // A page job starts only when this view has neither an active page job nor an active
        // watcher. A watcher runs until its token goes stale, so repeated calls on a translated
        // page do nothing until cancel or restore.
        val pageActive = synchronized(pageJobs) { pageJobs[view]?.isActive == true }
        val watchActive = synchronized(watchJobs) { watchJobs[view]?.isActive == true }
        if (!pageActive && !watchActive) {
            pageJobs.remove(view)?.cancel()
            pageJobs[view] = watchScope.launch { translatePage(view, target, early) }
        }
    }

    /**
     * Main pass: take a new token and collect, then exit early for failed collection, Chinese
     * pages, small early pages and empty pages. Otherwise it masks, seeds, applies cache hits,
     * queues misses, runs one short translation pass and hands over to the watcher. Returns the
     * detected language, or an empty string when collection failed or the pass went stale during
     * it.
     */
    suspend fun translatePage(view: WebView, target: String, early: Boolean): String {
        val token = nextToken(view)
        // The old watcher is cancelled right after the new token is taken, which stops the
        // previous loop even while it sits between token checks.
        watchJobs.remove(view)?.cancel()
        updateStatus(view, token, "")
        val collected = collect(view)
        if (!isCurrent(view, token)) return ""
        // A failed collection lifts any mask and sets the page flag, leaving the page
        // untranslated. When COLLECT itself throws, it answers 'zh' with no texts, which takes the
        // next branch.
        if (collected == null) {
            hideFirstPaint(view)
            updateStatus(view, token, "")
            return ""
        }
        val lang = collected.optString("lang")
        lastLang = lang
        if (lang == "zh") {
            hideFirstPaint(view)
            updateStatus(view, token, "")
            return lang
        }
        val textsJson = collected.optJSONArray("texts") ?: JSONArray()
        val count = textsJson.length()
        val texts = ArrayList<String>(count)
        for (i in 0 until count) texts.add(textsJson.optString(i))
        var totalChars = 0
        for (t in texts) totalChars += t.trim().length
        val vh = collected.optDouble("vh", 800.0)
        val scrollY = collected.optDouble("sy", 0.0)
        // Early passes go on only when there is enough text. For example, 5 groups with 200
        // trimmed characters in total end here, with no mask and no watcher.
        if (early && (count == 0 || totalChars < 240)) {
            hideFirstPaint(view)
            updateStatus(view, token, "")
            return lang
        }
        // Nothing to translate yet, so no mask is set. The watcher still runs with an empty queue,
        // so text inserted later arrives through DRAIN.
        if (count == 0) {
            launchWatcher(view, target, token, PassQueue(), emptyList(), vh, scrollY)
            updateStatus(view, token, "")
            return lang
        }
        // The mask goes up only once there is visible foreign text, and the readiness poller may
        // lift it before this pass ends.
        maskFirstPaint(view)
        launchReadinessWatcher(view, token)
        val ys = collected.optJSONArray("ys")
        val pair = langPair(target)
        // Seeding before the cached texts are applied lets DRAIN's applyCached reuse translations
        // for text the page inserts during this pass.
        seedPageCache(view, pair, token)
        val queue = PassQueue()
        val cached = ArrayList<Pair<Int, String>>()
        // Texts outside 2..MAX_CHARS after trimming are neither applied nor queued. Each queue
        // item is built from the group's y, its index and its trimmed length, and the pending list
        // holds positions in queue.items.
        for (i in 0 until count) {
            val text = texts[i].trim()
            if (text.length >= 2 && text.length <= MAX_CHARS) {
                val hit = cacheGet(pair, text)
                if (hit != null && !isErrorText(hit)) {
                    cached.add(Pair(i, hit))
                } else {
                    val y = ys?.optDouble(i, 0.0) ?: 0.0
                    synchronized(queue.lock) {
                        queue.items.add(QueueItem(y, i, text.length))
                        queue.pending.addLast(queue.items.lastIndex)
                    }
                }
            }
        }
        if (cached.isNotEmpty()) {
            applyBatch(view, cached, token)
            // reused means the groups came from an earlier run on this document. If the cache
            // alone has already made the viewport Chinese, the mask is lifted without waiting for
            // the network.
            if (collected.optBoolean("reused", false) && visibleViewportIsChinese(view, token)) {
                hideFirstPaint(view)
                updateStatus(view, token, "")
            }
        }
        // Passes COLLECT's viewport height and scroll position to queue.reorder before any worker
        // starts.
        queue.reorder(vh, scrollY)
        updateStatus(view, token, "正在准备中文页面…")
        // First-paint pass: each worker runs one batch of 16 with single-text fallback off. Slots
        // no worker took stay pending for the watcher's pump.
        runPass(view, queue, texts, pair, token, null, 1, FIRST_PAINT_BATCH_ITEMS, false)
        if (!isCurrent(view, token)) return lang
        // One readiness check right after the first pass. The poller keeps checking until two
        // checks in a row succeed or the timeout fires.
        noteStableVisibleChinese(view, token)
        launchWatcher(view, target, token, queue, texts, vh, scrollY)
        // Starts a background write of everything cached so far.
        flushCache()
        updateStatus(view, token, "")
        return lang
    }

    /**
     * Polls every 200 ms while this pass is current and the view is masked, and stops once two
     * consecutive clean checks have lifted the mask. Any earlier poller of the view is cancelled
     * first.
     */
    private fun launchReadinessWatcher(view: WebView, token: Int) {
        readinessJobs.remove(view)?.cancel()
        readinessJobs[view] = watchScope.launch {
            while (isCurrent(view, token) && firstPaintMaskedFor(view)) {
                delay(200L)
                if (noteStableVisibleChinese(view, token)) break
            }
        }
    }

    private fun launchWatcher(
        view: WebView,
        target: String,
        token: Int,
        queue: PassQueue,
        sources: List<String>,
        vh: Double,
        initScroll: Double
    ) {
        // A stale pass returns before cancelling anything. The second check covers a pass that was
        // replaced during the cancel.
        if (!isCurrent(view, token)) return
        watchJobs[view]?.cancel()
        if (!isCurrent(view, token)) return
        watchJobs[view] = watchScope.launch {
            watcherLoop(view, target, token, queue, sources, vh, initScroll)
        }
    }

    // 常驻循环：跟踪滚动、收取页面新增/改写的文本并翻译，队列空闲时补查未译条目。
    suspend fun watcherLoop(
        view: WebView,
        target: String,
        token: Int,
        queue: PassQueue,
        sources: List<String>,
        vh: Double,
        initScroll: Double
    ) {
        // Each tick waits, follows the scroll, drains new page text into a backlog and translates
        // up to 60 backlog items. It then either pumps the first-pass queue or, after enough idle
        // ticks, requeues its untranslated items. The loop returns only when the token goes stale;
        // cancelling its job also ends it at any delay or evaluation.
        delay(250L)
        val backlog = ArrayDeque<Pair<Int, String>>()
        val retries = HashMap<Int, Int>()
        var lastScroll = initScroll
        var pumpJob: Job? = null
        var idleTicks = 0
        while (true) {
            if (!isCurrent(view, token)) return
            val busy = (sources.isNotEmpty() && queue.remaining() > 0) || backlog.isNotEmpty()
            // Polling rate: 200 ms while masked, 120 ms while work is pending, 900 ms when idle.
            delay(if (firstPaintMaskedFor(view)) 200L else if (busy) 120L else 900L)
            if (!isCurrent(view, token)) return
            // A scroll change of more than 400 px reorders the queue, and smaller moves keep the
            // current order. From 0, a move to 350 does nothing, while a move to 450 reorders
            // around 450.
            val scrollY = decodeJsString(evalAwait(view, "String(window.scrollY||0)"))?.trim()?.toDoubleOrNull()
            if (scrollY != null && abs(scrollY - lastScroll) > 400.0) {
                lastScroll = scrollY
                queue.reorder(vh, scrollY)
            }
            // When DRAIN yields nothing usable, this tick ends early and skips the backlog and
            // queue work.
            val drained = drain(view) ?: continue
            val count = drained.optInt("n")
            val idx = drained.optJSONArray("idx")
            val texts = drained.optJSONArray("texts")
            val pair = langPair(target)
            if (count > 0 && idx != null && texts != null) {
                for (i in 0 until idx.length()) {
                    val text = texts.optString(i).trim()
                    // Drained texts are trimmed and length-checked again here, and text that
                    // already looks Chinese is dropped.
                    if (text.length >= 2 && text.length <= MAX_CHARS && !looksChinese(text)) {
                        backlog.addLast(Pair(idx.optInt(i), text))
                    }
                }
            }
            if (backlog.isNotEmpty()) {
                val batch = ArrayList<Pair<Int, String>>(60)
                // At most 60 backlog items per tick, oldest first; the rest wait for later ticks.
                while (batch.size < 60 && backlog.isNotEmpty()) batch.add(backlog.removeFirst())
                withContext(Dispatchers.IO) { applyTranslated(view, batch, pair, token, null) }
                for (item in batch) {
                    val hit = cacheGet(pair, item.second)
                    if (hit != null && !isErrorText(hit)) {
                        retries.remove(item.first)
                    } else {
                        // A failed item returns to the end of the backlog at most twice. Attempts
                        // 1 and 2 are requeued, and the third failure drops the item. A later
                        // success clears its counter.
                        val attempt = (retries[item.first] ?: 0) + 1
                        if (attempt <= 2) {
                            retries[item.first] = attempt
                            backlog.addLast(item)
                        }
                    }
                }
                flushCache()
            }
            // Idle means there are no first-pass sources or nothing remains in the queue. After 3
            // idle ticks with no pump running, the queue is rebuilt. Each slot not yet done is
            // requeued if its source still lacks a usable cache entry, and marked done otherwise.
            if (sources.isEmpty() || queue.remaining() <= 0) {
                if (sources.isNotEmpty() && pumpJob?.isActive != true) {
                    idleTicks++
                    if (idleTicks >= 3) {
                        // 连续空闲几拍后，把缓存里仍没有可用译文的条目重新排回队列
                        val rebuildPair = langPair(target)
                        val needsTranslation = { index: Int ->
                            val text = sources.getOrNull(index)?.trim() ?: ""
                            if (text.isNotEmpty()) {
                                val hit = cacheGet(rebuildPair, text)
                                hit == null || isErrorText(hit)
                            } else {
                                false
                            }
                        }
                        // The rebuild runs under queue.lock, so it cannot interleave with a worker
                        // taking slots.
                        synchronized(queue.lock) {
                            queue.pending.clear()
                            queue.retried.clear()
                            queue.inFlight.clear()
                            for (i in 0 until queue.items.size) {
                                if (!queue.done.contains(i)) {
                                    if (needsTranslation(queue.items[i].index)) {
                                        queue.pending.addLast(i)
                                    } else {
                                        queue.done.add(i)
                                    }
                                }
                            }
                        }
                        idleTicks = 0
                    }
                }
            } else {
                // While the queue has work, one pump pass at a time drains it with full batches
                // and single-text fallback. It is launched in watchScope, not as a child of this
                // loop, so it ends through its own token checks once the pass goes stale.
                if (pumpJob?.isActive != true) {
                    pumpJob = watchScope.launch(Dispatchers.IO) {
                        runPass(view, queue, sources, langPair(target), token, null)
                    }
                }
                idleTicks = 0
            }
        }
    }

    /**
     * The order matters. Cancelling the page job and invalidating the token come first, so every
     * step in flight sees a stale pass. Then the watcher and readiness jobs are cancelled, and
     * this view's open HTTP connections are disconnected to break blocking reads. Iterating the
     * synchronizedMap needs its lock. Last, the status and readiness streak are cleared and the
     * mask is lifted.
     */
    fun cancel(view: WebView) {
        pageJobs.remove(view)?.cancel()
        invalidate(view)
        watchJobs.remove(view)?.cancel()
        readinessJobs.remove(view)?.cancel()
        synchronized(activeConnections) {
            val connections = activeConnections.entries
                .filter { it.value.get() === view }
                .map { it.key }
            for (conn in connections) {
                activeConnections.remove(conn)
                conn.disconnect()
            }
        }
        if (statusOwner?.get() === view) {
            statusOwner = null
            status = ""
        }
        synchronized(firstPaintMasks) { firstPaintReadyStreaks.remove(view) }
        hideFirstPaint(view)
    }

    /**
     * Stops all translation work for the view, then RESTORE puts the page's original texts and
     * attributes back.
     */
    fun restore(view: WebView) {
        cancel(view)
        eval(view, RESTORE)
    }
}
