package app.core

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The material3 Icon for Java composables, which can't call Icon itself: the Color value class of
 * its tint mangles its name. The parameters are Icon's, in its order, with the tint as a packed
 * colour long, so the Compose compiler gives this the same change and default flags.
 */
object IconView {
    /** Draws [imageVector] tinted with [tint]; [contentDescription] is what accessibility reads. */
    @JvmStatic
    @Composable
    fun render(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) {
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }
}
