/*
 * Decides for each request URL whether to block it, using host and path rules loaded once from a
 * bundled asset or, if that yields no rules, from a file under the app's files directory. All rule
 * sets start empty, so shouldBlock reports no hits until ensureRules has run. invalidate empties
 * the rules so the next ensureRules reloads them. Each block bumps an atomic counter and pushes a
 * hit onto a bounded deque, from any thread. sync copies both into Compose state for the UI, and
 * reset clears both sides.
 */
package com.lannoro.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.core.BlockedHit
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicInteger

/**
 * 广告/追踪请求拦截 —— 对每个子资源 URL 调用 [shouldBlock]。
 *
 *   - 规则来自 assets/adblock/rules.txt，不可用时退到 filesDir 下的 extensions/adblock/rules.txt。
 *   - 规则行：`t:` 追踪主机、`path:` 广告路径片段、`tpath:` 追踪路径片段，其余为广告主机；`#` 开头为注释。
 *   - 主机按后缀逐级匹配（子域名同样命中），路径规则对「路径 + 查询串」做包含匹配。
 *   - 每次拦截原子累加计数，并把命中写入有界的最近命中队列；[sync] 再把它们推到 Compose 状态。
 */
object AdBlocker {

    // 拦截计数：广告、追踪分别累计（任意线程写入）
    private val adCounter = AtomicInteger(0)
    /**
     * These counters are the source of truth; the Compose-backed shown values change only when
     * sync or reset runs, so the UI can lag behind them.
     */
    private val trackCounter = AtomicInteger(0)
    // 供界面读取的计数快照，由 [sync] 更新
    private var shownAdState: Int by mutableStateOf(0)
    private var shownTrackState: Int by mutableStateOf(0)

    // 最近命中，最多保留 RECENT_MAX 条，新的在前
    private const val RECENT_MAX = 60
    /**
     * Every access to this deque is made while synchronizing on the deque itself, in record, sync
     * and reset.
     */
    private val recent = ArrayDeque<BlockedHit>()

    // 供界面读取的最近命中快照，由 [sync] 更新
    private var recentHitsState: List<BlockedHit> by mutableStateOf(emptyList())

    // 当前规则
    @Volatile private var adHosts: Set<String> = emptySet()
    /**
     * applyRules builds fresh collections and assigns them whole, so shouldBlock always iterates a
     * collection that is not being filled.
     */
    @Volatile private var trackHosts: Set<String> = emptySet()
    @Volatile private var adPaths: List<String> = emptyList()                // 路径 + 查询串包含即广告
    @Volatile private var trackPaths: List<String> = emptyList()

    /**
     * Set even when neither source produced rules, so a failed load is not retried until
     * invalidate clears it.
     */
    @Volatile private var loaded = false

    /** 已拦截的广告请求数（快照） */
    val shownAd: Int
        get() = shownAdState

    /** 已拦截的追踪请求数（快照） */
    val shownTrack: Int
        get() = shownTrackState

    /** 拦截合计（快照） */
    val shownTotal: Int
        get() = shownAd + shownTrack

    /** 最近命中（快照），新的在前 */
    val recentHits: List<BlockedHit>
        get() = recentHitsState

    /** 加载拦截规则；只在首次调用（或 [invalidate] 之后）真正读取。 */
    fun ensureRules(context: Context) {
        synchronized(this) {
            // The check runs under the lock, so two concurrent first calls cannot both parse;
            // returning from inside synchronized releases the lock.
            if (loaded) return

            // 先读内置 assets 规则
            val assetRules = runCatching {
                // A missing asset or read error becomes null through runCatching instead of
                // throwing to the caller.
                context.assets.open("adblock/rules.txt").use { ins ->
                    mutableListOf<String>().also { lines ->
                        BufferedReader(InputStreamReader(ins, Charsets.UTF_8)).forEachLine { line -> lines.add(line) }
                    }
                }
            }.getOrNull()
            // An asset holding only blank or comment lines still goes through applyRules, which
            // returns false and so triggers the fallback file.
            var loadedRules = assetRules != null && applyRules(assetRules)
            if (!loadedRules) {
                // 内置规则缺失或为空时，退到扩展目录里的规则文件
                val externalRules = runCatching {
                    val file = File(context.filesDir, "extensions/adblock/rules.txt")
                    // A missing file yields null, and the rules stay as they were before this
                    // load.
                    if (!file.isFile) return@runCatching null
                    mutableListOf<String>().also { lines ->
                        BufferedReader(InputStreamReader(file.inputStream(), Charsets.UTF_8))
                            .forEachLine { line -> lines.add(line) }
                    }
                }.getOrNull()
                loadedRules = externalRules != null && applyRules(externalRules)
                // This is logged on every fallback attempt, whether or not the external file
                // supplied rules.
                Log.w("AdBlocker", "内置规则不可用（assets 读到=${assetRules != null}），扩展目录兜底成功=$loadedRules")
            }
            loaded = true
        }
    }

    /** 解析规则行并替换当前规则；解析出任何一条规则时返回 true。 */
    private fun applyRules(lines: List<String>): Boolean {
        val adHostSet = HashSet<String>()
        val trackHostSet = HashSet<String>()
        val adPathList = ArrayList<String>()
        val trackPathList = ArrayList<String>()
        for (line in lines) {
            val rule = line.trim()
            // Prefix checks are case-sensitive, so a line such as "T:x.com" falls through to the
            // ad hosts as "t:x.com".
            if (rule.isEmpty() || rule.startsWith("#")) continue
            when {
                // Rule text is lowercased because shouldBlock lowercases the URL before matching,
                // which makes matching case-insensitive.
                rule.startsWith("tpath:") -> trackPathList.add(rule.removePrefix("tpath:").lowercase())
                rule.startsWith("t:") -> trackHostSet.add(rule.removePrefix("t:").lowercase())
                rule.startsWith("path:") -> adPathList.add(rule.removePrefix("path:").lowercase())
                else -> adHostSet.add(rule.lowercase())
            }
        }
        adHosts = adHostSet
        trackHosts = trackHostSet
        adPaths = adPathList
        trackPaths = trackPathList
        // Returns true if at least one rule of any kind was parsed.
        return adHostSet.isNotEmpty() || trackHostSet.isNotEmpty() || adPathList.isNotEmpty() || trackPathList.isNotEmpty()
    }

