/*
 * Finds official website and app-store entries for a search query through two routes and caches
 * the outcomes. unifiedSearch asks a configured search service for verified results.
 * searchByTarget queries Wikidata through a request function supplied by the caller, scores
 * candidate entities by name similarity and turns their official-site and app-ID claims into
 * links. Service requests go through requestWithRetry, which tries a direct HttpURLConnection on
 * the IO dispatcher and falls back to a fetch() run inside the page's WebView. Both routes share
 * one access-ordered cache of at most 100 entries with a ten-minute lifetime, which
 * refreshDatasetVersion clears when the service reports a new dataset version.
 */
package app.core

import android.util.Log
import android.webkit.WebView
import java.io.IOException
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLEncoder
import java.text.Normalizer
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import kotlin.Unit

object OfficialSearch {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others started in this
     * scope, and Main.immediate runs them at once when the caller is already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The third argument, true, makes iteration follow access order, so the first entry is the one
     * read least recently; cacheResult evicts from that end. Every read and write is done inside
     * synchronized(cache).
     */
    val cache = LinkedHashMap<String, CacheEntry>(100, 0.75f, true)
    /**
     * Numbers the window slots used by webFetch, so overlapping in-page requests never share a
     * slot name.
     */
    val requestCounter = AtomicInteger(0)

    val searchApiUrl = buildApiUrl("/v1/search")
    val versionApiUrl = buildApiUrl("/v1/version")
    /**
     * Holds the last dataset version the service reported and when it was last asked; once a
     * version is known, refreshDatasetVersion asks at most once a minute.
     */
    var lastDatasetVersion: String? = null
    var lastFetchTime: Long = 0

    val browserNames = mapOf(
        "谷歌浏览器" to "Google Chrome",
        "chrome浏览器" to "Google Chrome",
        "chorme" to "Google Chrome",
        "微软" to "Microsoft",
        "微信" to "WeChat",
        "火狐浏览器" to "Firefox",
        "b站" to "哔哩哔哩",
        "vscode" to "Visual Studio Code"
    )

    /**
     * Keys are matched against normalizeText output, so they must be lowercase with no spaces or
     * punctuation. A hit skips the entity search and treats the fixed entity as a rank-0 hit.
     */
    val entityAliases = mapOf(
        "王者荣耀" to "Q28360116",
        "honorofkings" to "Q28360116"
    )

    // Polls the provider for up to 30 tries, 50 ms apart.
    suspend fun awaitWebView(webViewProvider: () -> WebView?): WebView? {
        repeat(30) {
            webViewProvider()?.let { return it }
            delay(50)
        }
        // Makes one last call after about 1.5 s of waiting; null means no page WebView exists, and
        // requestWithRetry then rethrows its original error.
        return webViewProvider()
    }

