@file:JvmName("OffsetRounding")

package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.IntOffset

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

/**
 * Boxes a packed IntOffset (x in the high 32 bits, y in the low 32 bits) as an IntOffset object,
 * the form a lambda returning IntOffset gives to its caller. Java can't build one itself, because
 * the value class keeps its packed constructor internal.
 */
@JvmName("boxIntOffset")
fun boxIntOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())

/**
 * Adds two packed IntOffsets (x in the high 32 bits, y in the low 32 bits) through IntOffset.plus
 * and returns the packed sum. Java can't call IntOffset.plus, whose name the value class mangles.
 */
fun plusIntOffsets(first: Long, second: Long): Long =
    (IntOffset((first shr 32).toInt(), first.toInt()) + IntOffset((second shr 32).toInt(), second.toInt()))
        .let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xFFFFFFFFL) }
