package app.core
import androidx.compose.foundation.interaction.MutableInteractionSource

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the entry held in [valueState]: a held entry is first released through [sink],
 * then a new entry for [entryValue] is emitted and stored.
 */
class StateUpdateCoroutine(
    val valueState: MutableState<Any?>,
    val entryValue: Long,
    val sink: MutableInteractionSource?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val current = valueState.value as ActiveEntry?
        if (current != null) {
            val release = TypedDescriptor(current)
            sink?.emit(release)
            valueState.value = null
        }
        val entry = ActiveEntry(entryValue)
        sink?.emit(entry)
        valueState.value = entry
    }
}
