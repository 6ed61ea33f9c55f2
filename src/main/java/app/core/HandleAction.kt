@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.isSpecified

/**
 * Whether a text selection handle's icon shows (the remembered visibility of
 * SelectionHandleLambda, foundation's SelectionHandle body): true while [offsetProvider] gives a
 * specified position. [kind] is the case the body passes (0 inside the touch-target row, 1 on the
 * handle's own modifier); both read the position the same way. Java can't read the position
 * itself, whose getter the Offset value class mangles.
 */
class HandleAction(private val offsetProvider: OffsetProvider, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = offsetProvider.provide().isSpecified
}
