@file:JvmName("SolidColors")

package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A solid brush of the packed Color value [color], as the Java code holds colors. Java can't call
 * SolidColor's constructor, which takes the Color value class.
 */
@JvmName("solidColor")
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))
