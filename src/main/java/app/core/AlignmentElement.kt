package app.core

/**
 * Every instance sets the same fixed values, so any two AlignmentElements are equal and share one
 * constant hash.
 */
internal class AlignmentElement : ModifierElement<ModifierNode>() {
    override fun create(): ModifierNode {
        val dn = AlignmentNode()
        dn.alignment = SizeMode.Max
        dn.enforce = true
        return dn
    }

    override fun update(node: ModifierNode) {
        val dn = node as AlignmentNode
        dn.alignment = SizeMode.Max
        dn.enforce = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignmentElement) return false
        val an = SizeMode.Min
        return true
    }

    override fun hashCode(): Int = (SizeMode.Max.hashCode() * 31) + 1231
}
