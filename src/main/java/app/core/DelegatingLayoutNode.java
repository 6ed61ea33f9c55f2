package app.core;

import app.core.AX;
import app.core.BX;
import app.core.FA;
import app.core.GK0;
import app.core.HM;
import app.core.MM;
import app.core.UU;
import app.core.Zc0;
import app.core.ar;
import app.core.jX;
import app.core.tP;
import app.core.tX;
import app.core.xG0;
import app.core.yq;

public class DelegatingLayoutNode extends HM implements tP {
    public GK0 delegate;

    public DelegatingLayoutNode(GK0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final xG0 D0(GK0 other) {
        GK0 current = this.delegate;
        return new xG0(other, current);
    }

    @Override
    public final void E0() {
        super.E0();
        jX.L(this);
    }

    @Override
    public final AX a(BX scope, tX measurable, long constraints) {
        // Each side is f0's value minus e0's. Left and right are resolved against the current
        // layout direction.
        int left = f0.c(scope, scope.getLayoutDirection()) - e0.c(scope, scope.getLayoutDirection()),
                top = f0.d(scope) - e0.d(scope),
                right = f0.a(scope, scope.getLayoutDirection()) - e0.a(scope, scope.getLayoutDirection()),
                bottom = f0.b(scope) - e0.b(scope),
                horizontal = right + left,
                vertical = bottom + top;
        // The child is measured with constraints offset by the negated totals, and the totals are
        // added back to its size below. For example, left 8 and right 4 give horizontal 12, so a
        // child 100 wide requests width 112 before yq.g applies the constraints.
        Zc0 placeable = measurable.b(yq.i(-horizontal, -vertical, constraints));
        int width = yq.g(placeable.e + horizontal, constraints),
                height = yq.f(placeable.R + vertical, constraints);
        // The child is placed at (left, top), inside the inset area.
        MM placementSpec = new MM(placeable, left, top, 0);
        return scope.E(width, height, FA.e, placementSpec);
    }

    @Override
    public final int b(UU scope, tX measurable, int size) {
        return ar.c(this, scope, measurable, size);
    }

    @Override
    public final int c(UU scope, tX measurable, int size) {
        return ar.e(this, scope, measurable, size);
    }

    @Override
    public final int f(UU scope, tX measurable, int size) {
        return ar.g(this, scope, measurable, size);
    }

    @Override
    public final int g(UU scope, tX measurable, int size) {
        return ar.i(this, scope, measurable, size);
    }
}
