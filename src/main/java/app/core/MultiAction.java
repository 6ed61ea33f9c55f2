/*
 * Function1 whose variant chooses one of three jobs on the held list: variant 0 and any value
 * other than 1 or 2 append the String argument, 1 places the items of each LayoutLine in the list
 * within a PlacementContext, and 2 places every OffsetLayoutBase in the list at 0, 0. The list
 * reference is stored as given, so appends are seen by every holder of it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class MultiAction implements Function1 {
    // Selects which of the bundled actions runs.
    public final int variant;
    public final ArrayList list;

    public MultiAction(ArrayList list, int variant) {
        this.variant = variant;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.list;
        switch (this.variant) {
            case 0: {
                String str = (String) obj;
                // A null string throws here before anything is appended.
                Intrinsics.checkNotNullParameter(str, "it");
                arrayList.add(str);
                break;
            }
            case 1: {
                PlacementContext scope = (PlacementContext) obj;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    LayoutLine line = (LayoutLine) arrayList.get(i);
                    // Integer.MIN_VALUE in crossAxisPosition marks a line that has not been
                    // positioned yet.
                    if (line.crossAxisPosition == Integer.MIN_VALUE) {
                        ErrorReporter.report("position() should be called first");
                    }
                    List items = line.items;
                    int itemCount = items.size();
                    for (int i2 = 0; i2 < itemCount; i2++) {
                        OffsetLayoutBase item = (OffsetLayoutBase) items.get(i2);
                        // positions stores an x, y pair per item, so item i2 reads indices 2*i2
                        // and 2*i2+1; e.g. item 2 uses positions[4] and positions[5].
                        int i3 = i2 * 2;
                        int[] positions = line.positions;
                        int x = positions[i3];
                        // Packs x into the high 32 bits and y into the low 32, masking y so a
                        // negative value cannot spill into x; e.g. x 10, y 20 gives (10 << 32) |
                        // 20, and then line.constraints is added.
                        long offset = OffsetRounding.plusIntOffsets((positions[i3 + 1] & 4294967295L) | (((long) x) << 32), line.constraints);
                        if (line.vertical) {
                            PlacementContext.placeAtOffset(scope, item, offset);
                        } else {
                            int flags = LayerDefaults.flags;
                            LayerBlock layerBlock = LayerBlock.DEFAULT;
                            // Outside left-to-right direction with a nonzero parent width, x
                            // becomes parentWidth - centerX - x while y is kept; e.g. width 400,
                            // centerX 50, x 30 gives 320.
                            if (scope.getLayoutDirection() != LayoutDirection.Ltr && scope.getParentWidth() != 0) {
                                // Mirror the x offset for right-to-left layouts.
                                long mirrored = (((long) ((scope.getParentWidth() - item.centerX) - ((int) (offset >> 32)))) << 32) | (((long) ((int) (offset & 4294967295L))) & 4294967295L);
                                PlacementContext.beforePlace(scope, item);
                                long placed = OffsetRounding.plusIntOffsets(mirrored, item.offset);
                                item.measure(placed, 0.0f, layerBlock);
                            } else {
                                // beforePlace runs first, then the item's own offset is added and
                                // measure gets 0.0f and the default layer block.
                                PlacementContext.beforePlace(scope, item);
                                offset = OffsetRounding.plusIntOffsets(offset, item.offset);
                                item.measure(offset, 0.0f, layerBlock);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                PlacementContext scope = (PlacementContext) obj;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    PlacementContext.place(scope, (OffsetLayoutBase) arrayList.get(i), 0, 0);
                }
                break;
            }
            default: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                arrayList.add(str);
                break;
            }
        }
        return unit;
    }
}
