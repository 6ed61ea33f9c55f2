package app.core

class WikidataFetchLambda(
    private val client: ApiClient
) {

    /**
     * Forwards data to ApiRequests.query against the public Wikidata API endpoint.
     */
    suspend operator fun invoke(data: Map<*, *>): Any? {
        return ApiRequests.query(
            client,
            data,
            "https://www.wikidata.org/w/api.php"
        )
    }
}
