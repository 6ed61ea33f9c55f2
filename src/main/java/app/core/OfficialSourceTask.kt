package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import org.json.JSONObject
import kotlin.Unit

/**
 * The direct source of [OfficialSourceFetcher]: requests [url] with [params] over HTTP
 * ([OfficialSearch.fetchJson]) and sends the JSON object, or the failure, to [results].
 */
class OfficialSourceTask(
    private val results: SendChannel<Result<JSONObject>>,
    private val url: String,
    private val params: Map<String, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        results.send(runCatching { OfficialSearch.fetchJson(url, params) })
    }
}
