package app.core

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain

/**
 * The layout node of [AlignmentElement]: it makes its content exactly as wide as the content's own
 * intrinsic width, the minimum one for [IntrinsicSize.Min] and the maximum one for
 * [IntrinsicSize.Max], measured against the incoming maximum height (Modifier.width(IntrinsicSize)).
 * With [enforce] that fixed width is kept within the constraints from the parent; without it the
 * fixed width replaces them. Heights pass through unchanged.
 */
class AlignmentNode : Modifier.Node(), LayoutModifierNode {
    var alignment: IntrinsicSize = IntrinsicSize.Max
    var enforce: Boolean = true

    /** The content's intrinsic width for [alignment] at [height]. */
    private fun IntrinsicMeasurable.intrinsicWidth(height: Int): Int =
        if (alignment == IntrinsicSize.Min) minIntrinsicWidth(height) else maxIntrinsicWidth(height)

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val width = measurable.intrinsicWidth(constraints.maxHeight).coerceAtLeast(0)
        val content = Constraints.fixedWidth(width)
        val placeable = measurable.measure(if (enforce) constraints.constrain(content) else content)
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        measurable.intrinsicWidth(height)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int =
        measurable.intrinsicWidth(height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        measurable.minIntrinsicHeight(width)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int =
        measurable.maxIntrinsicHeight(width)
}
