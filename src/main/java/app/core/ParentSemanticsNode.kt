package app.core

import androidx.compose.ui.node.SemanticsModifierNode

/**
 * A semantics node with an [active] flag. [MapperFunction] kind 10 switches the flag off and
 * then has the node's semantics read again, so the change reaches accessibility.
 */
interface ParentSemanticsNode : SemanticsModifierNode {
    /** Whether the node is active; kind 10 sets it to false. */
    var active: Boolean
}
