package app.core

/**
 * First visible item of each built-in page's list, by the page's scroll key, kept while the process
 * lives so a page reopens where it was left.
 */
object ScrollPositionStore {
    val positions: MutableMap<String, Int> = HashMap()
}
