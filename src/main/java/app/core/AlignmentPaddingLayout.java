/*
 * Enlarges a measured child to a minimum size read from a composition local, centres it, and
 * reports how far it was shifted through two alignment lines. measure clamps the minimum and
 * measures the child with the incoming constraints unchanged. It widens width and height only when
 * the node is enabled and the minimum is positive, then hands placement to CenteredPlacement. The
 * four intrinsic queries go straight to IntrinsicsHelper.
 */
package app.core;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.draw.DrawModifier;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentPaddingLayout extends LayoutModifierBase implements LayoutAware, DrawModifier {
    /**
     * Created on the first enabled pass and reused after that; a pass that is not enabled reports
     * whatever map already exists, unchanged.
     */
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureResult measure(MeasureContext receiver, MeasurableNode measurable, long constraints) {
        float coerceAtLeast = ((FloatUtils) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, AlignmentKeys.minPadding)).value;
        // NaN is not below zero, so it gets past this clamp and is caught by the NaN checks that
        // follow.
        if (coerceAtLeast < 0.0f) {
            coerceAtLeast = 0.0f;
        }
        PlaceableNode placeable = measurable.measure(constraints);
        boolean b = this.enabled && !Float.isNaN(coerceAtLeast) && FloatUtils.compare(coerceAtLeast, 0.0f) > 0;
        int width4 = 0;
        if (!Float.isNaN(coerceAtLeast)) {
            width4 = receiver.roundToPx(coerceAtLeast);
        }
        int max;
        if (b) {
            max = Math.max(placeable.width, width4);
        } else {
            max = placeable.width;
        }
        int max2;
        if (b) {
            max2 = Math.max(placeable.height, width4);
        } else {
            max2 = placeable.height;
        }
        if (b) {
            LinkedHashMap alignmentLines = this.alignmentLines;
            if (alignmentLines == null) {
                alignmentLines = new LinkedHashMap(2);
                this.alignmentLines = alignmentLines;
            }
            // centre the content inside the enlarged bounds
            VerticalLineKey verticalLine = AlignmentKeys.verticalLine;
            // Example: a minimum that rounds to 48 px with a 30 by 60 child gives a 48 by 60
            // layout, a vertical offset of round(18 / 2.0) = 9, and a horizontal offset of
            // round(-12 / 2.0) = -6, stored as 0.
            int width2 = Math.round((width4 - placeable.width) / 2.0f);
            alignmentLines.put(verticalLine, width2 < 0 ? 0 : width2);
            HorizontalLineKey horizontalLine = AlignmentKeys.horizontalLine;
            int height2 = Math.round((width4 - placeable.height) / 2.0f);
            alignmentLines.put(horizontalLine, height2 >= 0 ? height2 : 0);
        }
        Map alignmentLines2 = this.alignmentLines;
        return receiver.layout(max, max2, alignmentLines2 == null ? EmptyMapValue.INSTANCE : alignmentLines2,
                new CenteredPlacement(max, placeable, max2));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int n) {
        return IntrinsicsHelper.minIntrinsicWidth(this, scope, measurable, n);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int n) {
        return IntrinsicsHelper.maxIntrinsicWidth(this, scope, measurable, n);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int n) {
        return IntrinsicsHelper.minIntrinsicHeight(this, scope, measurable, n);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int n) {
        return IntrinsicsHelper.maxIntrinsicHeight(this, scope, measurable, n);
    }
}
