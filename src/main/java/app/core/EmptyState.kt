/*
 * Supplies one shared modifier element that attaches a new FocusTargetNode. It has no settings, so
 * update does nothing, and identity equality with a fixed hash lets Compose keep the existing
 * node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.core
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.ModifierNodeElement

object EmptyState : ModifierNodeElement<FocusTargetNode>() {
    override fun create(): FocusTargetNode {
        return FocusTargetNode()
    }

    override fun update(node: FocusTargetNode) {
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 1739042953
    }
}
