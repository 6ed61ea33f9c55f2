/*
 * Suspending block that auto-hides on-screen controls. It returns at once while any of the six
 * visibility flags is true. It moves FULL mode, when not expanded, to HIDDEN after 3.5 seconds,
 * and moves CENTER_ONLY to HIDDEN after one second. Hiding writes HIDDEN to state.profile and
 * copies it into the mode state.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import kotlin.Unit

class AutoHideCoroutine(
    private val state: ViewStateHolder,
    private val controlsVisible: MutableState<Any?>,
    private val menuVisible: MutableState<Any?>,
    private val dialogVisible: MutableState<Any?>,
    private val searchVisible: MutableState<Any?>,
    private val toolbarVisible: MutableState<Any?>,
    private val keyboardVisible: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val modeState = state.mode as MutableState<Any?>
        val lastModeState = state.expanded
        val style = cornerShapeSmall
        if (controlsVisible.value as Boolean || menuVisible.value as Boolean || dialogVisible.value as Boolean || searchVisible.value as Boolean || toolbarVisible.value as Boolean || keyboardVisible.value as Boolean) return
        // Any mode other than FULL or CENTER_ONLY, or FULL while expanded, ends here without
        // hiding.
        if (state.currentMode != ControlsModeEnum.FULL || lastModeState.value as Boolean) {
            if (state.currentMode != ControlsModeEnum.CENTER_ONLY) return
            delay(1_000L)
            finish(modeState)
            return
        }
        delay(3_500L)
        // Checked again after the wait, so a mode change or expansion during it cancels the hide.
        if (state.currentMode == ControlsModeEnum.FULL && !(lastModeState.value as Boolean)) {
            state.profile = ControlsModeEnum.HIDDEN
            modeState.value = (state.profile)
        }
    }

    private fun finish(modeState: MutableState<Any?>) {
        if (state.currentMode == ControlsModeEnum.CENTER_ONLY) {
            state.profile = ControlsModeEnum.HIDDEN
            modeState.value = (state.profile)
        }
    }
}
