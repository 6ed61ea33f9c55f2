package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class EvidenceLookupCoroutine(
    private val request: SearchRequest,
    private val tracker: LookupTracker,
    private val onEmpty: Function2<String, String, Unit>,
    private val onResult: Function2<String, List<String>, Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val localTracker = tracker
        val currentRequest = request
        // Without a unified client only the primary target search is used.
        if (OfficialSearch.unifiedClient == null) {
            val pair = OfficialSearch.searchByTarget(currentRequest, PrimaryLookup(localTracker)) as LookupResult
            finish(pair, currentRequest)
            return
        }

        var preferred = OfficialSearch.unifiedSearch(currentRequest, localTracker) as LookupResult
        // A non-empty unified result is final.
        if (!(preferred.items as Collection<*>).isEmpty()) {
            finish(preferred, currentRequest)
            return
        }
        val failure = preferred.reason as String?
        // Only transient failures get a second, localized lookup.
        if (failure !in listOf("timeout", "source-unavailable", "fetch-unavailable")) {
            finish(preferred, currentRequest)
            return
        }

        // The fallback replaces the result only when non-empty, clearing the reason; otherwise the
        // first failure stays.
        val fallback = OfficialSearch.searchByTarget(currentRequest, LocalizedLookup(localTracker)) as LookupResult
        if (!(fallback.items as Collection<*>).isEmpty()) {
            preferred = LookupResult(fallback.items, null)
        }
        finish(preferred, currentRequest)
    }

    private fun finish(preferred: LookupResult, currentRequest: SearchRequest) {
        val values = preferred.items as List<String>
        val failure = preferred.reason as String?
        val raw = currentRequest.raw
        // A null reason is reported as "insufficient-evidence".
        if (values.isEmpty()) onEmpty.invoke(raw, failure ?: "insufficient-evidence")
        else onResult.invoke(raw, values)
    }
}
