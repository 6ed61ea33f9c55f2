/*
 * Iterates the slots that belong directly to one group of a Compose SlotTable. The constructor
 * fixes the slot window from the group's data offsets and records the child ranges in a BitVector.
 * next returns the current slot and jumps to the next offset that is not marked. The object is its
 * own Iterable, so it can be traversed only once.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.compose.runtime.BitVector;
import androidx.compose.runtime.GroupSourceInformation;
import androidx.compose.runtime.SlotTable;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SlotIterator implements Iterable<Object>, Iterator<Object>, KMappedMarker {
    private final SlotTable table;
    private final int base;
    private final int start;
    private final int end;
    private final BitVector filter;
    private int index;

    public SlotIterator(SlotTable table, int groupIndex, GroupSourceInformation group) {
        this.table = table;
        // Entry 4 of the group's five-int record serves as the base index into the slot array; for
        // groupIndex 2 that is groups[14].
        base = table.getGroups()[groupIndex * 5 + 4];
        start = group.getDataStartOffset();
        int dataEndOffset = group.getDataEndOffset();
        // Without a positive end offset, the window runs to the next group's base, or to the end
        // of the slot array for the last group: base 10 and a next base of 16 give an end of 6.
        if (dataEndOffset <= 0) {
            int nextGroup = groupIndex + 1;
            dataEndOffset = (nextGroup < table.getGroupsSize() ? table.getGroups()[nextGroup * 5 + 4] : table.getSlotsSize()) - base;
        }
        end = dataEndOffset;
        // Slots owned by child groups are marked so that iteration skips them
        BitVector rangeFilter = new BitVector();
        ArrayList<Object> groups = group.getGroups();
        if (groups != null) {
            int size = groups.size();
            for (int next = 0; next < size; next++) {
                Object item = groups.get(next);
                if (item instanceof GroupSourceInformation) {
                    GroupSourceInformation child = (GroupSourceInformation) item;
                    rangeFilter.setRange(child.getDataStartOffset(), child.getDataEndOffset());
                }
            }
        }
        filter = rangeFilter;
        index = filter.nextClear(start);
    }

    public final SlotTable getTable() {
        return table;
    }

    @Override
    public boolean hasNext() {
        return index < end;
    }

    @Override
    public Iterator<Object> iterator() {
        return this;
    }

    @Override
    public Object next() {
        int end = this.end;
        int index = this.index;
        // An index outside the window yields null rather than throwing.
        Object item = index >= 0 && index < end ? table.getSlots()[base + this.index] : null;
        this.index = filter.nextClear(this.index + 1);
        return item;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
