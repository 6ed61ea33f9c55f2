package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding modifiers for Java composables, with paddings as plain dp floats: Java can't call the
 * library's padding, whose name the Dp value class mangles.
 */
object PaddingModifiers {
    /**
     * [modifier] padded by [start], [top], [end] and [bottom] dp. A set bit of [defaultMask] (1
     * start, 2 top, 4 end, 8 bottom) leaves that side at the default, no padding.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaultMask: Int): Modifier =
        modifier.padding(
            start = if (defaultMask and 1 == 0) start.dp else 0.dp,
            top = if (defaultMask and 2 == 0) top.dp else 0.dp,
            end = if (defaultMask and 4 == 0) end.dp else 0.dp,
            bottom = if (defaultMask and 8 == 0) bottom.dp else 0.dp,
        )

    /** [modifier] padded by [horizontal] dp at the start and end and [vertical] dp at the top and bottom. */
    @JvmStatic
    fun paddingPair(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
