/*
 * Joins an ordered list of child timelines into one timeline by giving each child a contiguous
 * block of window indices and a contiguous block of period indices. The constructor builds the
 * start offset of every block as a running sum. Each lookup then finds the owning child with a
 * floor search over those offsets, delegates with a local index and shifts the result back. Period
 * uids are Pairs of the child's uid and the child's own period uid. Moving between children
 * follows list order, or the ShuffleOrder when shuffling is requested, and skips empty children.
 */
package app.core;
import androidx.media3.exoplayer.source.ShuffleOrder;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConcatenatedTimeline extends Timeline {
    public static final int DEFAULT_INDEX;
    public final ShuffleOrder shuffleOrder;
    /**
     * Taken from the shuffle order's length while the arrays below are sized from the timeline
     * array, so the shuffle order must have exactly one entry per child.
     */
    public final int childCount;
    /**
     * Start period index of each child in the joined numbering; a child with no periods shares its
     * start with the next child.
     */
    public final int[] periodOffsets;
    public final int periodCount;
    public final Timeline[] timelines;
    public final Object[] uids;

    /**
     * Maps each child uid to its position, so Pair uids can be resolved. When uids repeat, the
     * later child's put wins.
     */
    public final HashMap uidToIndex;
    public final int[] windowOffsets;
    public final int windowCount;

    static {
        DEFAULT_INDEX = 0;
    }

    public ConcatenatedTimeline(ArrayList arrayList, ShuffleOrder shuffleOrder) {
        // Both helpers walk the list in the same order, so index i of the timeline array and index
        // i of the uid array describe the same TimelineHolder.
        this(getTimelines(arrayList), getUids(arrayList), shuffleOrder);
    }

    private static Timeline[] getTimelines(ArrayList arrayList) {
        Timeline[] timelineArr = new Timeline[arrayList.size()];
        Iterator it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            timelineArr[i] = ((TimelineHolder) it.next()).getTimeline();
            i++;
        }
        return timelineArr;
    }

    private static Object[] getUids(ArrayList arrayList) {
        Object[] objArr = new Object[arrayList.size()];
        Iterator it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            objArr[i] = ((TimelineHolder) it.next()).getUid();
            i++;
        }
        return objArr;
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        if (this.childCount == 0) {
            return -1;
        }
        int[] shuffled = this.shuffleOrder.shuffled;
        // With shuffling, the walk starts at the first child in shuffled order; otherwise it
        // starts at child 0.
        int firstIndex = z ? (shuffled.length > 0 ? shuffled[0] : -1) : 0;
        // Empty children are skipped. For example, with window counts [0,2,3] and offsets [0,0,2],
        // child 0 is skipped in list order and the result is 0 + 0 = 0.
        while (this.timelines[firstIndex].isEmpty()) {
            firstIndex = getNextChildIndex(firstIndex, z);
            if (firstIndex == -1) {
                return -1;
            }
        }
        return this.windowOffsets[firstIndex] + this.timelines[firstIndex].getFirstWindowIndex(z);
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Only a Pair of (child uid, child period uid) can match; any other object yields -1, as
        // does an unknown child uid or a period uid the child does not know.
        if (!(obj instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        Object obj3 = pair.second;
        Integer num = (Integer) this.uidToIndex.get(obj2);
        int intValue = num == null ? -1 : num.intValue();
        if (intValue != -1) {
            int indexOfPeriod = this.timelines[intValue].getIndexOfPeriod(obj3);
            if (indexOfPeriod != -1) {
                // For example, if child 2 starts at period 5 and resolves the inner uid to 1, the
                // joined index is 6.
                return this.periodOffsets[intValue] + indexOfPeriod;
            }
        }
        return -1;
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        int i = this.childCount;
        if (i == 0) {
            return -1;
        }
        int[] shuffled = this.shuffleOrder.shuffled;
        int lastIndex = z ? (shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1) : i - 1;
        while (this.timelines[lastIndex].isEmpty()) {
            lastIndex = getPreviousChildIndex(lastIndex, z);
            if (lastIndex == -1) {
                return -1;
            }
        }
        return this.windowOffsets[lastIndex] + this.timelines[lastIndex].getLastWindowIndex(z);
    }
    @Override
    public final int getNextWindowIndex(int i, int i2, boolean z) {
        // The floor search over window start offsets with i + 1 finds the child whose block holds
        // window i; i - offset is then the child-local index.
        int binarySearchFloor = BinarySearchUtil.binarySearchFloor(this.windowOffsets, i + 1, false, false);
        int i3 = this.windowOffsets[binarySearchFloor];
        Timeline[] timelineArr = this.timelines;
        // Repeat mode 2 is passed to the child as 0, so the child never wraps back to its own
        // start. Wrapping is decided at the joined level below.
        int nextWindowIndex = timelineArr[binarySearchFloor].getNextWindowIndex(i - i3, i2 == 2 ? 0 : i2, z);
        if (nextWindowIndex != -1) {
            return i3 + nextWindowIndex;
        }
        int nextChildIndex;
        // The loop body is empty on purpose; the loop advances to the next non-empty child in list
        // or shuffled order, or stops at -1.
        for (nextChildIndex = getNextChildIndex(binarySearchFloor, z); nextChildIndex != -1 && timelineArr[nextChildIndex].isEmpty(); nextChildIndex = getNextChildIndex(nextChildIndex, z)) {
        }
        if (nextChildIndex != -1) {
            return this.windowOffsets[nextChildIndex] + timelineArr[nextChildIndex].getFirstWindowIndex(z);
        }
        // Past the last non-empty child, only repeat mode 2 wraps to the joined first window;
        // other modes end with -1.
        return i2 == 2 ? getFirstWindowIndex(z) : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod timelinePeriod, boolean z) {
        int binarySearchFloor = BinarySearchUtil.binarySearchFloor(this.periodOffsets, i + 1, false, false);
        int[] iArr = this.windowOffsets;
        int i2 = iArr[binarySearchFloor];
        int i3 = this.periodOffsets[binarySearchFloor];
        this.timelines[binarySearchFloor].getPeriod(i - i3, timelinePeriod, z);
        // The child fills in a child-local window index. For example, a child starting at window 4
        // reporting window 1 becomes window 5.
        timelinePeriod.windowIndex += i2;
        // When uids are requested, the child's period uid is wrapped with the child uid, so
        // getIndexOfPeriod can later map it back.
        if (z) {
            Object obj = this.uids[binarySearchFloor];
            Object obj2 = timelinePeriod.tag;
            timelinePeriod.tag = Pair.create(obj, obj2);
        }
        return timelinePeriod;
    }

    @Override
    public final TimelinePeriod getPeriodByUid(Object obj, TimelinePeriod timelinePeriod) {
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        Object obj3 = pair.second;
        Integer num = (Integer) this.uidToIndex.get(obj2);
        // A child uid not in the map yields -1, and the array reads that follow then throw;
        // callers must pass uids this timeline produced.
        int intValue = num == null ? -1 : num.intValue();
        int i = this.windowOffsets[intValue];
        this.timelines[intValue].getPeriodByUid(obj3, timelinePeriod);
        timelinePeriod.windowIndex += i;
        // The tag becomes the full Pair that was passed in, not the child's inner uid.
        timelinePeriod.tag = obj;
        return timelinePeriod;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    public final int getPreviousWindowIndex(int i, int i2) {
        int binarySearchFloor = BinarySearchUtil.binarySearchFloor(this.windowOffsets, i + 1, false, false);
        int i3 = this.windowOffsets[binarySearchFloor];
        Timeline[] timelineArr = this.timelines;
        // Works like getNextWindowIndex but always walks children in list order, because false is
        // passed to getPreviousChildIndex and getLastWindowIndex.
        int previousWindowIndex = timelineArr[binarySearchFloor].getPreviousWindowIndex(i - i3, i2 == 2 ? 0 : i2);
        if (previousWindowIndex != -1) {
            return i3 + previousWindowIndex;
        }
        int previousChildIndex;
        for (previousChildIndex = getPreviousChildIndex(binarySearchFloor, false); previousChildIndex != -1 && timelineArr[previousChildIndex].isEmpty(); previousChildIndex = getPreviousChildIndex(previousChildIndex, false)) {
        }
        if (previousChildIndex != -1) {
            return this.windowOffsets[previousChildIndex] + timelineArr[previousChildIndex].getLastWindowIndex(false);
        }
        return i2 == 2 ? getLastWindowIndex(false) : -1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        int binarySearchFloor = BinarySearchUtil.binarySearchFloor(this.periodOffsets, i + 1, false, false);
        int i2 = this.periodOffsets[binarySearchFloor];
        // Inverse of getIndexOfPeriod: pairs the owning child's uid with the uid the child reports
        // for its local index.
        return Pair.create(this.uids[binarySearchFloor], this.timelines[binarySearchFloor].getUidOfPeriod(i - i2));
    }

    @Override
    public final TimelineState getWindow(int i, TimelineState timelineState, long j) {
        int binarySearchFloor = BinarySearchUtil.binarySearchFloor(this.windowOffsets, i + 1, false, false);
        int i2 = this.windowOffsets[binarySearchFloor];
        int i3 = this.periodOffsets[binarySearchFloor];
        this.timelines[binarySearchFloor].getWindow(i - i2, timelineState, j);
        Object obj = this.uids[binarySearchFloor];
        // A child window whose uid is the placeholder is identified by the child uid alone; any
        // other uid is paired with the child uid.
        timelineState.windowUid = !TimelineState.PLACEHOLDER_UID.equals(timelineState.windowUid) ? Pair.create(obj, timelineState.windowUid) : obj;
        // The child's period range is local, so both ends are shifted by the child's period start
        // offset.
        timelineState.firstPeriodIndex += i3;
        timelineState.lastPeriodIndex += i3;
        return timelineState;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    public final int getNextChildIndex(int i, boolean z) {
        if (z) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            int[] iArr = shuffleOrder.inverse;
            // The inverse array holds each child's position in shuffled order. For example, with
            // shuffled [2,0,1] and inverse [1,2,0], the child after 0 is at position 2, which is
            // child 1; after child 1 comes position 3, so the result is -1.
            int i2 = iArr[i] + 1;
            int[] iArr2 = shuffleOrder.shuffled;
            if (i2 < iArr2.length) {
                return iArr2[i2];
            }
            return -1;
        } else if (i < this.childCount - 1) {
            return i + 1;
        } else {
            return -1;
        }
    }

    public final int getPreviousChildIndex(int i, boolean z) {
        if (z) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            int[] iArr = shuffleOrder.inverse;
            // Mirrors getNextChildIndex: one position back in shuffled order, or -1 at position 0.
            int i2 = iArr[i] - 1;
            int[] iArr2 = shuffleOrder.shuffled;
            if (i2 >= 0) {
                return iArr2[i2];
            }
            return -1;
        } else if (i > 0) {
            return i - 1;
        } else {
            return -1;
        }
    }

    /**
     * Keeps the given timeline and uid arrays by reference rather than copying them.
     */
    public ConcatenatedTimeline(Timeline[] timelineArr, Object[] objArr, ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.shuffled.length;
        int length = timelineArr.length;
        this.timelines = timelineArr;
        this.periodOffsets = new int[length];
        this.windowOffsets = new int[length];
        this.uids = objArr;
        this.uidToIndex = new HashMap();
        int length2 = timelineArr.length;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Builds running sums: window counts [2,0,3] give windowOffsets [0,2,2] and windowCount 5.
        // Period offsets are built the same way from each child's period count.
        for (int i4 = 0; i4 < length2; i4++) {
            Timeline timeline = timelineArr[i4];
            this.timelines[i3] = timeline;
            this.windowOffsets[i3] = i;
            this.periodOffsets[i3] = i2;
            i += timeline.getWindowCount();
            i2 += this.timelines[i3].getPeriodCount();
            this.uidToIndex.put(objArr[i3], Integer.valueOf(i3));
            i3++;
        }
        this.windowCount = i;
        this.periodCount = i2;
    }
}
