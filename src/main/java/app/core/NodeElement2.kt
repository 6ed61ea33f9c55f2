/*
 * Describes a node that runs the first callback and an optional second one, creating a Zm node via
 * i() and refreshing an existing one via j(). j() swaps in the new callbacks. When the node's k0
 * flag is false, or the second callback switches between present and absent, j() also resets the
 * node through F0 on its o0 layer and then T0(false) followed by T0(true). Equality compares both
 * callbacks by identity.
 */
package app.core

import app.core.N00
import app.core.S00
import app.core.Zm
import app.core.bU
import kotlin.Unit

internal class NodeElement2(
    val first: () -> Unit,
    val second: (() -> Unit)?
) : S00() {
    override fun i(): N00 = Zm(first, second)

    override fun j(node: N00) {
        val clickNode = node as Zm
        clickNode.C0 = true
        val oldSecond = clickNode.B0
        var nullnessChanged = false
        // Only a switch between a null and a non-null second triggers I0 and bU.r; replacing one
        // non-null callback with another does not.
        if ((oldSecond == null) != (second == null)) {
            clickNode.I0()
            bU.r(clickNode)
            nullnessChanged = true
        }
        clickNode.B0 = second
        // read before S0 updates the node's state
        val reset = !clickNode.k0 || nullnessChanged
        clickNode.S0(null, null, true, true, null, first)

        if (reset) {
            val layer = clickNode.o0
            if (layer != null) {
                layer.F0()
            }
            clickNode.T0(false)
            clickNode.T0(true)
        }
    }

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other == null || (NodeElement2::class.java != other.javaClass)) return false
        val elem = other as NodeElement2
        return elem.first === first && elem.second === second
    }

    override fun hashCode() : Int {
        val result = (first.hashCode() + (1231 * 31 + 1231) * 29791) * 961
        return (result + (second?.hashCode() ?: 0)) * 961 + 1231
    }
}
