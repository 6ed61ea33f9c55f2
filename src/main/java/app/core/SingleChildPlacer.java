package app.core;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement block of a box with a single child: the child is placed inside the box's final width
 * and height at the position the box's alignment gives, as every child of a larger box is.
 */
public final class SingleChildPlacer implements Function1 {
    public final Placeable placeable;
    public final Measurable measurable;
    public final MeasureScope scope;
    public final int width;
    public final int height;
    public final BoxMeasurePolicy policy;

    public SingleChildPlacer(Placeable placeable, Measurable measurable, MeasureScope scope, int width,
                             int height, BoxMeasurePolicy policy) {
        this.placeable = placeable;
        this.measurable = measurable;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.policy = policy;
    }

    @Override
    public final Object invoke(Object placementScope) {
        BoxPlacementKt.drawItem((Placeable.PlacementScope) placementScope, this.placeable, this.measurable,
                this.scope.getLayoutDirection(), this.width, this.height, this.policy.alignment);
        return Unit.INSTANCE;
    }
}
