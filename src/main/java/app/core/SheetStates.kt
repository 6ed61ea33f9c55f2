@file:OptIn(ExperimentalMaterial3Api::class)

package app.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/**
 * Bridge for material3's SheetState constructor in the form the app's bottom sheets build it
 * (ActionRunner kind 17, the state that rememberModalBottomSheetState keeps): the sheet may stop
 * half way and may be hidden, so skipPartiallyExpanded and skipHiddenState are both false: the
 * sheet's anchors (SwitchFunction2 kind 7) always include Hidden and add PartiallyExpanded for any
 * sheet taller than half the height, with no skip flag consulted.
 */
fun SheetState(
    positionalThreshold: () -> Float,
    velocityThreshold: () -> Float,
    initialValue: SheetValue,
    confirmValueChange: (SheetValue) -> Boolean,
): SheetState = SheetState(false, positionalThreshold, velocityThreshold, initialValue, confirmValueChange, false)
