package app.core

/**
 * A request to open a video in the native player.
 *
 * [uriString] is the video to play and [positionMs] where to start (0 means the stored resume
 * position, or the beginning). [page] is the browser tab the video was found on, when it came from
 * a page. [origin] says where the request came from; an external file keeps its URI grants.
 * [playlist] is every video of the series in order, and holds just [uriString] when no list is
 * given. Resume positions are stored per [key], which is the video's URI.
 */
data class BrowserLaunchRequest @JvmOverloads constructor(
    @JvmField val uriString: String,
    @JvmField val positionMs: Long = 0L,
    @JvmField val page: BrowserController? = null,
    @JvmField val origin: LaunchSource = LaunchSource.BROWSER_TOOL,
    @JvmField val playlist: List<String> = listOf(uriString),
) {
    /** The key the resume position is stored under: the video's URI. */
    @JvmField
    val key: String = uriString
}
