@file:JvmName("ShapeOutlines")

package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Creates the outline of [shape] for a packed [size] (width and height float bits in the high and
 * low 32 bits). Java can't call Shape.createOutline, whose name the Size value class mangles.
 */
@JvmName("createOutline")
fun createOutline(shape: Shape, size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    shape.createOutline(
        Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
        layoutDirection,
        density,
    )
