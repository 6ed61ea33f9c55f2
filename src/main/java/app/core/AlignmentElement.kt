/*
 * Creates and updates an AlignmentNode with alignment set to IntrinsicSize.Max and enforce set to
 * true. The element has no fields, so every instance compares equal and has the same constant
 * hash.
 */
package app.core
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.IntrinsicSize

internal class AlignmentElement : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        val dn = AlignmentNode()
        dn.alignment = IntrinsicSize.Max
        dn.enforce = true
        return dn
    }

    /**
     * This rewrites the same constants that create sets, so a reused node ends up in the same
     * state as a fresh one.
     */
    override fun update(node: Modifier.Node) {
        val dn = node as AlignmentNode
        dn.alignment = IntrinsicSize.Max
        dn.enforce = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignmentElement) return false
        val an = IntrinsicSize.Min
        return true
    }

    override fun hashCode(): Int = (IntrinsicSize.Max.hashCode() * 31) + 1231
}
