/*
 * Collects changes of a boolean snapshot state into a StateChangeCollector built from the text
 * field state, the selection manager and the screen controller. It releases the screen state
 * however collection ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State

internal class SnapshotFlowCollector(
    private val screenState: LegacyTextFieldState,
    private val flagState: State<Boolean>,
    private val onChange: ReferenceHolder,
    private val lastState: TextFieldSelectionManager,
    private val controller: ScreenController
) {
    suspend fun run() {
        try {
            val changes = snapshotFlow { flagState.value }
            val collector = StateChangeCollector(screenState, onChange, lastState, controller, 0)
            // A snapshotFlow never completes by itself, so this call returns only through
            // cancellation or an exception.
            changes.collect(collector)
        } finally {
            // Because the release is in finally, it runs on cancellation as well.
            releaseScreen(screenState)
        }
    }
}
