package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The player layer's rotation as [OrientationTracker] last cached it: -1 or 1 for the two
 * landscape sides. OrientationTracker refreshes it on every known reading of the sensor.
 */
@JvmField
var defaultIndex: Int = 0

/**
 * Whether [OrientationTracker] last saw the device in landscape; null until its first known
 * reading.
 */
@JvmField
var cachedFlag: Boolean? = null

/**
 * One section of the player's gesture help: [title] in bold over [body], whose lines each name a
 * gesture and what it does.
 */
@androidx.compose.runtime.Composable
fun helpSection(title: String, body: String) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text(title, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
        androidx.compose.material3.Text(body)
    }
}

/**
 * Closes the player on a back press outside fullscreen: a floating window still showing from a
 * handoff is removed ([keepService] false also stops the keep-alive service), then [onClose] runs.
 * [activity] is the host of the player layer; every caller passes false for [keepService].
 */
fun releaseHandoff(keepService: Boolean, context: android.content.Context, onClose: Function0<*>, activity: android.app.Activity) {
    if (PlayerFloatWindow.isShowing()) PlayerFloatWindow.hideOverlay(context, null, keepService)
    onClose.invoke()
}

/**
 * One choice among a row of chips in the player's option rows: [label] on a rounded chip, filled
 * with the accent colour when [selected] and with the plain chip colour otherwise; a tap runs
 * [onClick].
 */
@androidx.compose.runtime.Composable
fun ChipCell(label: String, selected: Boolean, onClick: () -> kotlin.Unit) {
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.Modifier
            .clip(androidx.compose.foundation.shape.RoundedCornerShape(8f.dp))
            .background(if (selected) LannoRoColors.accent else LannoRoColors.chipBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = 12f.dp, vertical = 6f.dp)
    ) {
        androidx.compose.material3.Text(
            text = label,
            color = if (selected) LannoRoColors.onAccent else LannoRoColors.chipText,
            style = androidx.compose.ui.text.TextStyle(fontSize = 12f.sp, fontFamily = AppFontFamily)
        )
    }
}

/**
 * Keeps the zoomed player picture covering the view after a pinch or pan step has written this
 * scale and [offset] (a state of Offset): at a scale of 1 or less the picture sits centred, so
 * the offset goes back to zero; above 1 each axis of the offset is held within half of the extra
 * width or height the zoom gives a view of [size] (a state of IntSize), so no edge of the picture
 * moves inside the view. For example, a 1000 px wide view at scale 2 lets x range from -500 to
 * 500. The two states are taken as plain states because the gesture code that passes them
 * declares them loosely.
 */
fun androidx.compose.runtime.MutableFloatState.applyFloatOffsets(
    offset: androidx.compose.runtime.MutableState<*>,
    size: androidx.compose.runtime.MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    val offsetState = offset as androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Offset>
    val zoom = floatValue
    if (zoom <= 1f) {
        offsetState.value = androidx.compose.ui.geometry.Offset.Zero
        return
    }
    val viewSize = size.value as androidx.compose.ui.unit.IntSize
    val maxX = viewSize.width * (zoom - 1f) / 2f
    val maxY = viewSize.height * (zoom - 1f) / 2f
    offsetState.value = androidx.compose.ui.geometry.Offset(
        offsetState.value.x.coerceIn(-maxX, maxX),
        offsetState.value.y.coerceIn(-maxY, maxY),
    )
}

/** Stores [value] in the boolean state [state] (TaskRunner kind 7 clears a flag through this). */
fun storeBooleanState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * App code reads cornerShapeSmall only so that this file's facade is initialised before it goes
 * on; no code uses its value, which stays null.
 */
@JvmField
var cornerShapeSmall: ScopeAction2? = null
