@file:JvmName("ModifierBridges")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import kotlin.Unit

/**
 * Fills the area behind [modifier]'s content with the packed Color value [color], clipped to
 * [shape]. Java can't call the library's background, whose name the Color value class mangles.
 */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/**
 * Makes [modifier]'s element react to clicks with [onClick] while [enabled], with
 * [onClickLabel] as the accessibility label and no role. Java can't call the library's
 * clickable, whose name the Role value class mangles.
 */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> kotlin.Unit): Modifier =
    modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, role = null, onClick = onClick)

/**
 * Pads [modifier]'s content by [horizontal] dp on the left and right and [vertical] dp at the top
 * and bottom. Java can't call the library's padding, whose name the Dp value class mangles.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/**
 * The library's default-argument form of [padding]: bit 1 of [defaults] leaves the left and right
 * unpadded and bit 2 the top and bottom, whatever [horizontal] and [vertical] say.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    padding(
        modifier,
        if (defaults and 1 != 0) 0f else horizontal,
        if (defaults and 2 != 0) 0f else vertical,
    )

/**
 * Pads [modifier]'s content by [start], [top], [end] and [bottom] dp; the library's
 * default-argument form, where bits 1, 2, 4 and 8 of [defaults] leave start, top, end and bottom
 * unpadded whatever their values say.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        start = (if (defaults and 1 != 0) 0f else start).dp,
        top = (if (defaults and 2 != 0) 0f else top).dp,
        end = (if (defaults and 4 != 0) 0f else end).dp,
        bottom = (if (defaults and 8 != 0) 0f else bottom).dp,
    )

/** Pads all four sides of [modifier]'s content by [all] dp. */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Sets [modifier]'s preferred width to [width] dp. */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** Sets [modifier]'s preferred height to [height] dp. */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Sets [modifier]'s preferred width and height both to [size] dp. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Bounds [modifier]'s width to [minWidth]..[maxWidth] dp; the height stays unbounded. */
fun sizeInWidth(modifier: Modifier, minWidth: Float, maxWidth: Float): Modifier =
    modifier.sizeIn(minWidth = minWidth.dp, maxWidth = maxWidth.dp)

/**
 * Holds [modifier]'s size to [minWidth]..[maxWidth] by [minHeight]..[maxHeight] dp whatever the
 * incoming constraints say; the library's default-argument form of requiredSizeIn, where bits 1,
 * 2, 4 and 8 of [defaults] leave minWidth, minHeight, maxWidth and maxHeight unspecified whatever
 * their values say. Java can't call the library's, whose name the Dp value class mangles.
 */
fun requiredSizeIn(
    modifier: Modifier,
    minWidth: Float,
    minHeight: Float,
    maxWidth: Float,
    maxHeight: Float,
    defaults: Int,
): Modifier =
    modifier.requiredSizeIn(
        minWidth = if (defaults and 1 != 0) Dp.Unspecified else minWidth.dp,
        minHeight = if (defaults and 2 != 0) Dp.Unspecified else minHeight.dp,
        maxWidth = if (defaults and 4 != 0) Dp.Unspecified else maxWidth.dp,
        maxHeight = if (defaults and 8 != 0) Dp.Unspecified else maxHeight.dp,
    )
