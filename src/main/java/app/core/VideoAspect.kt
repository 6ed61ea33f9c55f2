package app.core

import kotlin.Unit
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * Switches the player picture to [mode] at [zoom]: the mode and zoom states take the new values
 * and [onChange] is told (mode, zoom). [offset] is the picture's pan state, which the caller hands
 * over with the others.
 */
fun applyVideoAspect(
    onChange: (Any?, Any?) -> Unit,
    zoomState: MutableFloatState,
    modeState: MutableState<Any?>,
    offset: MutableState<Any?>,
    mode: AspectMode,
    zoom: Float,
) {
    modeState.value = mode
    zoomState.floatValue = zoom
    onChange(mode, zoom)
}

/** Stores [value] in the boolean [state]. */
fun storeBooleanFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
