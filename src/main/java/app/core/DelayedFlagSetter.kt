/*
 * Suspends for 300 ms and then sets the shared flag to true; if the coroutine is cancelled during
 * the delay, the flag stays unchanged.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 300ms 后把标志置为 true。 */
class DelayedFlagSetter(private val flag: MutableState<Boolean>) {
    suspend fun run() {
        delay(300L)
        flag.value = true
    }
}
