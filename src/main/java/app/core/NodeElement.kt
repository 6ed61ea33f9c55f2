/*
 * Describes a Compose modifier node for an enter/exit Transition. create builds an AnimatedNode
 * from the seven constructor values, and update copies the same seven onto an existing node so
 * Compose can reuse it. equals tells Compose whether a new element differs from the old one and
 * update is needed.
 */
package app.core
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import kotlin.Unit

/** 修饰符元素：创建 AnimatedNode，并把参数写回已有节点 */
internal class NodeElement(
    val owner: Transition<EnterExitState>,
    val start: ScopedStateHolder<EnterExitState>?,
    val end: ScopedStateHolder<EnterExitState>?,
    val spacingArr: AnimationSpecHolder,
    val boundsChangeCallback: InterpolatorHolder,
    val isEnabled: () -> Unit,
    val modifier: ModifierHolder,
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        return AnimatedNode(owner, start, end, spacingArr, boundsChangeCallback, isEnabled, modifier)
    }

    override fun equals(other: Any?): Boolean {
        // The isEnabled callback is compared by identity. A new lambda instance, even one with the
        // same body, therefore counts as a change and triggers update.
        return other is NodeElement &&
               other.owner == owner &&
               other.start == start &&
               other.end == end &&
               other.spacingArr == spacingArr &&
               other.boundsChangeCallback == boundsChangeCallback &&
               other.isEnabled === isEnabled &&
               other.modifier == modifier
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result + spacingArr.value.hashCode()
        result = 31 * result + boundsChangeCallback.value.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + modifier.hashCode()
        return result
    }

    /**
     * The cast relies on the node having come from create. Every field is overwritten, so after
     * update the node matches this element.
     */
    override fun update(node: Modifier.Node) {
        val n = node as AnimatedNode
        n.owner = owner
        n.start = start
        n.end = end
        n.spacingArr = spacingArr
        n.boundsChangeCallback = boundsChangeCallback
        n.isEnabled = isEnabled
        n.modifier = modifier
    }
}
