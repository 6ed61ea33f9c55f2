/*
 * Placement callback for a single Placeable, run inside a PlacementScope while the parent lays out
 * its children.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.Placeable;

/**
 * One placement action, chosen by kind. Most kinds place the layout at 0,0; kinds 4, 6 and 8 place
 * it in its own graphics layer; kind 3 places the layout mirrored for right-to-left.
 */
public final class ScopeAction3 implements Function1 {
    /**
     * Kinds 0, 1, 2, 5 and 7 and any unknown value all take the same plain place call, so they
     * behave identically.
     */
    public final int kind;
    public final Placeable layout;

    public ScopeAction3(Placeable offsetLayoutBase, int kind) {
        this.kind = kind;
        this.layout = offsetLayoutBase;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        Placeable offsetLayoutBase = this.layout;
        Placeable.PlacementScope drawScope3 = (Placeable.PlacementScope) arg;
        switch (i) {
            case 0:
                // Every branch uses offset 0,0, and the plain place calls pass a zIndex of 0.
                drawScope3.place(offsetLayoutBase, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 1:
                drawScope3.place(offsetLayoutBase, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 2:
                drawScope3.place(offsetLayoutBase, 0, 0, 0.0f);
                return Unit.INSTANCE;
            // In a right-to-left layout, placeRelative puts the child's left edge at the parent
            // width minus the child width; in left-to-right it matches place.
            case 3:
                // Mirrored for right-to-left: x = 0 from the start edge.
                drawScope3.placeRelative(offsetLayoutBase, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 4:
                PlacementLayers.placeWithLayer(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 5:
                drawScope3.place(offsetLayoutBase, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 6:
                PlacementLayers.placeWithLayer(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            case 7:
                drawScope3.place(offsetLayoutBase, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 8:
                PlacementLayers.placeWithLayer(drawScope3, offsetLayoutBase, 0, 0);
                return Unit.INSTANCE;
            default:
                drawScope3.place(offsetLayoutBase, 0, 0, 0.0f);
                return Unit.INSTANCE;
        }
    }
}
