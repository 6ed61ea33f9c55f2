/*
 * Mutable window over the half-open range fromIndex to toIndex of a backing list; every read and
 * write is passed to that list at the shifted position. fromIndex stays fixed, while toIndex moves
 * with each add and remove made through the view. Changes that other code makes to the backing
 * list therefore leave the bounds stale. Nested sublists wrap this view, so their changes update
 * this toIndex too. get, set and remove(int) check the index through F40.a, and subList checks its
 * range through F40.b.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableList;

public final class SubListView implements List, KMutableList {
    public final Object list;
    public final int fromIndex;
    /**
     * Absolute, exclusive end index in the backing list, and the only bound that changes.
     */
    public int toIndex;

    public SubListView(List list, int from, int to) {
        this.list = list;
        this.fromIndex = from;
        this.toIndex = to;
    }

    @Override
    public final boolean add(Object element) {
        // toIndex is already absolute, so the element goes just after the window: backing
        // [a,b,c,d,e] with window 1 to 4 becomes [a,b,c,d,x,e] and toIndex becomes 5.
        int position = toIndex++;
        ((List) this.list).add(position, element);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        int position = index + this.fromIndex;
        ((List) this.list).addAll(position, elements);
        int oldEnd = this.toIndex;
        this.toIndex = elements.size() + oldEnd;
        // Returns true only when the collection was non-empty, without checking whether the
        // backing list changed.
        return elements.size() > 0;
    }

    @Override
    public final void clear() {
        // Removing from the last position backwards keeps the lower positions valid, so each
        // remove hits the intended element.
        int last = this.toIndex - 1;
        int first = this.fromIndex;
        if (first <= last) {
            while (true) {
                ((List) this.list).remove(last);
                if (last == first) {
                    break;
                }
                last--;
            }
        }
        this.toIndex = first;
    }

    @Override
    public final boolean contains(Object element) {
        int end = this.toIndex;
        for (int position = this.fromIndex; position < end; position++) {
            if (Intrinsics.areEqual(((List) this.list).get(position), element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        F40.a(index, this);
        int position = index + this.fromIndex;
        return ((List) this.list).get(position);
    }

    @Override
    public final int indexOf(Object element) {
        int end = this.toIndex;
        int position;
        int first = position = this.fromIndex;
        for (; position < end; position++) {
            if (Intrinsics.areEqual(((List) this.list).get(position), element)) {
                // The match is reported relative to fromIndex, so a hit at backing position 3 in a
                // window starting at 1 returns 2.
                return position - first;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.toIndex == this.fromIndex;
    }

    @Override
    public final Iterator iterator() {
        return new s20(this, 0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        int position = this.toIndex - 1;
        int first = this.fromIndex;
        if (first <= position) {
            // Walks backwards from the last element and returns -1 once the first element has been
            // checked without a match.
            for (; !Intrinsics.areEqual(((List) this.list).get(position), element); position--) {
                if (position == first) {
                    return -1;
                }
            }
            return position - first;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new s20(this, 0);
    }

    @Override
    public final boolean remove(Object element) {
        int end = this.toIndex;
        for (int position = this.fromIndex; position < end; position++) {
            Object backing = this.list;
            if (Intrinsics.areEqual(((List) backing).get(position), element)) {
                ((List) backing).remove(position);
                this.toIndex--;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        int oldEnd = this.toIndex;
        for (Object element : elements) {
            // remove drops one occurrence per element, so a value that appears twice in the view
            // stays unless it is also listed twice.
            remove(element);
        }
        return oldEnd != this.toIndex;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        int oldEnd = this.toIndex;
        int position = oldEnd - 1;
        int first = this.fromIndex;
        if (first <= position) {
            while (true) {
                Object backing = this.list;
                // Scanning backwards means a removal never shifts a position that is still to be
                // checked.
                if (!elements.contains(((List) backing).get(position))) {
                    ((List) backing).remove(position);
                    this.toIndex--;
                }
                if (position == first) {
                    break;
                }
                position--;
            }
        }
        return oldEnd != this.toIndex;
    }

    @Override
    public final Object set(int index, Object element) {
        F40.a(index, this);
        int position = index + this.fromIndex;
        return ((List) this.list).set(position, element);
    }

    @Override
    public final int size() {
        return this.toIndex - this.fromIndex;
    }

    @Override
    public final List subList(int from, int to) {
        F40.b(this, from, to);
        // The nested view uses this view as its backing list, with indices relative to this
        // window.
        return new SubListView(this, from, to);
    }

    @Override
    public final Object[] toArray() {
        return vF0.p0(this);
    }

    @Override
    public final void add(int index, Object element) {
        int position = index + this.fromIndex;
        ((List) this.list).add(position, element);
        this.toIndex++;
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new s20(this, index);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return vF0.q0(this, array);
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        ((List) this.list).addAll(this.toIndex, elements);
        int oldEnd = this.toIndex;
        this.toIndex = elements.size() + oldEnd;
        return elements.size() > 0;
    }

    @Override
    public final Object remove(int index) {
        F40.a(index, this);
        int position = index + this.fromIndex;
        Object removed = ((List) this.list).remove(position);
        this.toIndex--;
        return removed;
    }
}
