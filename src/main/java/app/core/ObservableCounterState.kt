/*
 * Holds a CounterState seeded with the initial count in Compose state, so replacing the value
 * notifies its readers.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** 以可观察 state 持有 CounterState。 */
class ObservableCounterState(initial: Int) : StateHolder {
    val state: MutableState<CounterState> = mutableStateOf(CounterState(initial))
}
