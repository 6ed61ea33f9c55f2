package translation

/**
 * One text of a page waiting for translation: its vertical position [y] on the page in CSS
 * pixels, its [index] in the list of texts collected from the page, and its [length] in
 * characters.
 */
data class QueueItem(
    val y: Double,
    val index: Int,
    val length: Int,
)
