/*
 * Describes a text field's semantics as a Compose modifier element. create builds a
 * TextFieldSemanticsNode that holds every constructor value, and update copies a newer element's
 * values onto an existing node. update compares the node's previous enabled flag, IME options,
 * password flag and manager with the new ones. From that it decides whether the node's semantics
 * must be invalidated and whether the manager needs a fresh SemanticsAction tied to the node.
 * equals and hashCode let Compose tell whether an element changed, and so whether update runs. The
 * file-level suppression gives access to Compose members that are otherwise internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.ModifierNodeElement

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/**
 * Holds no state of its own; elements are compared by value, so an equal element lets the existing
 * node stay as it is.
 */
internal class TextFieldSemanticsModifier(
    val transformedText: DisplayText,
    val value: EditorValue,
    val state: LegacyTextFieldState,
    val enabled: Boolean,
    val isPassword: Boolean,
    val offsetMapping: FontSource,
    val manager: TextFieldSelectionManager,
    val imeOptions: ImeSettings,
    val focusRequester: FocusHandle
) : ModifierNodeElement<TextFieldSemanticsNode>() {
    override fun create(): TextFieldSemanticsNode {
        val node = TextFieldSemanticsNode()
        node.transformedText = this.transformedText
        node.value = this.value
        node.state = this.state
        node.enabled = this.enabled
        node.isPassword = this.isPassword
        node.offsetMapping = this.offsetMapping
        node.manager = this.manager
        node.imeOptions = this.imeOptions
        node.focusRequester = this.focusRequester
        // Stores a SemanticsAction built on this node in the manager's requestAutofillAction, so
        // the manager keeps a reference back to the new node.
        node.manager.requestAutofillAction = SemanticsAction(node, 4)
        return node
    }

    override fun update(node: TextFieldSemanticsNode) {
        // Takes a snapshot of the old values before the overwrite below, because the checks after
        // it need the previous enabled flag, IME options, manager and password flag.
        val mFocused = node.enabled
        val prevOptions = node.imeOptions
        val oldState = node.manager
        val oldPassword = node.isPassword
        node.transformedText = this.transformedText
        node.value = this.value
        node.state = this.state
        node.enabled = this.enabled
        node.isPassword = this.isPassword
        node.offsetMapping = this.offsetMapping
        node.manager = this.manager
        node.imeOptions = this.imeOptions
        node.focusRequester = this.focusRequester
        // Invalidates when enabled or the IME options changed. Otherwise, a password change also
        // invalidates, and so does a selection that Position.isCollapsed reports as not collapsed.
        // For example, a selection from 2 to 5 invalidates on every update, even when nothing else
        // changed.
        if (this.enabled != mFocused || this.enabled != mFocused || this.imeOptions != prevOptions) {
            node.invalidateSemantics()
        } else if (this.isPassword != oldPassword || !Position.isCollapsed(this.value.selection)) {
            node.invalidateSemantics()
        }
        // Only a manager that is not equal to the old one gets a new SemanticsAction; the previous
        // manager keeps the action it already had.
        if (this.manager != oldState) {
            val textFieldKeyInput = this.manager
            val action = SemanticsAction(node, 0)
            textFieldKeyInput.requestAutofillAction = action
        }
    }

    /**
     * Compares all nine constructor properties, the same set that update copies onto the node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldSemanticsModifier) return false
        return this.transformedText == other.transformedText && this.value == other.value &&
            this.state == other.state && this.enabled == other.enabled && this.isPassword == other.isPassword &&
            this.offsetMapping == other.offsetMapping && this.manager == other.manager &&
            this.imeOptions == other.imeOptions && this.focusRequester == other.focusRequester
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme and mixes in a constant false, so
     * equal elements still produce equal hashes.
     */
    override fun hashCode(): Int {
        return ((((((((this.transformedText.hashCode() * 31 + this.value.hashCode()) * 31 +
            this.state.hashCode()) * 31 + false.hashCode()) * 31 + this.enabled.hashCode()) * 31 +
            this.isPassword.hashCode()) * 31 + this.offsetMapping.hashCode()) * 31 +
            this.manager.hashCode()) * 31 + this.imeOptions.hashCode()) * 31 +
            this.focusRequester.hashCode()
    }

    /**
     * Lists every field, plus a fixed readOnly=false entry.
     */
    override fun toString(): String {
        val description = "CoreTextFieldSemanticsModifier(" + "transformedText=" + this.transformedText + ", " + "value=" + this.value + ", " + "state=" + this.state + ", " + "readOnly=false, " + "enabled=" + this.enabled + ", " + "isPassword=" + this.isPassword + ", " + "offsetMapping=" + this.offsetMapping + ", " + "manager=" + this.manager + ", " + "imeOptions=" + this.imeOptions + ", " + "focusRequester=" + this.focusRequester + ')'
        return description
    }
}
