package app.core

/**
 * A media address sniffed from a page, as the browser screen lists it under the media chip: the
 * same entry [MediaSniffer] keeps per WebView, read with its url and title.
 */
typealias VideoItem = MediaEntry
