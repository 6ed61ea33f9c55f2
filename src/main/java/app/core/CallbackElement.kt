/*
 * Wraps a callback in a modifier element that creates a CallbackNode holding it; equality by
 * lambda identity decides whether Compose reuses the node.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement
import kotlin.Unit

private class CallbackElement(
    val callback: () -> Unit,
) : ModifierNodeElement<CallbackNode>() {
    override fun create() = CallbackNode(callback)

    /**
     * Swaps the new lambda into the existing node instead of creating a new one.
     */
    override fun update(node: CallbackNode) {
        node.callback = callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackElement) return false

        // Callbacks are compared by identity
        if (callback !== other.callback) return false

        return true
    }
}
