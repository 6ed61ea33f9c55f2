/*
 * When the enabled flag is true, waits 120 ms and then dismisses the holder's current value.
 * runCatching swallows any failure from the cast or the dismissal.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import kotlin.Unit

class DelayedDismissCoroutine(
    private val enabled: MutableState<Any?>,
    private val holder: ValueHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (!(enabled.value as Boolean)) return
        delay(120L)
        runCatching { Dismissible.dismissCurrentValue(holder.value as Dismissible) }
    }
}
