@file:JvmName("ImageVectorPaths")

package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Adds one filled icon path to [builder], as the icon code in this package does for every glyph:
 * non-zero fill rule, full fill alpha and no stroke. Java can't call the builder's own addPath,
 * whose name the value-class parameters mangle, so the icons go through this function.
 */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(
        pathData = pathData,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = fill,
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
    )

/**
 * An icon builder named [name] of [defaultWidth] by [defaultHeight] dp over a viewport of
 * [viewportWidth] by [viewportHeight], with the library's default tint (none) and tint blend mode.
 * Java can't call the builder's constructor, whose Dp and Color parameters the value classes
 * mangle.
 */
fun builder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    autoMirror: Boolean,
): ImageVector.Builder =
    ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        autoMirror = autoMirror,
    )
