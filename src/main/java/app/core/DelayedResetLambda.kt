package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Unless the counter is zero, waits for the configured delay and then resets
 * the enabled and pressed states.
 */
class DelayedResetLambda(
    private val intState: MutableIntState,
    private val delayState: MutableLongState,
    private val enabledState: MutableState<Boolean>,
    private val pressedState: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // A zero counter skips the delay and leaves both states unchanged.
        if (intState.intValue == 0) {
            return
        }
        val longValue = delayState.longValue
        delay(longValue)
        // Both resets happen only after the delay has elapsed.
        enabledState.value = false
        pressedState.value = null
    }
}
