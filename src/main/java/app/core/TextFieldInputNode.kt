@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Modifier node that registers itself as the active text input node while attached.
 */
internal class TextFieldInputNode(
    var inputSession: InputSessionManager,
    @JvmField
    var textState: LegacyTextFieldState,
    @JvmField
    var textStyle: TextFieldSelectionManager,
) : Modifier.Node(),
    GlobalPositionAwareModifierNode,
    CompositionLocalConsumerModifierNode,
    DelegatableNode {
    val layoutCoordinates: MutableState<LayoutCoordinates?> = mutableStateOf(null)

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Held in state so that readers observe each new position.
        layoutCoordinates.value = coordinates
    }

    override fun onAttach() {
        val session = inputSession
        // Only one node may be active at a time; attaching while another one is active fails.
        if (session.activeNode != null) {
            error("Expected textInputModifierNode to be null")
        }
        session.activeNode = this
    }

    override fun onDetach() {
        inputSession.detachNode(this)
    }
}
