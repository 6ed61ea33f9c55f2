package app.core

/**
 * A built-in page drawn over the browser (settings, bookmarks, history, ...). It is the page type
 * the tabs keep as back entries, so the screen shows the last one of [TabState.pages].
 */
typealias OverlayPage = BackEntry
