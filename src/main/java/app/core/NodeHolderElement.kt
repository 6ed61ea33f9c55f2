/*
 * This modifier element passes its key function to a MeasureBlockModifier node, both when it
 * creates the node and when it updates an existing one.
 */
package app.core

import kotlin.jvm.functions.Function3

internal class NodeHolderElement(
    val key: Function3<Any?, Any?, Any?, Any?>
) : ModifierNodeElement<MeasureBlockModifier>() {
    override fun create(): MeasureBlockModifier {
        return MeasureBlockModifier().apply {
            measureBlock = key
        }
    }

    override fun update(node: MeasureBlockModifier) {
        node.measureBlock = key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NodeHolderElement) {
            return false
        }
        // The keys are compared by identity, not by content, so each new lambda instance makes an
        // unequal element and the node is updated.
        return key === other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
