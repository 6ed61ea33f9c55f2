package app.core

import android.webkit.WebView
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import org.json.JSONObject
import kotlin.Unit

/**
 * The WebView source of [OfficialSourceFetcher]: waits for the page's WebView from [webView]
 * ([OfficialSearch.awaitWebView]), has the page fetch [url] with [params]
 * ([OfficialSearch.webFetch]) and sends the JSON object to [results]. Without a WebView, or when
 * the page's fetch yields nothing, it sends a "fetch-unavailable" failure.
 */
class CallbackSourceTask(
    private val webView: () -> WebView?,
    private val results: SendChannel<Result<JSONObject>>,
    private val url: String,
    private val params: Map<String, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val view = OfficialSearch.awaitWebView(webView)
        val json = if (view == null) null else OfficialSearch.webFetch(view, url, params)
        results.send(if (json != null) Result.success(json) else Result.failure(IOException("fetch-unavailable")))
    }
}
