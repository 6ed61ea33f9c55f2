package app.core

/**
 * A built-in page that [BrowserController] shows from inline HTML: its lannoro:// [url], its
 * [title], the page [html] and the [dataUrl] that carries the HTML percent-encoded, with the
 * "#lannoro-inline=" fragment naming the page, as the history URL of the WebView entry.
 */
data class PageEntry(
    val url: String,
    val title: String,
    val html: String,
    val dataUrl: String,
)
