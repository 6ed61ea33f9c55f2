/*
 * Measure policy that sizes itself from its children. With policyId 0 it measures every child
 * against the same constraints and takes the largest size; any other id throws
 * IllegalStateException. UNDEFINED uses id 0.
 */
package app.core;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.ConstraintsKt;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.Measurable;
import kotlin.collections.MapsKt;

public final class UndefinedMeasurePolicy extends MeasureBase {
    public final int policyId;
    public static final UndefinedMeasurePolicy UNDEFINED = new UndefinedMeasurePolicy("Undefined intrinsics block and it is required", 0);

    public UndefinedMeasurePolicy(String message, int policyId) {
        super(message);
        this.policyId = policyId;
    }

    @Override
    public final MeasureResult measure(FrameProvider measure, List measurables, long constraints) {
        switch (this.policyId) {
            case 0:
                break;
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
        // No children: the size is the minimum width and height of the constraints, and nothing is
        // placed.
        if (measurables.size() == 0) {
            return measure.createSession(PackedConstraints.minWidth(constraints), PackedConstraints.minHeight(constraints), MapsKt.emptyMap(), Placement.EMPTY);
        }
        // Several children: each is measured, width tracks the largest centerX and height the
        // largest height, and both are then clamped to the constraints. Children (centerX 40,
        // height 10) and (20, 30) give 40 by 30 before clamping.
        if (measurables.size() != 1) {
            ArrayList arrayList = new ArrayList(measurables.size());
            int size = measurables.size();
            int width = 0;
            int height = 0;
            for (int i = 0; i < size; i++) {
                OffsetLayoutBase placeableMeasure = PackedConstraints.measure((Measurable) measurables.get(i), constraints);
                width = Math.max(placeableMeasure.centerX, width);
                height = Math.max(placeableMeasure.height, height);
                arrayList.add(placeableMeasure);
            }
            return measure.createSession(ConstraintsKt.constrainWidth(width, constraints), ConstraintsKt.constrainHeight(height, constraints), MapsKt.emptyMap(), new ListForEachAction(arrayList, 3));
        }
        // One child: its size, clamped to the constraints, becomes this layout's size.
        OffsetLayoutBase placeableMeasure2 = PackedConstraints.measure((Measurable) measurables.get(0), constraints);
        return measure.createSession(ConstraintsKt.constrainWidth(placeableMeasure2.centerX, constraints), ConstraintsKt.constrainHeight(placeableMeasure2.height, constraints), MapsKt.emptyMap(), new ScopeAction(placeableMeasure2, 6));
    }
}
