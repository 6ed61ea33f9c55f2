package app.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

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
