package app.core
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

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
        val current = valueState.value as PressInteraction.Press?
        if (current != null) {
            val release = PressInteraction.Release(current)
            sink?.emit(release)
            valueState.value = null
        }
        val entry = PressInteraction.Press(Offset(entryValue))
        sink?.emit(entry)
        valueState.value = entry
    }
}
