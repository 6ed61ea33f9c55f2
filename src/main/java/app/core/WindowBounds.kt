package app.core

import android.graphics.Rect

/**
 * The four edges of a window's bounds, in pixels, as [WindowMetrics2] keeps them: a value that
 * compares, hashes and prints by its edges, so later changes to the source [Rect] never reach it.
 */
data class WindowBounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}
