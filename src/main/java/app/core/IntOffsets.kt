@file:JvmName("IntOffsets")

package app.core

import androidx.compose.ui.unit.IntOffset

/**
 * Adds two packed IntOffsets (x in the high 32 bits, y in the low 32 bits) through IntOffset.plus
 * and returns the packed sum. Java can't call IntOffset.plus, whose name the value class mangles.
 */
@JvmName("plusIntOffsets")
fun plusIntOffsets(first: Long, second: Long): Long =
    (unpack(first) + unpack(second)).let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xFFFFFFFFL) }

private fun unpack(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
