/*
 * Layout modifier node whose measuring is supplied as a block that takes the measure scope, the
 * measurable and the constraints. measure wraps the raw constraint value and calls that block. All
 * four intrinsic size queries go to LayoutIntrinsicDefaults with this node, so measureBlock is not
 * called by them here.
 */
package app.core;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.draw.DrawModifier;

import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;

public final class MeasureBlockModifier extends Modifier.Node implements LayoutModifierNode {
    /**
     * A mutable public field read on every measure, so assigning a new block changes the next
     * measurement; it must be set before the first measure, since a null block makes the call
     * fail.
     */
    public Function3 measureBlock;

    @Override
    public MeasureResult measure(FrameProvider measureScope, Measurable measurable, long j) {
        // The raw long is wrapped in Constraints before the block sees it. The block must return a
        // MeasureResult, or the cast fails.
        return (MeasureResult) measureBlock.invoke(measureScope, measurable, new Constraints(j));
    }

    /**
     * The intrinsic queries pass this node, the measurable and the given size through unchanged.
     */
    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int i) {
        return LayoutIntrinsicDefaults.minIntrinsicWidth(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int i) {
        return LayoutIntrinsicDefaults.maxIntrinsicWidth(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int i) {
        return LayoutIntrinsicDefaults.minIntrinsicHeight(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int i) {
        return LayoutIntrinsicDefaults.maxIntrinsicHeight(this, intrinsicMeasureScope, measurable, i);
    }

    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
