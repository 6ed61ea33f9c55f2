@file:JvmName("DrawScopeValues")

package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/*
 * DrawScope's size and dp conversion for the Java drawing code. Java can't call them in their
 * Kotlin form, whose names the Size and Dp value classes mangle.
 */

/** The size of the area [scope] draws in; Java receives it as the packed long. */
@JvmName("sizeOf")
fun sizeOf(scope: DrawScope): Size = scope.size

/** Converts [dp] to pixels under the density of [scope]. */
@JvmName("toPx")
fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

/**
 * Draws a line from [start] to [end] in [color] with [strokeWidth] and [cap], the other
 * parameters at their defaults; Java passes the colour, offsets and cap as their packed values.
 */
@JvmName("drawLine")
fun drawLine(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap) =
    scope.drawLine(color, start, end, strokeWidth, cap)
