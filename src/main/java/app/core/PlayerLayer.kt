package app.core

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
