package app.core

/**
 * One audio/video address sniffed from a page's requests: the [url], its kind [label]
 * (such as "HLS 流" or "视频 (mp4)") and [decoratedLabel], the label with the address's last
 * path segment added so entries of one kind can be told apart.
 */
data class MediaEntry(
    @JvmField val url: String,
    val label: String,
    val decoratedLabel: String,
) {
    /** The entry as a list shows it: the decorated label. */
    val title: String get() = decoratedLabel
}
