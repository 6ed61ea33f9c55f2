@file:JvmName("FocusTargets")

package app.core

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode

/*
 * Focus target helper for the Java code, which can't call the FocusTargetModifierNode factory:
 * its name is mangled for the Focusability value class parameter.
 */

/** A focus target node with the default focusability that reports each change to [onFocusChange]. */
fun focusTarget(onFocusChange: (previous: FocusState, current: FocusState) -> kotlin.Unit): FocusTargetModifierNode =
    FocusTargetModifierNode(onFocusChange = onFocusChange)
