package app.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Constraints

/**
 * Places one child of a box ([BoxMeasurePolicy]) inside the box's final [boxWidth] x [boxHeight]:
 * [alignment] positions the child's measured size within the box for [layoutDirection].
 * [measurable] is the child the placeable was measured from.
 */
fun drawItem(
    scope: Placeable.PlacementScope,
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) {
    val position = alignment.align(
        IntSize(placeable.width, placeable.height),
        IntSize(boxWidth, boxHeight),
        layoutDirection,
    )
    with(scope) { placeable.place(position) }
}

/**
 * Where [alignment] puts content of the packed [size] inside the packed [space] for
 * [layoutDirection], as Alignment.align does; both sizes pack the width in the high 32 bits and the
 * height in the low 32, and the position comes back packed the same way (x high, y low). Java
 * calls this because it can't pass the IntSize values Alignment.align takes.
 */
fun alignPacked(alignment: Alignment, size: Long, space: Long, layoutDirection: LayoutDirection): Long {
    val position = alignment.align(
        IntSize((size shr 32).toInt(), size.toInt()),
        IntSize((space shr 32).toInt(), space.toInt()),
        layoutDirection,
    )
    return (position.x.toLong() shl 32) or (position.y.toLong() and 0xffffffffL)
}

/**
 * The placement block of a layout that reports the full [constraints] maximum as its size: it
 * places [placeable] centred in the maximum width and height. For example, max width 100 and width
 * 40 give x 30; integer division drops the odd pixel.
 */
@JvmName("centreInConstraints")
fun centreInConstraints(placeable: Placeable, constraints: Constraints): (Placeable.PlacementScope) -> kotlin.Unit = { scope ->
    scope.run {
        placeable.place(
            (constraints.maxWidth - placeable.width) / 2,
            (constraints.maxHeight - placeable.height) / 2,
        )
    }
}