    // URL 的主机部分（去掉协议、路径、查询串、片段和端口）
    private fun hostOf(url: String): String {
        // A URL without "://" gives an empty host, which matches no host rule.
        var rest = url.substringAfter("://", "")
        rest = rest.substringBefore('/')
        rest = rest.substringBefore('?')
        rest = rest.substringBefore('#')
        rest = rest.substringBefore(':')
        return rest
    }

    // URL 的路径部分（主机之后、查询串之前，不带开头的 /）
    private fun pathOf(url: String): String {
        val rest = url.substringAfter("://", "")
        val afterHost = rest.substringAfter('/', "")
        return afterHost.substringBefore('?')
    }

    // 路径 + 查询串（丢弃片段），以 / 开头；无路径返回空串
    private fun pathWithQueryOf(url: String): String {
        val rest = url.substringAfter("://", "")
        val afterHost = rest.substringAfter('/', "")
        val pathQuery = afterHost.substringBefore('#')
        return if (pathQuery.isEmpty()) "" else "/$pathQuery"
    }

    /**
     * 返回命中的主机规则：先精确匹配，再逐级去掉最左侧标签匹配上级域名
     * （sub.example.com 命中 example.com）；没有命中返回 null。
     */
    internal fun matchingHostRule(host: String, rules: Set<String>): String? {
        // For "ads.cdn.example.com." the loop tries "ads.cdn.example.com", "cdn.example.com",
        // "example.com" and "com", returning the first one found in rules.
        var host = host.trimEnd('.').lowercase() // 去 trailing dot + 小写
        while (host.isNotEmpty()) {
            if (host in rules) return host
            val firstDot = host.indexOf('.')
            // A single-label host exits here after its exact check.
            if (firstDot < 0) break
            host = host.substring(firstDot + 1)
        }
        return null
    }

    /**
     * 判断是否拦截该 URL，命中时记一次拦截。只处理 http(s) 地址。
     * 判定优先级：广告主机 → 广告路径 → 追踪主机 → 追踪路径。
     */
    fun shouldBlock(url: String): Boolean {
        // The "http" prefix also admits "https"; other schemes are never blocked or counted.
        if (!url.startsWith("http")) return false
        val url = url.lowercase()
        val host = hostOf(url)
        val path = pathOf(url)
        val pathWithQuery = pathWithQueryOf(url)

        // Ad rules are checked first, so a URL that matches both an ad rule and a tracking rule is
        // counted only as an ad.
        val adHit = matchingHostRule(host, adHosts)
        if (adHit != null) {
            record(host, path, false, adHit)
            return true
        }
        // Path rules are substring checks and the first rule in file order wins; for example, rule
        // "/ads/" matches "/img/ads/1.png".
        val adPathHit = adPaths.firstOrNull { pathWithQuery.contains(it) }
        if (adPathHit != null) {
            record(host, path, false, adPathHit)
            return true
        }

        val trackHit = matchingHostRule(host, trackHosts)
        if (trackHit != null) {
            record(host, path, true, trackHit)
            return true
        }
        val trackPathHit = trackPaths.firstOrNull { pathWithQuery.contains(it) }
        if (trackPathHit != null) {
            record(host, path, true, trackPathHit)
            return true
        }
        return false
    }

    private fun record(host: String, path: String, isTrack: Boolean, rule: String) {
        if (isTrack) trackCounter.incrementAndGet() else adCounter.incrementAndGet()
        // The path is cut to 80 characters for display; the host and the matching rule are kept
        // whole.
        val hit = BlockedHit(
            host,
            path.take(80),
            isTrack,
            rule,
            System.currentTimeMillis(),
        )
        synchronized(recent) {
            // The newest hit goes to the head; the loop then drops the oldest entries beyond 60.
            recent.addFirst(hit)
            // 超出上限时丢弃最旧的命中
            while (recent.size > RECENT_MAX) recent.removeLast()
        }
    }

    /** 把计数和最近命中同步到界面状态，只在有变化时写入。 */
    fun sync() {
        // The counters are read without the deque lock, so they may include hits added after the
        // snapshot below.
        val a = adCounter.get(); val t = trackCounter.get()
        if (a != shownAd) shownAdState = a
        if (t != shownTrack) shownTrackState = t
        // 变化时整表替换——synchronized 防止复制时队列被并发改写
        val snapshot = synchronized(recent) { recent.toList() }
        // List equality skips the state write, and any recomposition it would cause, when the
        // copied contents are unchanged.
        if (snapshot != recentHits) recentHitsState = snapshot
    }

    /** 重置计数与最近命中。 */
    fun reset() {
        // The raw counters and the shown state are both zeroed, so the UI shows zero without
        // waiting for sync.
        adCounter.set(0); trackCounter.set(0)
        shownAdState = 0; shownTrackState = 0
        synchronized(recent) { recent.clear() }; recentHitsState = emptyList()
    }

    /** 清空当前规则，下次 [ensureRules] 重新加载。 */
    fun invalidate() { loaded = false; adHosts = emptySet(); trackHosts = emptySet(); adPaths = emptyList(); trackPaths = emptyList() }

}
