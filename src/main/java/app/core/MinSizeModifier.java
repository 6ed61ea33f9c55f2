/*
 * Modifier node that enforces a minimum width and height, where NaN means no minimum on that axis.
 * Each intrinsic query returns the child's value raised to the minimum, converted with roundToPx.
 * measure raises a zero incoming minimum constraint to the minimum, capped by the incoming
 * maximum, and measures the child once. The child's measured size becomes the node's size.
 */
package app.core;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.draw.DrawModifier;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class MinSizeModifier extends Modifier.Node implements DrawModifier {
    public float minHeight;
    public float minWidth;

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scrollHost, IntrinsicMeasurable measurable2, int i) {
        int height = measurable2.maxIntrinsicHeight(i);
        // NaN gives 0, so the child's own value wins. For example, a child height of 30 with a
        // minimum that rounds to 48 returns 48.
        int j = !Float.isNaN(this.minHeight) ? HashUtils.roundToPx(this.minHeight, scrollHost) : 0;
        if (height < j) {
            return j;
        }
        return height;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scrollHost, IntrinsicMeasurable measurable2, int i) {
        int width = measurable2.maxIntrinsicWidth(i);
        // Same rule as for height: the larger of the child's intrinsic width and the rounded
        // minWidth, or the child's width when minWidth is NaN.
        int j = ((!Float.isNaN(this.minWidth)) ? HashUtils.roundToPx(this.minWidth, scrollHost) : 0);
        if (width < j) {
            return j;
        }
        return width;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scrollHost, IntrinsicMeasurable measurable2, int i) {
        int f = measurable2.minIntrinsicHeight(i);
        int j = ((!Float.isNaN(this.minHeight)) ? HashUtils.roundToPx(this.minHeight, scrollHost) : 0);
        if (f < j) {
            return j;
        }
        return f;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scrollHost, IntrinsicMeasurable measurable2, int i) {
        int width = measurable2.minIntrinsicWidth(i);
        int j = ((!Float.isNaN(this.minWidth)) ? HashUtils.roundToPx(this.minWidth, scrollHost) : 0);
        if (width < j) {
            return j;
        }
        return width;
    }

    @Override
    public final MeasureResult measure(FrameProvider frameProvider, Measurable measurable2, long j) {
        int i3;
        int i5;
        int i6;
        // minWidth applies only when the incoming minimum width is 0. A non-zero incoming minimum
        // is kept as is, even when it is smaller than minWidth.
        if (Float.isNaN(this.minWidth) || Constraints.getMinWidth(j) != 0) {
            i6 = Constraints.getMinWidth(j);
        } else {
            int px = frameProvider.roundToPx(this.minWidth);
            int h = Constraints.getMaxWidth(j);
            // The pixel value is clamped into 0..maxWidth. For example, a minWidth that rounds to
            // 48 with a maxWidth of 40 gives 40, so the new minimum never exceeds the maximum.
            if (px < 0) {
                px = 0;
            }
            i6 = px <= h ? px : h;
        }
        // The incoming maximum width and height pass through unchanged; only the minimums can
        // change.
        int h2 = Constraints.getMaxWidth(j);
        if (Float.isNaN(this.minHeight) || Constraints.getMinHeight(j) != 0) {
            i5 = Constraints.getMinHeight(j);
        } else {
            int px2 = frameProvider.roundToPx(this.minHeight);
            int g = Constraints.getMaxHeight(j);
            if (px2 >= 0) {
                i3 = px2;
            } else {
                i3 = 0;
            }
            i5 = i3 <= g ? i3 : g;
        }
        int g2 = Constraints.getMaxHeight(j);
        OffsetLayoutBase b = PackedConstraints.measure(measurable2, ConstraintsKt.create(i6, h2, i5, g2));
        // The result's centerX and measuredHeight become the reported width and height, and
        // PlacementLambda places the measured child.
        int i7 = b.centerX;
        int i8 = b.measuredHeight;
        PlacementLambda laVar = new PlacementLambda(b, 9);
        return frameProvider.createSession(i7, i8, Alignment.NONE, laVar);
    }
}
