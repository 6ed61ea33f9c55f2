package app.core

import android.webkit.WebView
import org.json.JSONObject

class WikidataFetchLambda(
    private val client: () -> WebView?
) : suspend (Map<String, String>) -> JSONObject {

    /**
     * Forwards data to ApiRequests.query against the public Wikidata API endpoint.
     */
    override suspend operator fun invoke(data: Map<String, String>): JSONObject {
        return ApiRequests.query(
            client,
            data,
            // The system property lannoro.wikidata, when set, names another endpoint (the
            // stand-in server of stubs/); without it the public endpoint is asked.
            System.getProperty("lannoro.wikidata", "https://www.wikidata.org/w/api.php")
        )
    }
}
