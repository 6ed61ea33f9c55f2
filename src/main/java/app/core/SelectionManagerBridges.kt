@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import java.lang.reflect.Method

/**
 * Private steps of foundation's TextFieldSelectionManager that copied library code calls one by
 * one (its exitSelectionMode runs the two together). The library gives no public or internal way
 * to either step alone, so each method is looked up once by reflection, on first use.
 */
internal object SelectionManagerBridges {
    private val updateFloatingToolbarMethod: Method by lazy {
        TextFieldSelectionManager::class.java
            .getDeclaredMethod("updateFloatingToolbar", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
    }

    private val setHandleStateMethod: Method by lazy {
        TextFieldSelectionManager::class.java
            .getDeclaredMethod("setHandleState", HandleState::class.java)
            .apply { isAccessible = true }
    }

    /** Shows the selection's floating toolbar when [show] is true and hides it otherwise. */
    @JvmStatic
    fun updateFloatingToolbar(manager: TextFieldSelectionManager, show: Boolean) {
        updateFloatingToolbarMethod.invoke(manager, show)
    }

    /** Sets which selection handles the text field's state shows. */
    @JvmStatic
    fun setHandleState(manager: TextFieldSelectionManager, handleState: HandleState) {
        setHandleStateMethod.invoke(manager, handleState)
    }
}
