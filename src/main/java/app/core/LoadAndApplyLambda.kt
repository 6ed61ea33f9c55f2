package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the state update, waits for the boolean result of [BooleanSource.await]
 * and then launches the action that applies it.
 */
class LoadAndApplyLambda(
    private val scope: CoroutineScope,
    private val resultState: MutableState<Any?>,
    private val loadingState: MutableInteractionSource,
) {
    suspend operator fun invoke(source: PressGestureScope, timeout: Offset) {
        val timeoutMillis = timeout.packedValue
        // The update coroutine is launched before awaiting, so it runs while this call is
        // suspended on the source.
        scope.launch(block = StateUpdateCoroutine(resultState, timeoutMillis, loadingState))
        val booleanValue = source.tryAwaitRelease()
        // Launched only after await returns; if await throws, the apply action never starts.
        scope.launch(block = ApplyResultAction(resultState, booleanValue, loadingState))
    }
}
