package app.core

/**
 * The browser's place in its history as [BrowserController.getHistorySnapshot] reports it: the
 * current [url] and [title], and the http(s) URLs that lie ahead of it ([forward]), nearest first,
 * at most 50, with adjacent repeats collapsed.
 */
data class HistorySnapshot(
    val url: String,
    val title: String,
    val forward: List<String>,
)
