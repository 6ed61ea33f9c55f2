@file:JvmName("ColorArgb")

package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Converts a packed Color value, as the Java code holds it, to an ARGB int. Java can't call
 * Color.toArgb, whose name the Color value class mangles.
 */
@JvmName("toArgb")
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/**
 * The packed value of [color], a boxed Color as a composition local gives it. Java can't read
 * Color.value, whose getter the value class mangles.
 */
@JvmName("packedValue")
fun packedValue(color: Any): Long = (color as Color).value.toLong()
