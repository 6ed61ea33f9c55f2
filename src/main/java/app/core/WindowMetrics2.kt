/*
 * Value holder that pairs window bounds with a display density, with equality and hashing over
 * both fields.
 */
package app.core

import android.graphics.Rect

class WindowMetrics2 (
    val _bounds: WindowBounds,
    val density: Float,
) {

    constructor(bounds: Rect, density: Float) : this(WindowBounds(bounds), density)

    val bounds: Rect
        get() {
            // A new Rect is built on each call, so a caller that changes it leaves the stored
            // bounds as they were.
            return Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics2
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal instances get equal hashes.
        return _bounds.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
