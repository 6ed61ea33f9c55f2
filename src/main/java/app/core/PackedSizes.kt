@file:JvmName("PackedSizes")

package app.core

import androidx.compose.ui.geometry.Size

/**
 * Boxes a packed Size (width and height float bits in the high and low 32 bits) as the Size value
 * class. Java can't call the Size constructor, which the value class hides.
 */
@JvmName("sizeFromPacked")
fun sizeFromPacked(packed: Long): Size? = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
