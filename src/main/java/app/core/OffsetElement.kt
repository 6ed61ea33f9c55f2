/*
 * Carries beyond-bounds state, beyond-bounds info and an orientation into an OffsetNode. create
 * copies the three values into a new node and update copies them onto an existing node, so both
 * paths leave the node with the same fields. Equality covers all three values, so a change to any
 * of them makes the element differ from the previous one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.core
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState

internal class OffsetElement(
    val left: LazyLayoutBeyondBoundsState,
    val right: LazyLayoutBeyondBoundsInfo,
    val key: Orientation,
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        val eq = OffsetNode()
        eq.left = left
        eq.right = right
        eq.key = key
        return eq
    }

    override fun update(node: Modifier.Node) {
        val eq = node as OffsetNode
        eq.left = left
        eq.right = right
        eq.key = key
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other is OffsetElement) {
            // Orientation is an enum, so the identity check on key gives the same result as
            // equality.
            left == other.left && (right == other.right && key === other.key)
        } else {
            false
        }

    /**
     * Combines left, right, a constant and then key, multiplying by 31 at each step; every field
     * that equals compares goes into the hash, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        val i = left.hashCode() * 31
        val i2 = (i + right.hashCode()) * 31 + 1237
        return i2 * 31 + key.hashCode()
    }
}
