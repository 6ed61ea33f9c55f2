package app.core

/**
 * The model of the official-site lookup (官网核验) that [OfficialSearch] works on.
 */
object Search {

    /** The platform a query asks for; [ANY] when the query names none. */
    enum class Os { IOS, ANDROID, DESKTOP, ANY }

    /**
     * One lookup. [text] is the whole normalized query, [searchTerm] the bare site name taken from
     * it, [os] the platform it names and [region] "CN", "GLOBAL" or null.
     */
    data class Query(
        val text: String,
        val searchTerm: String,
        val os: Os,
        val region: String?,
    )

    /**
     * One verified entry point: the [label] shown on its button, the [url] it opens, the site's
     * [title] and [description], and the [evidence] that the entry is official.
     */
    data class Link(
        val label: String,
        val url: String,
        val title: String,
        val description: String,
        val evidence: String,
    )

    /**
     * 安全检查: the security check page ([SecurityCheckPage]) under the name the built-in page host
     * calls it by. [settings] are the saved settings, [openPage] opens another built-in page.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SearchPage(settings: Map<String, String>, openPage: (Any?) -> kotlin.Unit, onHome: () -> kotlin.Unit, toast: (String) -> kotlin.Unit) =
        SecurityCheckPage(settings, openPage, onHome, toast)
}
