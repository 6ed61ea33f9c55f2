/*
 * Modifier element that creates an InteractionNode holding data and sets it again on update.
 * Equality and hashCode depend only on data, so a different source counts as a changed element.
 */
package app.core
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement

internal class NodeElementWrapper(
    val data: InteractionSource
) : ModifierNodeElement<InteractionNode>() {
    override fun equals(other: Any?) =
        other is NodeElementWrapper && data == other.data

    override fun hashCode() = data.hashCode()

    override fun create() = InteractionNode().apply {
        interactionSource = data
    }

    override fun update(node: InteractionNode) {
        node.interactionSource = data
    }
}
