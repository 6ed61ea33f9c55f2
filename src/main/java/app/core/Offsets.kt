@file:JvmName("Offsets")

package app.core

import androidx.compose.ui.geometry.Offset

/*
 * Offset helpers for the Java code, which holds offsets as the packed long that Offset wraps: the
 * x float's bits in the high half and the y float's bits in the low half. Java can't call Offset's
 * constructor or its plus and times operators, whose names the value class mangles.
 */

/** The boxed Offset of a packed offset long. */
fun offsetOf(packed: Long): Offset? = Offset(xOf(packed), yOf(packed))

/** The packed sum of two packed offsets, added per axis. */
fun plusOffsets(first: Long, second: Long): Long = pack(xOf(first) + xOf(second), yOf(first) + yOf(second))

/** The packed difference of two packed offsets, [first] minus [second] per axis. */
fun minusOffsets(first: Long, second: Long): Long = pack(xOf(first) - xOf(second), yOf(first) - yOf(second))

/**
 * The packed offset [offset] moved by the packed IntOffset [intOffset] (x int in the high half, y
 * int in the low half), as Offset.plus(IntOffset) gives.
 */
fun plusIntOffset(offset: Long, intOffset: Long): Long =
    pack(xOf(offset) + (intOffset shr 32).toInt(), yOf(offset) + intOffset.toInt())

/** The packed offset [offset] with its x replaced by [x], as Offset.copy(x = x) gives. */
fun withOffsetX(offset: Long, x: Float): Long = pack(x, yOf(offset))

/** The packed offset [offset] with its y replaced by [y], as Offset.copy(y = y) gives. */
fun withOffsetY(offset: Long, y: Float): Long = pack(xOf(offset), y)

/** The packed offset [offset] with both axes multiplied by [factor]. */
fun scaleOffset(factor: Float, offset: Long): Long = pack(xOf(offset) * factor, yOf(offset) * factor)

/** The packed long of [offset], as the Java code holds it. */
fun packedOffset(offset: Offset): Long = pack(offset.x, offset.y)

private fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

private fun yOf(packed: Long): Float = Float.fromBits(packed.toInt())

private fun pack(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** The text Offset.toString gives for a packed offset, such as "Offset(1.0, 2.0)". */
fun describeOffset(packed: Long): String = offsetOf(packed).toString()
