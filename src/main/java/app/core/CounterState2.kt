package app.core

import androidx.compose.runtime.mutableStateOf

/** Holds a snapshot state that starts at zero. */
class CounterState2 {
    /**
     * Writing state.value notifies Compose readers; each instance starts from its own
     * IntPair2(0L).
     */
    val state = mutableStateOf(IntPair2(0L))
}
