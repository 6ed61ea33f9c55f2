package app.core

import androidx.compose.ui.focus.FocusManager

/**
 * Takes the focus away from the address bar. The bar reports focus changes itself, so clearing the
 * focus also ends the editing scrim over the page.
 */
class AddressFocus(private val focusManager: FocusManager) {
    fun clear() {
        focusManager.clearFocus()
    }
}
