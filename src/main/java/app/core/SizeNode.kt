/*
 * Turns four Dp bounds into pixel constraints for measuring one child. targetConstraints converts
 * the bounds on each read. measure then either clamps them into the parent's constraints or merges
 * them side by side with those constraints, depending on enforceIncoming. The intrinsic queries
 * use targetConstraints alone and ignore the parent's constraints and enforceIncoming. A side
 * whose target is fixed reports that size; any other side reports the child's answer clamped to
 * the target.
 */
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/**
 * The layout node of [SizeElement]: it sizes its content between the minimum and maximum width and
 * height it is given, the way Compose's size modifiers do. A bound left [Dp.Unspecified] sets no
 * limit. With [enforceIncoming] the bounds are kept within the constraints that come from the
 * parent (Modifier.size); without it they replace them (Modifier.requiredSize), and a side with no
 * bound of its own keeps the incoming one.
 */
class SizeNode : Modifier.Node(), LayoutModifierNode {
    /**
     * Nothing here is cached: every measure or intrinsic call rebuilds the pixel constraints from
     * the current values of these fields.
     */
    var minWidth: Dp = Dp.Unspecified
    var minHeight: Dp = Dp.Unspecified
    var maxWidth: Dp = Dp.Unspecified
    var maxHeight: Dp = Dp.Unspecified
    var enforceIncoming: Boolean = true

    /** The bounds in pixels; a minimum never exceeds its maximum and nothing is negative. */
    private val Density.targetConstraints: Constraints
        get() {
            // An unspecified maximum means no limit (Constraints.Infinity), and a negative maximum
            // becomes 0.
            val maxWidthPx =
                if (maxWidth != Dp.Unspecified) maxWidth.roundToPx().coerceAtLeast(0) else Constraints.Infinity
            val maxHeightPx =
                if (maxHeight != Dp.Unspecified) maxHeight.roundToPx().coerceAtLeast(0) else Constraints.Infinity
            val minWidthPx =
                if (minWidth != Dp.Unspecified) {
                    // The minimum is capped at the maximum first, so minWidth 120dp with maxWidth
                    // 80dp at density 1 gives 80..80. A minimum that still equals Infinity becomes
                    // 0, because a Constraints minimum can't be infinite.
                    minWidth.roundToPx().coerceAtMost(maxWidthPx).coerceAtLeast(0).let {
                        if (it != Constraints.Infinity) it else 0
                    }
                } else {
                    0
                }
            val minHeightPx =
                if (minHeight != Dp.Unspecified) {
                    minHeight.roundToPx().coerceAtMost(maxHeightPx).coerceAtLeast(0).let {
                        if (it != Constraints.Infinity) it else 0
                    }
                } else {
                    0
                }
            return Constraints(
                minWidth = minWidthPx,
                maxWidth = maxWidthPx,
                minHeight = minHeightPx,
                maxHeight = maxHeightPx,
            )
        }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val target = targetConstraints
        // With enforceIncoming, constrain clamps the target into the parent's range. For example,
        // an incoming width of 0..200 and a target of 100..300 give 100..200.
        val wrapped =
            if (enforceIncoming) {
                constraints.constrain(target)
            } else {
                // Here each side that has its own bound uses it. A side without one takes the
                // parent's value, capped so the minimum stays at or below the other target bound.
                // For example, an incoming minimum of 150 with maxWidth 100dp resolves to a
                // minimum of 100.
                val resolvedMinWidth =
                    if (minWidth != Dp.Unspecified) target.minWidth
                    else constraints.minWidth.coerceAtMost(target.maxWidth)
                // An unspecified maximum takes the parent's maximum, raised if needed so it is not
                // below the target minimum.
                val resolvedMaxWidth =
                    if (maxWidth != Dp.Unspecified) target.maxWidth
                    else constraints.maxWidth.coerceAtLeast(target.minWidth)
                val resolvedMinHeight =
                    if (minHeight != Dp.Unspecified) target.minHeight
                    else constraints.minHeight.coerceAtMost(target.maxHeight)
                val resolvedMaxHeight =
                    if (maxHeight != Dp.Unspecified) target.maxHeight
                    else constraints.maxHeight.coerceAtLeast(target.minHeight)
                Constraints(resolvedMinWidth, resolvedMaxWidth, resolvedMinHeight, resolvedMaxHeight)
            }
        val placeable = measurable.measure(wrapped)
        // The node takes exactly the child's measured size and places the child at its own origin.
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val target = targetConstraints
        // A fixed width, where the minimum equals the maximum, is reported as is, without asking
        // the child.
        return if (target.hasFixedWidth) target.maxWidth
        else target.constrainWidth(measurable.minIntrinsicWidth(height))
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val target = targetConstraints
        return if (target.hasFixedHeight) target.maxHeight
        else target.constrainHeight(measurable.minIntrinsicHeight(width))
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val target = targetConstraints
        return if (target.hasFixedWidth) target.maxWidth
        else target.constrainWidth(measurable.maxIntrinsicWidth(height))
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val target = targetConstraints
        return if (target.hasFixedHeight) target.maxHeight
        else target.constrainHeight(measurable.maxIntrinsicHeight(width))
    }
}
