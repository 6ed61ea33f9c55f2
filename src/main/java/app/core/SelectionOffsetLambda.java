/*
 * Measure lambda that measures the child with the packed constraints and reports its size as the
 * layout size. During lookahead, when predicate rejects the transition's target state, it reports
 * 0 by 0 instead. The child is placed by the same ScopeAction in both cases.
 */
package app.core;

import androidx.compose.animation.core.Transition;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.MapsKt;

public final class SelectionOffsetLambda extends Lambda implements Function3 {
    public final Function1 predicate;
    public final Transition stateHolder;

    public SelectionOffsetLambda(Function1 predicate, Transition stateHolder) {
        super(3);
        this.predicate = predicate;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        MeasureScope scope = (MeasureScope) p1;
        Placeable placeable = PackedConstraints.measure((Measurable) p2, PackedConstraints.packedOf(p3));
        long anchorOffsetPx = selectionMenuAnchorOffset(placeable);
        if (scope.isLookingAhead() && !((Boolean) this.predicate.invoke(
                this.stateHolder.getTargetState())).booleanValue()) {
            anchorOffsetPx = 0;
        }
        // Width comes from the high 32 bits and height from the low 32; for example, width 300 and
        // height 40 pack to (300 << 32) | 40 and unpack back to 300 and 40.
        return scope.layout(
                (int) (anchorOffsetPx >> 32),
                (int) (4294967295L & anchorOffsetPx),
                MapsKt.emptyMap(),
                new ScopeAction(placeable, 2));
    }

    // Packs the two coordinates into one long, the first in the high 32 bits.
    private static long selectionMenuAnchorOffset(Placeable placeable) {
        return ((long) placeable.getHeight() & 4294967295L)
                | ((long) placeable.getWidth() << 32);
    }
}
