package app.core

internal class NodeElementWrapper(
    val data: InteractionSource
) : ModifierElement<InteractionNode>() {
    /**
     * equals and hashCode both rest on data alone, keeping them consistent.
     */
    override fun equals(other: Any?) =
        other is NodeElementWrapper && data == other.data

    override fun hashCode() = data.hashCode()

    override fun createNode() = InteractionNode().apply {
        interactionSource = data
    }

    /**
     * An existing node takes the new source instead of being rebuilt.
     */
    override fun updateNode(node: InteractionNode) {
        node.interactionSource = data
    }
}
