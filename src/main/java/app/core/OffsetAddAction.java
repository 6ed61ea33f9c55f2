/*
 * Placement step that, given a LayoutPlacer, starts placement for the held layout and then places
 * it at the sum of two packed offsets plus the layout's own offset, passing 0 as the float
 * argument along with the held MultiStepAction.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OffsetAddAction extends Lambda implements Function1 {
    public final OffsetLayoutBase layout;
    public final long offsetA;
    public final long offsetB;
    public final MultiStepAction callback;

    public OffsetAddAction(OffsetLayoutBase offsetLayoutBase, long first, long second, MultiStepAction multiStepAction) {
        super(1);
        this.layout = offsetLayoutBase;
        this.offsetA = first;
        this.offsetB = second;
        this.callback = multiStepAction;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutPlacer placer = (LayoutPlacer) obj;
        long first = this.offsetA;
        long second = this.offsetB;
        MultiStepAction multiStepAction = this.callback;
        OffsetLayoutBase offsetLayoutBase = this.layout;
        LayoutPlacer.beginPlacement(placer, offsetLayoutBase);
        // Offsets are packed as (x << 32 | y); add them component-wise
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) (first & 4294967295L) + (int) (second & 4294967295L);
        // Masking y keeps a negative value from sign-extending over x; for example first (3,5) and
        // second (2,-7) give x 5 and y -2, repacked as (5<<32)|0xFFFFFFFE. Each component sum
        // wraps on int overflow.
        offsetLayoutBase.placeAt(OffsetRounding.plusIntOffsets(((long) x << 32) | (y & 4294967295L), offsetLayoutBase.offset), 0.0F, multiStepAction);
        return Unit.INSTANCE;
    }
}
