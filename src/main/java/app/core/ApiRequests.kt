package app.core

import android.webkit.WebView
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/** The official-site lookup's requests to a JSON API (the Wikidata API). */
object ApiRequests {

    /**
     * Asks [url] with the query [params] and returns the JSON object of the first source that
     * answers: the direct request or the page's WebView, which [client] provides
     * ([OfficialSourceFetcher]). Throws the last failure when neither answers. The race runs in
     * a scope of its own, so the source it cancels once a result arrives is only the losing one.
     */
    suspend fun query(client: () -> WebView?, params: Map<String, String>, url: String): JSONObject =
        coroutineScope { OfficialSourceFetcher(url, params, client) }
}
