/*
 * Layout node that keeps a WindowInsets value. When it measures, it insets its child by per-side
 * amounts taken from f0 and e0, then sizes itself to the child plus those amounts. D0 pairs a
 * given WindowInsets with the stored one in an xG0. E0 runs the superclass step before jX.L(this).
 * The four intrinsic-size methods pass this node on to ar helpers.
 */
package app.core;

import app.core.AX;
import androidx.compose.foundation.layout.WindowInsets;
import app.core.HM;
import app.core.MM;
import androidx.compose.ui.layout.Placeable;
import app.core.ar;
import app.core.jX;
import app.core.tP;
import app.core.xG0;
import app.core.yq;
import kotlin.collections.MapsKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public class DelegatingLayoutNode extends HM implements tP {
    public WindowInsets delegate;

    public DelegatingLayoutNode(WindowInsets delegate) {
        this.delegate = delegate;
    }

    @Override
    public final xG0 D0(WindowInsets other) {
        // The argument goes first and the stored delegate second when the xG0 is built.
        WindowInsets current = this.delegate;
        return new xG0(other, current);
    }

    @Override
    public final void E0() {
        // The superclass step runs before jX.L(this).
        super.E0();
        jX.L(this);
    }

    @Override
    public final AX a(MeasureScope scope, Measurable measurable, long constraints) {
        // Each side is f0's value minus e0's value for that side, and left and right are read
        // through the scope's layout direction. For example, f0 left 24 and e0 left 8 give left
        // 16, and with right also 16, horizontal is 32.
        int left = f0.c(scope, scope.getLayoutDirection()) - e0.c(scope, scope.getLayoutDirection()),
                top = f0.d(scope) - e0.d(scope),
                right = f0.a(scope, scope.getLayoutDirection()) - e0.a(scope, scope.getLayoutDirection()),
                bottom = f0.b(scope) - e0.b(scope),
                horizontal = right + left,
                vertical = bottom + top;
        // The child is measured against constraints produced by yq.i from the negated horizontal
        // and vertical totals and the incoming constraints.
        Placeable placeable = PackedConstraints.measure(measurable, yq.i(-horizontal, -vertical, constraints));
        // The node's size is the child's size plus the padding, passed through yq.g and yq.f with
        // the original constraints. A 100-wide child with horizontal 32 gives 132 before yq.g.
        int width = yq.g(placeable.getWidth() + horizontal, constraints),
                height = yq.f(placeable.getHeight() + vertical, constraints);
        // MM gets only the left and top amounts; right and bottom affect size alone.
        MM placementSpec = new MM(placeable, left, top, 0);
        // No alignment lines are reported, because the map passed is empty.
        return scope.layout(width, height, MapsKt.emptyMap(), placementSpec);
    }

    /**
     * All four intrinsic measurements forward to ar helpers with this node, the scope, the
     * measurable and the size.
     */
    @Override
    public final int b(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return ar.c(this, scope, measurable, size);
    }

    @Override
    public final int c(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return ar.e(this, scope, measurable, size);
    }

    @Override
    public final int f(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return ar.g(this, scope, measurable, size);
    }

    @Override
    public final int g(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return ar.i(this, scope, measurable, size);
    }
}
