package app.core

/**
 * Which addresses a restored tab may not reopen. [TabList] turns a blocked address into
 * about:blank when it restores a saved session.
 */
object UrlGuard {
    /**
     * Whether [url] is one of the built-in lannoro:// pages. Their content is built on demand by
     * BrowserController and is not saved with the session, and the WebView never loads them
     * directly, so a restored tab that showed one opens blank instead.
     */
    fun isBlocked(url: String): Boolean = BuiltinUrls.isBuiltinUrl(url)
}
