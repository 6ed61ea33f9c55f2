/*
 * Placement lambda that places every Placeable in the stored list at offset 0,0 with zIndex 0.
 * Kinds 0 and 1 use place. Kind 2 uses placeRelative, so positions mirror in right-to-left
 * layouts. Any other kind goes through PlacementLayers.placeWithLayer. The list is read when the
 * lambda runs, so items added before placement are included.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.CollectionsKt;

public final class ListForEachAction extends Lambda implements Function1 {
    /**
     * Picks the placement variant; any value other than 0, 1 or 2 uses the layer path.
     */
    public final int kind;
    public final ArrayList items;

    public ListForEachAction(ArrayList arrayList, int i) {
        super(1);
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope drawScope3 = (Placeable.PlacementScope) obj;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    drawScope3.place((Placeable) arrayList.get(i), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope drawScope32 = (Placeable.PlacementScope) obj;
                ArrayList arrayList2 = this.items;
                // getLastIndex is -1 for an empty list, which skips the loop. For three items it
                // places indices 0, 1 and 2 and stops after index 2.
                int lastIndex = CollectionsKt.getLastIndex(arrayList2);
                if (lastIndex >= 0) {
                    int i2 = 0;
                    while (true) {
                        drawScope32.place((Placeable) arrayList2.get(i2), 0, 0, 0.0f);
                        if (i2 == lastIndex) {
                            break;
                        }
                        i2++;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Placeable.PlacementScope drawScope33 = (Placeable.PlacementScope) obj;
                ArrayList arrayList3 = this.items;
                int size2 = arrayList3.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    drawScope33.placeRelative((Placeable) arrayList3.get(i3), 0, 0, 0.0f);
                }
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope drawScope34 = (Placeable.PlacementScope) obj;
                ArrayList arrayList4 = this.items;
                int size3 = arrayList4.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    PlacementLayers.placeWithLayer(drawScope34, (Placeable) arrayList4.get(i4), 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
