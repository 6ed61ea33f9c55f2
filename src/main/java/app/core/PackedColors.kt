@file:JvmName("PackedColors")

package app.core

import androidx.compose.ui.graphics.Color

/**
 * Color values for Java callers, which can't box, unbox or read the library's Color constants
 * themselves because the Color value class mangles those names. Colours go in and out as packed
 * Color values.
 */

/** The packed colour [packed] boxed as a Color, e.g. to provide it through a composition local. */
fun boxColor(packed: Long): Any = Color(packed.toULong())

/** The packed value of the boxed Color [color]. */
fun packedColor(color: Any): Long = (color as Color).value.toLong()
