/*
 * Runs a search for a query and reports through one of two callbacks: onResult with the links when
 * any are found, otherwise onEmpty with the query text and a failure reason. Without a unified
 * client, only the target-based search runs. With one, the unified search runs first. The
 * target-based search runs only when that returns no links with a transient failure, and its
 * links, when present, replace the result with a null failure.
 */
package app.core

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class EvidenceLookupCoroutine(
    private val request: Search.Query,
    private val tracker: () -> WebView?,
    private val onEmpty: Function2<String, String, Unit>,
    private val onResult: Function2<String, List<Search.Link>, Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val localTracker = tracker
        val currentRequest = request
        if (OfficialSearch.unifiedClient == null) {
            val pair = OfficialSearch.searchByTarget(currentRequest, WikidataFetchLambda(localTracker))
            finish(pair, currentRequest)
            return
        }

        var preferred = OfficialSearch.unifiedSearch(currentRequest, localTracker)
        if (!(preferred.first as Collection<*>).isEmpty()) {
            finish(preferred, currentRequest)
            return
        }
        val failure = preferred.second as String?
        // Only transient failures get a second, localized lookup.
        if (failure !in listOf("timeout", "source-unavailable", "fetch-unavailable")) {
            finish(preferred, currentRequest)
            return
        }

        val fallback = OfficialSearch.searchByTarget(currentRequest, WikidataFetchLambda(localTracker))
        if (!(fallback.first as Collection<*>).isEmpty()) {
            preferred = Pair(fallback.first, null)
        }
        finish(preferred, currentRequest)
    }

    private fun finish(preferred: Pair<List<Search.Link>, String?>, currentRequest: Search.Query) {
        val values = preferred.first as List<Search.Link>
        val failure = preferred.second as String?
        val raw = currentRequest.text
        // An empty result with no failure reason reports "insufficient-evidence". A fallback that
        // also finds nothing keeps the first failure, such as "timeout".
        if (values.isEmpty()) onEmpty.invoke(raw, failure ?: "insufficient-evidence")
        else onResult.invoke(raw, values)
    }
}
