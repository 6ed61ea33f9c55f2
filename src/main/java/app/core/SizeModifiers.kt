package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size modifiers for Java composables, with sizes as plain dp floats: Java can't call the library's
 * size and width, whose names the Dp value class mangles.
 */
object SizeModifiers {
    /** Modifier.fillMaxWidth(): the element takes the whole width offered. */
    @JvmField
    val FILL_WIDTH: Modifier = Modifier.fillMaxWidth()

    /** [modifier] with a fixed width and height of [size] dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** [modifier] with a fixed width of [width] dp. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** [modifier] taking [fraction] of the width offered. */
    @JvmStatic
    fun fillFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** [modifier] taking [fraction] of the width offered, as Modifier.fillMaxWidth does. */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** [modifier] with a fixed height of [height] dp. */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * [modifier] with its height kept between [min] and [max] dp, as Modifier.heightIn does. Bit 0
     * of [defaults] leaves the minimum unspecified and bit 1 the maximum, as the library's default
     * arguments do.
     */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = modifier.heightIn(
        if (defaults and 1 != 0) Dp.Unspecified else min.dp,
        if (defaults and 2 != 0) Dp.Unspecified else max.dp,
    )

    /**
     * [modifier] with its width kept between [min] and [max] dp, as Modifier.widthIn does. Bit 0
     * of [defaults] leaves the minimum unspecified and bit 1 the maximum, as the library's default
     * arguments do.
     */
    @JvmStatic
    fun widthInDefault(modifier: Modifier, min: Int, max: Float, defaults: Int): Modifier = modifier.widthIn(
        if (defaults and 1 != 0) Dp.Unspecified else min.dp,
        if (defaults and 2 != 0) Dp.Unspecified else max.dp,
    )
}
