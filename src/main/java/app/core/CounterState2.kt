package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

/** Holds a snapshot state that starts at zero. */
class CounterState2 {
    /**
     * Writing state.value notifies Compose readers; each instance starts from its own
     * IntSize.Zero.
     */
    val state = mutableStateOf(IntSize.Zero)
}
