@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierNode
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.ui.node.DelegatingNode

/**
 * The node of [OffsetElement] (Compose foundation's beyond-bounds element of lazy layouts, with
 * reverseLayout false): once the lazy layout's beyond-bounds state ([left]), the info that tracks
 * the items composed beyond the visible bounds ([right]) and the layout's [key] orientation are all
 * set, it works through foundation's beyond-bounds layout node, which it delegates to and keeps up
 * to date with every later change of the three.
 */
class OffsetNode : DelegatingNode() {
    private var beyondBounds: LazyLayoutBeyondBoundsModifierNode? = null

    var left: LazyLayoutBeyondBoundsState? = null
        set(value) {
            field = value
            sync()
        }

    var right: LazyLayoutBeyondBoundsInfo? = null
        set(value) {
            field = value
            sync()
        }

    var key: Orientation? = null
        set(value) {
            field = value
            sync()
        }

    /** Creates the delegated node when the last of the three is set, and updates it after that. */
    private fun sync() {
        val state = left ?: return
        val info = right ?: return
        val orientation = key ?: return
        val node = beyondBounds
        if (node == null) {
            beyondBounds = delegate(LazyLayoutBeyondBoundsModifierNode(state, info, false, orientation))
        } else {
            node.update(state, info, false, orientation)
        }
    }
}
