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
