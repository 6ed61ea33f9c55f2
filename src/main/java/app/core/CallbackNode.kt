@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.requireView
import androidx.compose.ui.unit.IntSize
import kotlin.Unit

/**
 * The node of [CallbackElement] (Compose foundation's handwriting detector, whose own node is
 * file-private): it watches pointer input for a stylus moving past the handwriting slop, through
 * foundation's stylus-handwriting node, and then runs [callback] and asks the input method manager
 * of the node's view to get ready for handwriting delegated to another editor.
 */
class CallbackNode(var callback: () -> Unit) : DelegatingNode(), PointerInputModifierNode {
    private val composeImm by lazy(LazyThreadSafetyMode.NONE) { ComposeInputMethodManager(requireView()) }

    private val pointerInputNode = delegate(
        StylusHandwritingNode {
            callback()
            composeImm.prepareStylusHandwritingDelegation()
        }
    )

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        pointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        pointerInputNode.onCancelPointerInput()
    }

    override val touchBoundsExpansion
        get() = pointerInputNode.touchBoundsExpansion
}
