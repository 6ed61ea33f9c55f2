@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pointer handler of a text field's tap-and-press gesture (foundation's
 * tapPressTextFieldModifier, the last branch of ContentLambda2); kind 3 is that handler and the
 * only kind built. A press emits a PressInteraction.Press to [interactionSource] and keeps it in
 * [pressedInteraction]; the release that ends it emits a Release, and a press that ends any other
 * way emits a Cancel. A tap calls the onTap that [onTapState] holds at that moment with the tap
 * position.
 */
class PointerInputHandler2(
    private val scope: CoroutineScope,
    private val pressedInteraction: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource?,
    private val onTapState: State<*>,
    val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapAndPress(
            onPress = { position ->
                scope.launch {
                    // A press whose end was never reported is cancelled before the new one starts.
                    (pressedInteraction.value as PressInteraction.Press?)?.let { oldValue ->
                        interactionSource?.emit(PressInteraction.Cancel(oldValue))
                        pressedInteraction.value = null
                    }
                    val interaction = PressInteraction.Press(position)
                    interactionSource?.emit(interaction)
                    pressedInteraction.value = interaction
                }
                val success = tryAwaitRelease()
                scope.launch {
                    (pressedInteraction.value as PressInteraction.Press?)?.let { oldValue ->
                        val interaction =
                            if (success) PressInteraction.Release(oldValue) else PressInteraction.Cancel(oldValue)
                        interactionSource?.emit(interaction)
                        pressedInteraction.value = null
                    }
                }
            },
            onTap = { position ->
                @Suppress("UNCHECKED_CAST")
                (onTapState.value as (Offset) -> Unit).invoke(position)
            },
        )
    }
}

/**
 * Modifier.pointerInput(key1, key2, handler) in the default-argument form of its element: bit 1
 * of [defaults] leaves the second key at its default, null, and bit 2 the key array, which this
 * form never takes. A key that differs from the last composition restarts the handler.
 */
fun PointerModifier(key1: Any?, key2: Any?, handler: PointerInputEventHandler, defaults: Int): Modifier =
    SuspendPointerInputElement(key1, if (defaults and 2 != 0) null else key2, null, handler)
