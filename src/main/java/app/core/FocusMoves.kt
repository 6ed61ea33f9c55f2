@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusTargetNode

/**
 * Moves the focus for Java callers, which can't call FocusManager.moveFocus: the FocusDirection
 * value class mangles its name.
 */
object FocusMoves {
    /**
     * Moves the focus of [manager] to the next focusable item for [direction] 1 and to the
     * previous one for 2, the codes of FocusDirection.Next and FocusDirection.Previous; returns
     * whether the focus moved. Any other code is rejected.
     */
    @JvmStatic
    fun moveFocus(manager: FocusManager, direction: Int): Boolean = manager.moveFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            else -> throw IllegalArgumentException("unsupported focus direction $direction")
        }
    )

    /**
     * Asks [node], a focus target node, to take the focus as a focus move in [direction] (a
     * FocusDirection code, 1 Next to 8 Exit) does; returns whether the node took it.
     */
    @JvmStatic
    fun requestFocus(node: Modifier.Node, direction: Int): Boolean =
        (node as FocusTargetNode).requestFocus(FocusDirection(direction))
}
