/*
 * Places one captured Placeable at the origin with zIndex 0 during a layout placement pass, passed
 * in as the lambda's single argument. $arity selects only the placement call. Cases 0, 2, 3 and 4
 * use place, cases 1 and 5 use placeRelative, and every other value uses
 * PlacementLayers.placeWithLayer.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;

public final class ScopeAction extends Lambda implements Function1 {
    public final int $arity;
    /**
     * This is the only child being placed, and every branch puts it at offset 0, 0.
     */
    public final Placeable $property;

    public ScopeAction(Placeable offsetLayoutBase, int i) {
        super(1);
        this.$arity = i;
        this.$property = offsetLayoutBase;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0:
                ((Placeable.PlacementScope) obj).place(this.$property, 0, 0, 0.0f);
                return Unit.INSTANCE;
            // placeRelative mirrors the x position in right-to-left layouts. With x at 0 in this
            // branch, the child is aligned to the start edge instead of the left edge.
            case 1:
                ((Placeable.PlacementScope) obj).placeRelative(this.$property, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 2:
                ((Placeable.PlacementScope) obj).place(this.$property, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 3:
                ((Placeable.PlacementScope) obj).place(this.$property, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 4:
                ((Placeable.PlacementScope) obj).place(this.$property, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 5:
                ((Placeable.PlacementScope) obj).placeRelative(this.$property, 0, 0, 0.0f);
                return Unit.INSTANCE;
            // Any $arity other than 0 to 5, including negative values, goes to placeWithLayer with
            // the same zero offset.
            default:
                PlacementLayers.placeWithLayer((Placeable.PlacementScope) obj, this.$property, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
