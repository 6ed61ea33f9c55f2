@file:JvmName("DensityConversions")

package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/*
 * Density conversions for the Java code. Java can't call Density's own toDp and roundToPx, whose
 * names the Dp value class mangles, so each one is offered here with the dp value as a plain float.
 */

/** Converts [px] pixels to dp under [density]: 10 px at density 2 is 5 dp. */
@JvmName("toDp")
fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

/** Converts [dp] to whole pixels under [density], rounded; an infinite result gives Integer.MAX_VALUE. */
@JvmName("roundToPx")
fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
