@file:JvmName("OffsetRounding")

package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

/**
 * Rounds a packed Offset (x and y float bits in the high and low 32 bits) to a packed IntOffset,
 * each coordinate to the nearest whole number. Java can't call Offset.round, whose name the value
 * class mangles.
 */
@JvmName("round")
fun round(offset: Long): Long = Offset(
    Float.fromBits((offset shr 32).toInt()),
    Float.fromBits(offset.toInt()),
).round().let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xFFFFFFFFL) }
