/*
 * Builds source trace lists from a Compose slot table by feeding groups to a SlotTableWalker.
 */
package app.core;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.SlotReader;

import java.util.List;

public abstract class TraceCollectorHelper {
    public static final List<SourceTraceEntry> buildTrace(SlotReader slotReader) {
        // A closed or empty reader yields an empty list without walking.
        if (slotReader.isClosed() || slotReader.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // Starts from the reader's current parent group and slot index.
        return TraceBuilder.buildTrace(slotReader.getTable().getAddressSpace(), slotReader.getParentGroup(), slotReader.getSlotIndex(), new SlotTableWalker(slotReader));
    }

    public static final List<SourceTraceEntry> traceForGroup(SlotReader slotReader, int i, Object obj) {
        TraceCollector slotTableWalker = new SlotTableWalker(slotReader);
        AddressSpace addressSpace = slotReader.getTable().getAddressSpace();
        int[] groups = addressSpace.getGroups();
        int i2 = i;
        // Walk up through the parent addresses until the root is reached.
        while (i2 > 0) {
            // Each step reports a group's key, object key and source information together with
            // obj, which is the caller's object at first and then the anchor of the previous
            // group.
            slotTableWalker.processEdge(slotReader.groupKey(i2), slotReader.groupObjectKey(i2), addressSpace.sourceInformationOf(i2), obj);
            obj = addressSpace.anchorOfAddress(i2);
            // Moves to the parent index stored at groups[i2 + 2].
            i2 = groups[i2 + 2];
        }
        if (!(i2 != 0)) {
            DragInternals.invalidParent(i, "Traversing parent of group not in the slot table: ");
        }
        return slotTableWalker.trace();
    }
}