    // Runs the request through fetch() inside the page and polls a window slot for the result.
    suspend fun webFetch(view: WebView, url: String, params: Map<String, String>): JSONObject? {
        // Builds the query string the same way fetchJson does, so both routes send identical
        // requests.
        val qs = params.entries.joinToString("&") { (k, v) ->
            "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = if (qs.isBlank()) url else "$url?$qs"
        // The third request, for example, uses the slot __cbOfficialFetch3.
        val key = "__cbOfficialFetch" + requestCounter.incrementAndGet()
        // The script only starts the fetch and returns at once. The promise later stores a JSON
        // string of the form {ok,text} or {ok,error} in the slot. credentials:'omit' keeps the
        // page's cookies out of the request.
        val script = """
            (function(){
              try{
                window['$key']=null;
                fetch(${JSONObject.quote(fullUrl)},{cache:'no-store',credentials:'omit'})
                  .then(function(r){if(!r.ok)throw new Error('HTTP '+r.status);return r.text();})
                  .then(function(t){window['$key']=JSON.stringify({ok:1,text:t});})
                  .catch(function(e){window['$key']=JSON.stringify({ok:0,error:String(e)});});
                return 1;
              }catch(e){window['$key']=JSON.stringify({ok:0,error:String(e)});return 0;}
            })()
        """.trimIndent()
        // This checks only the script's immediate result, not the outcome of the fetch.
        if (!evaluateScript(view, script)) return null

        var response: JSONObject? = null
        // Polls up to 100 times, 100 ms apart, which is roughly ten seconds before giving up.
        for (i in 0 until 100) {
            delay(100)
            val raw = runScript(view, "window['$key']")
            if (raw == null || raw == "null" || raw == "undefined") continue
            // evaluateJavascript returns the slot value JSON-encoded, so the stored string arrives
            // quoted. Decoding it once gives the text the script built with JSON.stringify, and
            // the next line parses that text into an object.
            val text = runCatching { JSONTokener(raw).nextValue() as? String }.getOrNull() ?: continue
            response = runCatching { JSONObject(text) }.getOrNull() ?: continue
            break
        }
        // Removes the slot on every path, including the timeout path.
        evaluateScript(view, "try{delete window['$key']}catch(e){}")
        if (response == null) {
            Log.w("CbOfficial", "web request timeout action=${params["action"]}")
            return null
        }
        // ok is 0 for network errors, for a non-2xx status (the script throws 'HTTP ' plus the
        // status) and for exceptions inside the script.
        if (response.optInt("ok") != 1) {
            val error = response.optString("error").take(120)
            Log.w("CbOfficial", "web request failed action=${params["action"]} error=$error")
            return null
        }
        // The response body must itself be a JSON object; any other text gives null.
        return runCatching { JSONObject(response.getString("text")) }.getOrNull()
    }

    /**
     * Returns the service's verified links and a reason. The reason is null exactly when the list
     * is non-empty, both for fresh results and for cached ones.
     */
    suspend fun unifiedSearch(
        query: Search.Query,
        webViewProvider: () -> WebView?
    ): Pair<List<Search.Link>, String?> {
        // The "unified|" prefix keeps these keys apart from searchByTarget keys in the shared
        // cache. Because the text is normalized, "Foo Bar" and "foobar" share one entry.
        val cacheKey = "unified|${normalizeText(query.text)}|${query.os.name}|${query.region ?: ""}"
        // Runs before the cache check, so a changed dataset version clears old entries before any
        // of them can be served.
        refreshDatasetVersion(webViewProvider)
        synchronized(cache) {
            // Entries younger than 10 minutes (600000 ms) are served. Older ones stay in the map
            // until they are overwritten or evicted.
            cache[cacheKey]?.takeIf { System.currentTimeMillis() - it.ts < 10 * 60 * 1000 }?.let {
                return Pair(it.items, it.reason)
            }
        }

        try {
            val params = mutableMapOf("q" to query.text, "platform" to query.os.platformParam, "limit" to "10")
            query.region?.let { params["region"] = it }
            // A null searchApiUrl surfaces as an IOException, which the catch below turns into
            // "source-unavailable".
            val data = requestWithRetry(webViewProvider, params, searchApiUrl ?: throw IOException("official-api-not-configured"))
            // Any dataset_kind other than production yields an empty result, cached with its own
            // reason.
            if (data.optString("dataset_kind") != "production") {
                return cacheResult(cacheKey, "non-production-dataset", emptyList())
            }
            val results = data.optJSONArray("results") ?: JSONArray()
            val resultList = mutableListOf<Search.Link>()
            for (i in 0 until results.length()) {
                val r = results.optJSONObject(i) ?: continue
                // Only verified entries whose URL passes sanitizeUrl become links. Blank label,
                // name and evidence fields get default texts.
                if (r.optString("verification_status") != "verified") continue
                val url = sanitizeUrl(r.optString("official_url")) ?: continue
                resultList.add(
                    Search.Link(
                        r.optString("label").ifBlank { "已发布官网" },
                        url,
                        r.optString("name").ifBlank { query.text },
                        r.optString("description"),
                        r.optString("evidence").ifBlank { "已核验的官方入口" }
                    )
                )
            }
            // The service's meta.reason explains an empty list; without one, the reason is
            // "no-published-result".
            val reason = if (resultList.isEmpty()) (data.optJSONObject("meta")?.optString("reason")?.takeIf { it.isNotBlank() } ?: "no-published-result") else null
            return cacheResult(cacheKey, reason, resultList)
        } catch (e: SocketTimeoutException) {
            Log.w("CbOfficial", "unified search timeout target=${query.text}", e)
            return Pair(emptyList(), "timeout")
        } catch (e: Exception) {
            Log.e("CbOfficial", "unified search failed target=${query.text} type=${e::class.java.simpleName}", e)
            return Pair(emptyList(), "source-unavailable")
        }
    }

    /**
     * wf performs one MediaWiki API request with the given parameters and returns its parsed JSON.
     * Keys here have no prefix; they use the normalized search term, the OS and the region.
     */
    suspend fun searchByTarget(
        query: Search.Query,
        wf: suspend (Map<String, String>) -> JSONObject
    ): Pair<List<Search.Link>, String?> {
        val cacheKey = "${normalizeText(query.searchTerm)}|${query.os.name}|${query.region ?: ""}"
        synchronized(cache) {
            cache[cacheKey]?.takeIf { System.currentTimeMillis() - it.ts < 10 * 60 * 1000 }?.let {
                return Pair(it.items, it.reason)
            }
        }

        try {
            val aliasMatch = entityAliases[normalizeText(query.searchTerm)]
            var searchItems = if (aliasMatch != null) {
                listOf(SearchHit(0, aliasMatch, query.searchTerm, ""))
            } else {
                searchEntityIds(query.searchTerm, "zh", wf)
            }
            // Non-ASCII terms get a second try against English labels.
            if (searchItems.isEmpty() && query.searchTerm.any { it > '\u007f' }) {
                searchItems = searchEntityIds(query.searchTerm, "en", wf)
            }
            // "not-found" is cached like a normal result, so the same term is not searched again
            // for ten minutes.
            if (searchItems.isEmpty()) return cacheResult(cacheKey, "not-found", emptyList())

            // A single wbgetentities request fetches every hit at once; hits missing from the
            // answer are skipped below.
            val entities = fetchEntities(searchItems.map { it.id }, wf)
            val scored = mutableListOf<Triple<SearchHit, JSONObject, Int>>()
            for (hit in searchItems) {
                val entity = entities.optJSONObject(hit.id) ?: continue
                // A hit at rank 1 whose alias equals the term scores 100 − 1 = 99. A substring
                // match at rank 4 or later scores 82 − 4 = 78, the lowest score that still passes.
                val score = computeMatchScore(query.searchTerm, collectAliases(entity, hit), hit.rank)
                // The entity must also carry an official-website, Play app ID or App Store app ID
                // claim to count.
                val hasEntry = getClaimStrings(entity, "P856").isNotEmpty() ||
                    getClaimStrings(entity, "P3418").isNotEmpty() ||
                    getClaimStrings(entity, "P3861").isNotEmpty()
                if (score >= 78 && hasEntry) scored.add(Triple(hit, entity, score))
            }
            val ranked = scored.sortedByDescending { it.third }
            if (ranked.isEmpty()) return cacheResult(cacheKey, "insufficient-evidence", emptyList())

            val bestScore = ranked.first().third
            // Keeps at most six entities within 3 points of the best score; a best score of 99
            // keeps scores 96 through 99.
            val top = ranked.filter { it.third >= bestScore - 3 }.take(6)
            val seen = HashSet<String>()
            val links = ArrayList<Search.Link>()
            for ((hit, entity, _) in top) {
                val title = labelText(entity.optJSONObject("labels")).ifBlank { hit.label }
                val description = labelText(entity.optJSONObject("descriptions")).ifBlank { hit.description }
                // Mobile queries first get store links for their own platform. The entity's
                // official websites are then added for every OS.
                when (query.os) {
                    Search.Os.ANDROID -> for (appId in getClaimStrings(entity, "P3418")) {
                        addUnique(
                            links, seen,
                            Search.Link(
                                "Android 官方应用入口",
                                "https://play.google.com/store/apps/details?id=" + urlEncode(appId),
                                title, description,
                                "Wikidata Google Play 应用 ID · " + hit.id
                            ),
                            hit.id, "play"
                        )
                    }
                    Search.Os.IOS -> for (appId in getClaimStrings(entity, "P3861")) {
                        addUnique(
                            links, seen,
                            Search.Link(
                                "iPhone / iPad 官方应用入口",
                                "https://apps.apple.com/app/id" + urlEncode(appId),
                                title, description,
                                "Wikidata Apple App Store 应用 ID · " + hit.id
                            ),
                            hit.id, "appstore"
                        )
                    }
                    else -> {}
                }
                for (site in getClaimStrings(entity, "P856")) {
                    addUnique(
                        links, seen,
                        Search.Link(
                            if (query.os == Search.Os.DESKTOP) "官方网站 · 电脑版入口" else "官方网站",
                            site, title, description,
                            "Wikidata 官方网站属性 P856 · " + hit.id
                        ),
                        hit.id, "site"
                    )
                }
            }
            if (links.isEmpty()) return cacheResult(cacheKey, "platform-entry-not-found", emptyList())

            // sortedWith is stable, so links with equal priority keep the entity and claim order
            // built above. For GLOBAL, store pages (3) lead and .cn sites (0) come last; every
            // other region gets the reverse.
            val order: Comparator<Search.Link> = if (query.region == "GLOBAL") {
                compareByDescending { hostPriority(it) }
            } else {
                compareBy { hostPriority(it) }
            }
            return cacheResult(cacheKey, null, links.sortedWith(order))
        } catch (e: SocketTimeoutException) {
            Log.w("CbOfficial", "search timeout target=${query.searchTerm}", e)
            return Pair(emptyList(), "timeout")
        } catch (e: Exception) {
            Log.e("CbOfficial", "search failed target=${query.searchTerm} type=${e::class.java.simpleName}", e)
            return Pair(emptyList(), "source-unavailable")
        }
    }

    // Adds the link once per entity, entry kind and host.
    @Throws(URISyntaxException::class)
    fun addUnique(links: ArrayList<Search.Link>, seen: HashSet<String>, link: Search.Link, entityId: String, kind: String) {
        val safeUrl = sanitizeUrl(link.url) ?: return
        val host = URI(safeUrl).host.lowercase(Locale.ROOT)
        if (seen.add("$entityId|$kind|$host")) {
            links.add(Search.Link(link.label, safeUrl, link.title, link.description, link.evidence))
        }
    }

    /**
     * Maps each OS to the platform value sent to the search service.
     */
    val Search.Os.platformParam: String
        get() = when (this) {
            Search.Os.IOS -> "ios"
            Search.Os.ANDROID -> "android"
            Search.Os.DESKTOP -> "desktop"
            Search.Os.ANY -> "any"
        }

    fun buildApiUrl(path: String): String? {
        // Trailing slashes are trimmed so the path joins with a single slash.
        // The system property lannoro.officialSearch, when set, names another base (the stand-in
        // server of stubs/); without it the published service is asked.
        val base = System.getProperty("lannoro.officialSearch", "https://api.official-search.example/official-search").trim().trimEnd('/')
        // A blank property value turns the service off, so both endpoint URLs become null.
        if (base.isBlank()) return null
        return try {
            val uri = URI(base)
            // The base is rejected if it has a non-http scheme, no host, user info, a query or a
            // fragment. Appending the path to a base with a query or fragment would put the path
            // inside them.
            if (uri.scheme !in listOf("http", "https") || uri.host.isNullOrBlank()) return null
            if (uri.userInfo != null || uri.query != null || uri.fragment != null) return null
            "$base$path"
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun refreshDatasetVersion(webViewProvider: () -> WebView?) {
        val endpoint = versionApiUrl ?: return
        val now = System.currentTimeMillis()
        // The throttle applies only once a version is known; until then every search asks again.
        if (lastDatasetVersion != null && now - lastFetchTime < 60_000) return
        // The timestamp is set before the request, so a failed request also waits out the minute
        // once a version is known.
        lastFetchTime = now
        // Failures are swallowed: the version check is best-effort and never stops a search.
        val data = runCatching { requestWithRetry(webViewProvider, emptyMap(), endpoint) }.getOrNull() ?: return
        if (data.optString("dataset_kind") != "production") return
        val version = data.optString("dataset_version")
        if (version.isBlank()) return
        val previous = lastDatasetVersion
        // Recording the first version leaves the cache alone; only a change to another version
        // clears it.
        if (previous != null && previous != version) {
            synchronized(cache) { cache.clear() }
        }
        lastDatasetVersion = version
    }

    /**
     * Makes two attempts, 450 ms apart, and each attempt may use both routes.
     */
    suspend fun requestWithRetry(
        webViewProvider: () -> WebView?,
        params: Map<String, String>,
        endpoint: String
    ): JSONObject {
        var lastError: Exception? = null
        repeat(2) { attempt ->
            try {
                // This return exits requestWithRetry from inside the inline repeat on the first
                // success.
                return coroutineScope {
                    // Direct request first; the page's WebView serves as fallback.
                    try {
                        withContext(Dispatchers.IO) { fetchJson(endpoint, params) }
                    } catch (e: IOException) {
                        val view = awaitWebView(webViewProvider) ?: throw e
                        webFetch(view, endpoint, params) ?: throw e
                    }
                }
            } catch (e: Exception) {
                lastError = e
                Log.w("CbOfficial", "request attempt=${attempt + 1} action=${params["action"]} failed=${e::class.java.simpleName}")
                if (attempt == 0) delay(450)
            }
        }
        // Throws the error from the second attempt.
        throw lastError ?: IOException("official-source-unavailable")
    }

    suspend fun searchEntityIds(
        target: String,
        language: String,
        wf: suspend (Map<String, String>) -> JSONObject
    ): List<SearchHit> {
        // Asks for up to six items in one language. origin=* asks the API for an anonymous
        // cross-origin response, which the in-page fetch needs.
        val params = mapOf("action" to "wbsearchentities", "search" to target, "language" to language, "uselang" to language, "type" to "item", "limit" to "6", "format" to "json", "origin" to "*")
        val data = wf(params)
        val searchArr = data.optJSONArray("search") ?: JSONArray()
        return (0 until searchArr.length()).mapNotNull { i ->
            val obj = searchArr.optJSONObject(i) ?: return@mapNotNull null
            // The rank is the position in the response array, so a dropped entry with a blank id
            // leaves a gap in the ranks.
            SearchHit(i, obj.optString("id"), obj.optString("label"), obj.optString("description"))
                .takeIf { it.id.isNotBlank() }
        }
    }

    suspend fun fetchEntities(
        ids: List<String>,
        wf: suspend (Map<String, String>) -> JSONObject
    ): JSONObject {
        // Ids are joined with "|" as the API expects. Labels, descriptions and aliases are
        // requested in zh and en, the two languages labelText and collectAliases read.
        val params = mapOf("action" to "wbgetentities", "ids" to ids.joinToString("|"), "props" to "claims|labels|descriptions|aliases", "languages" to "zh|en", "languagefallback" to "1", "format" to "json", "origin" to "*")
        val data = wf(params)
        // The result is keyed by entity id; a missing entities object becomes empty, so every hit
        // is then skipped.
        return data.optJSONObject("entities") ?: JSONObject()
    }

    /**
     * Gathers the names compared with the term: the search label, the entity label, and the zh and
     * en aliases. Blank names are dropped; duplicates are harmless because only the best score
     * counts.
     */
    fun collectAliases(entity: JSONObject, item: SearchHit): List<String> {
        val result = mutableListOf(item.label, labelText(entity.optJSONObject("labels")))
        val aliases = entity.optJSONObject("aliases") ?: JSONObject()
        listOf("zh", "en").forEach { lang ->
            val arr = aliases.optJSONArray(lang) ?: return@forEach
            (0 until arr.length()).forEach { i ->
                result.add(arr.optJSONObject(i)?.optString("value") ?: "")
            }
        }
        return result.filter { it.isNotBlank() }
    }

    // Chinese value, falling back to English.
    fun labelText(values: JSONObject?): String {
        val zh = values?.optJSONObject("zh")?.optString("value") ?: ""
        if (zh.isBlank()) {
            return values?.optJSONObject("en")?.optString("value") ?: ""
        }
        return zh
    }

    // Lower values rank first for mainland China, higher ones for global results.
    fun hostPriority(link: Search.Link): Int {
        // An unparseable URL gives an empty host, which ranks 2 unless the URL contains one of the
        // /cn/ markers below.
        val host = try {
            URI(link.url).host?.lowercase(Locale.ROOT) ?: ""
        } catch (_: Throwable) {
            ""
        }
        val domesticDomains = listOf(
            "baidu.com", "qq.com", "weixin.qq.com", "163.com", "bilibili.com", "huawei.com",
            "mi.com", "oppo.com", "vivo.com", "jd.com", "taobao.com", "tmall.com", "alibaba.com", "bytedance.com",
            "douyin.com", "zhihu.com"
        )
        if (host.endsWith(".cn") || host == "cn") return 0
        // The suffix test needs the leading dot, so "notqq.com" does not count as qq.com.
        if (domesticDomains.any { host == it || host.endsWith(".$it") }) return 1
        if (link.url.contains("zh-cn", ignoreCase = true) || link.url.contains("/cn/", ignoreCase = true)) return 1
        return if (host == "play.google.com" || host == "apps.apple.com") 3 else 2
    }

    @JvmStatic
    fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /**
     * NFKC folds full-width forms before lowercasing, so "ＦＯＯ-Bar App" becomes "foobarapp".
     */
    fun normalizeText(text: String): String {
        return Normalizer.normalize(text, Normalizer.Form.NFKC)
            .lowercase(Locale.ROOT)
            .replace(Regex("[\\s\\p{P}\\p{S}]+"), "")
    }

    /**
     * Two-row dynamic programming for edit distance: curr[j+1] is the cheapest of an insertion, a
     * deletion or a substitution. For example, "abcde" and "abxde" are 1 apart.
     */
    private fun levenshtein(a: String, b: String): Int {
        if (a.isEmpty()) return b.length
        if (b.isEmpty()) return a.length
        var prev = IntArray(b.length + 1) { it }
        var curr = IntArray(b.length + 1)
        for (i in a.indices) {
            curr[0] = i + 1
            for (j in b.indices) {
                val cost = if (a[i] == b[j]) 0 else 1
                curr[j + 1] = minOf(curr[j] + 1, prev[j + 1] + 1, prev[j] + cost)
            }
            // Swaps the arrays without allocating; after the swap, prev holds the row just filled,
            // which is why the answer is read from prev.
            prev = curr.also { curr = prev }
        }
        return prev[b.length]
    }

    fun computeMatchScore(target: String, allNames: List<String>, rank: Int): Int {
        val normalizedTarget = normalizeText(target)
        val maxScore = allNames.maxOfOrNull { name ->
            val n = normalizeText(name)
            when {
                n == normalizedTarget -> 100
                // The length guards stop one- and two-character terms from matching inside long
                // names, and edit distance is tried only from five characters up. For example,
                // "exampel" against "example" is 2 apart, so it scores 82.
                normalizedTarget.length >= 3 && (n.contains(normalizedTarget) || normalizedTarget.contains(n)) -> 82
                normalizedTarget.length >= 5 && levenshtein(normalizedTarget, n) <= 2 -> 82
                else -> 0
            }
        } ?: 0
        // The rank penalty is capped at 4, and a name with no match stays at 0.
        return if (maxScore <= 0) 0 else maxScore - minOf(rank, 4)
    }

    // Accepts only http(s) URLs without user info that point to public hosts.
    fun sanitizeUrl(url: String): String? {
        try {
            val u = URI(url)
            // IPv6 hosts come back in brackets
            val host = (u.host?.lowercase(Locale.ROOT) ?: "").removePrefix("[").removeSuffix("]")
            if (host.isBlank() || host == "localhost" || host.endsWith(".local") || host == "0.0.0.0" ||
                host == "::1" || host.startsWith("127.") || host.startsWith("10.") ||
                host.startsWith("192.168.") || host.startsWith("169.254.") ||
                Regex("^172\\.(1[6-9]|2\\d|3[01])\\.").containsMatchIn(host) ||
                (host.contains(':') && Regex("^(fc|fd|fe8|fe9|fea|feb)").containsMatchIn(host))) return null
            // toASCIIString percent-encodes non-ASCII characters. Any other scheme, any user info
            // or a parse failure leads to null.
            if ((u.scheme == "https" || u.scheme == "http") && u.userInfo.isNullOrBlank()) return u.toASCIIString()
        } catch (_: Exception) {
        }
        return null
    }

    /**
     * Stores the entry with the current time and returns the same pair, so callers can return it
     * directly.
     */
    fun cacheResult(key: String, reason: String?, links: List<Search.Link>): Pair<List<Search.Link>, String?> {
        synchronized(cache) {
            cache[key] = CacheEntry(System.currentTimeMillis(), links, reason)
            // Evicts the least recently accessed entries until no more than 100 remain.
            while (cache.size > 100) cache.remove(cache.entries.first().key)
        }
        return Pair(links, reason)
    }

    @Throws(IOException::class, URISyntaxException::class, JSONException::class)
    fun fetchJson(url: String, params: Map<String, String>): JSONObject {
        val qs = params.entries.joinToString("&") { (k, v) ->
            "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}"
        }
        val fullUrl = if (qs.isNotBlank()) "$url?$qs" else url
        val requestUrl = URL(fullUrl)
        val u = requestUrl.toURI()
        // The default ProxySelector comes first, and its first non-direct proxy that has an
        // address is used.
        var proxy: Proxy? = null
        try {
            val selector = ProxySelector.getDefault()
            if (selector != null) {
                val list = selector.select(u)
                if (list != null) {
                    for (p in list) {
                        if (p.type() != Proxy.Type.DIRECT && p.address() != null) {
                            proxy = p
                            break
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }
        // Falls back to Android's global proxy host and port, accepting only ports 1 through
        // 65535. Errors in either lookup are ignored, and the request then goes out directly.
        if (proxy == null) {
            try {
                val host = android.net.Proxy.getDefaultHost() ?: ""
                val port = android.net.Proxy.getDefaultPort()
                if (host.isNotBlank() && port in 1..65535) {
                    proxy = java.net.Proxy(
                        java.net.Proxy.Type.HTTP,
                        java.net.InetSocketAddress.createUnresolved(host, port)
                    )
                }
            } catch (_: Throwable) {
            }
        }
        val conn = (if (proxy != null) requestUrl.openConnection(proxy) else requestUrl.openConnection()) as HttpURLConnection
        return try {
            // Allows 10 s to connect and 10 s to read; a timeout raises SocketTimeoutException.
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.requestMethod = "GET"
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("Accept-Encoding", "gzip")
            conn.setRequestProperty("User-Agent", "LannoRo-Android/1.0 official-site-search")
            val code = conn.responseCode
            // A non-2xx status becomes an IOException named "source-http-" plus the code, which
            // makes requestWithRetry try the WebView route.
            if (code !in 200..299) throw IOException("source-http-$code")
            // The body is unzipped only when the server declares gzip; a null encoding compares
            // false through Kotlin's nullable equals.
            val stream = if (conn.contentEncoding.equals("gzip", ignoreCase = true)) GZIPInputStream(conn.inputStream) else conn.inputStream
            JSONObject(stream.bufferedReader().use { it.readText() })
        } finally {
            // The connection is closed on every path, including errors.
            conn.disconnect()
        }
    }

    /**
     * Succeeds when the callback delivers a non-null value.
     */
    suspend fun evaluateScript(view: WebView, script: String): Boolean = runScript(view, script) != null

    /**
     * evaluateJavascript has to be called on the main thread, so the call switches to Main and
     * suspends until the callback hands back the JSON-encoded result.
     */
    private suspend fun runScript(view: WebView, script: String): String? =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { cont ->
                view.evaluateJavascript(script) { cont.resume(it) }
            }
        }

    fun getClaimStrings(entity: JSONObject, property: String): List<String> {
        return entity.optJSONObject("claims")?.optJSONArray(property)?.let { claims ->
            (0 until claims.length()).mapNotNull { i ->
                val c = claims.optJSONObject(i)
                // Claims with deprecated rank are skipped; the others keep their order.
                if (c == null || c.optString("rank") == "deprecated") null
                else {
                    // Only string data values are kept, which is how external IDs and URLs are
                    // stored. Other value types and blank strings are dropped.
                    val s = c.optJSONObject("mainsnak")?.optJSONObject("datavalue")?.opt("value") as? String
                    if (!s.isNullOrBlank()) s else null
                }
            }
        } ?: emptyList()
    }

    /**
     * The official search service's search endpoint ([searchApiUrl]), or null when no service is
     * configured; the lookup then asks only Wikidata ([EvidenceLookupCoroutine]).
     */
    val unifiedClient: String? get() = searchApiUrl

    /**
     * Provides the WebView of the page on screen, through which a source the app can't reach
     * directly is fetched ([webFetch]); the browser screen sets it, and until then there is none.
     */
    var webViewProvider: () -> WebView? = { null }

    /**
     * Looks up the official site for [query] ([EvidenceLookupCoroutine]) and reports one outcome:
     * a single verified link is opened through [showOfficial], several are offered through
     * [showCandidates] with the query text, and none reports the query text and the reason
     * through [showNotIndexed].
     */
    suspend fun findOfficial(
        query: Search.Query,
        showCandidates: (String, List<Search.Link>) -> Unit,
        showNotIndexed: (String, String) -> Unit,
        showOfficial: (String) -> Unit,
    ) = coroutineScope {
        EvidenceLookupCoroutine(query, webViewProvider, showNotIndexed) { raw, links ->
            if (links.size == 1) showOfficial(links[0].url) else showCandidates(raw, links)
        }.invoke(this)
    }

    /** A cached lookup result: when it was stored ([ts], epoch ms), its links and its failure reason. */
    data class CacheEntry(val ts: Long, val items: List<Search.Link>, val reason: String?)
}
