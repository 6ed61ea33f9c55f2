@file:JvmName("SolidColors")

package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A solid brush of the packed Color value [color], as the Java code holds colors. Java can't call
 * SolidColor's constructor, which takes the Color value class.
 */
@JvmName("solidColor")
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/**
 * The packed Color value of [brush], which must be a [SolidColor]; Java can't call SolidColor's
 * value getter, which returns the Color value class.
 */
@JvmName("colorValue")
fun colorValue(brush: Brush): Long = (brush as SolidColor).value.value.toLong()
