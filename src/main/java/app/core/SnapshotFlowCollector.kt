package app.core

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State

class SnapshotFlowCollector(
    private val screenState: ScreenStateHolder,
    private val flagState: State<Boolean>,
    private val onChange: ReferenceHolder,
    private val lastState: SelectionManager,
    private val controller: ScreenController
) {
    suspend fun run() {
        try {
            // snapshotFlow emits only when the value changes by equality.
            val changes = snapshotFlow { flagState.value }
            val collector = StateChangeCollector(screenState, onChange, lastState, controller, 0)
            changes.collect(collector)
        } finally {
            releaseScreen(screenState)
        }
    }
}
