package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * Ends the press that [pressState] holds, launched by [LoadAndApplyLambda] once the gesture is
 * over: a press that was released emits a release, any other end emits a cancel, and the state is
 * cleared. With no press held nothing is emitted.
 */
class ApplyResultAction(
    private val pressState: MutableState<Any?>,
    private val released: Boolean,
    private val interactionSource: MutableInteractionSource?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val press = pressState.value as PressInteraction.Press? ?: return
        val end = if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
        interactionSource?.emit(end)
        pressState.value = null
    }
}
