@file:JvmName("IntSizes")

package app.core

import androidx.compose.ui.unit.IntSize

/**
 * The boxed IntSize of a packed size long (width in the high 32 bits, height in the low 32), for
 * the Java code, which can't call IntSize's constructor: the value class hides it.
 */
fun intSizeOf(packed: Long): IntSize? = IntSize((packed shr 32).toInt(), packed.toInt())

/** True when the two packed sizes hold the same width and height. */
@JvmName("areEqual")
fun areEqual(first: IntSize, second: IntSize): Boolean = first == second
