/*
 * Modifier element that creates a StateNode from an anchor, scope and config, and on update copies
 * those three onto the existing node. Update first records the node's old config, view and player.
 * While the node is attached, any change among them makes it recreate. Every update ends with a
 * refresh. Equality is by identity only, so Compose treats each new element as different and calls
 * update on every recomposition.
 */
package app.core

import androidx.compose.ui.node.ModifierNodeElement

class StateNodeElement(
    val anchor: NodeKey,
    val scope: NodeScope,
    val config: NodeConfig,
) : ModifierNodeElement<StateNode>() {
    override fun create() = StateNode(anchor, scope, config)

    // Only the very same instance counts as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return false
    }

    override fun hashCode(): Int {
        val i = anchor.hashCode() * 961
        val i1 = Hashes.combine(
            Float.NaN,
            (9205357638345293824L.toInt() + ((Float.NaN.toBits() + i) * 31 + 1231) * 31) * 31,
            31
        )
        val i2 = ((Float.NaN.toBits() + i1) * 31 + 1231) * 31
        val i3 = (scope.hashCode() + i2) * 31
        return config.hashCode() + i3
    }

    override fun update(node: StateNode) {
        val oldConfig = node.config
        val oldRegion = node.view
        val oldWriter = node.player

        node.anchor = anchor
        node.scope = scope
        node.config = config

        val newRegion = NodeSupport.requireView(node)
        val newWriter = NodeChecks.requireLayout(node).player
        if (node.attached != null) {
            val platform = StateDefaults.platform
            val shouldObserve = (!Float.NaN.isNaN() || !Float.NaN.isNaN()) && !config.canUpdate() ||
                !Floats.same(Float.NaN, Float.NaN) || !Floats.same(Float.NaN, Float.NaN) ||
                config != oldConfig || newRegion != oldRegion || newWriter != oldWriter

            if (shouldObserve) node.recreate()
        }

        node.refresh()
    }
}
