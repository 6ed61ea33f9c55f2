@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Modifier node that registers itself as the active text input node while attached.
 */
internal class TextFieldInputNode(
    var inputSession: InputSessionManager,
    var textState: LegacyTextFieldState,
    var textStyle: TextFieldSelectionManager,
) : ModifierNode(),
    LayoutAware,
    FocusAware,
    AttachAware {
    val layoutCoordinates: MutableState<LayoutCoordinates?> = mutableStateOf(null)

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Held in state so that readers observe each new position.
        layoutCoordinates.value = coordinates
    }

    override fun onAttach() {
        val session = inputSession
        // Only one node is expected to be active at a time. An existing node is reported but still
        // replaced by this one.
        if (session.activeNode != null) {
            Logger2.reportError("Expected textInputModifierNode to be null")
        }
        session.activeNode = this
    }

    override fun onDetach() {
        inputSession.detachNode(this)
    }
}
