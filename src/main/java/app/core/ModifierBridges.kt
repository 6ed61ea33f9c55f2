@file:JvmName("ModifierBridges")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
