package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Library calls the Java composables make whose JVM names the Color, Dp and StrokeCap value
 * classes mangle, so Java can't call them itself. Each one does the same through the library's
 * public Kotlin API; colours go in and out as packed Color values, sizes as dp floats.
 */
object UiBridges {

    /**
     * Material 3 Icon of [imageVector], tinted with the packed colour [tint]; without a tint it
     * takes the content colour around it, as the library's Icon does.
     */
    @JvmStatic
    @Composable
    fun icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }

    /**
     * Material 3 indeterminate circular progress indicator. [strokeCap] is 0 for a butt, 1 for a
     * round and 2 for a square cap. The served library draws the indeterminate indicator with no
     * gap, so [gapSize] has nothing to set.
     */
    @JvmStatic
    @Composable
    fun circular(
        modifier: Modifier = Modifier,
        color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
        strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
        trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
        strokeCap: Int = 2,
        @Suppress("UNUSED_PARAMETER") gapSize: Float = 0f,
    ) {
        val cap = when (strokeCap) {
            0 -> StrokeCap.Butt
            1 -> StrokeCap.Round
            else -> StrokeCap.Square
        }
        CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()), cap)
    }

    /** The colour scheme's secondary text colour (onSurfaceVariant), packed. */
    @JvmStatic
    fun secondaryText(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    /** Places a column's children [space] dp apart, from the top. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** A lazy grid item span of [span] cells, boxed as the span lambdas return it. */
    @JvmStatic
    fun gridItemSpan(span: Int): Any = GridItemSpan(span)
}
