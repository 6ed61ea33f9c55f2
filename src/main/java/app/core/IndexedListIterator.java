/*
 * A ListIterator that works directly on a List. index holds the position just before the cursor,
 * so next reads index + 1 and previous reads index. add and remove shift index so the cursor stays
 * in step with the changed list.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.List;
import java.util.ListIterator;

public final class IndexedListIterator implements ListIterator, KMappedMarker {
    /**
     * Position of the element just before the cursor; -1 means the cursor is at the start.
     */
    public int index;
    public final Object list;

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        // Inserts at the cursor and moves past the new element. For example, index 1 inserts at
        // position 2 and leaves index at 2.
        int i = this.index + 1;
        this.index = i;
        ((List) this.list).add(i, obj);
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        // For example, with size 3 there is a next element while index is 1 or lower.
        return this.index < ((List) this.list).size() - 1;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        if (this.index >= 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.ListIterator
    public final Object next() {
        // Moves forward first and returns the element now at index; past the end, the list's get
        // throws.
        int i = this.index + 1;
        this.index = i;
        return ((List) this.list).get(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index + 1;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        // Returns the element at index, then moves the cursor back one.
        int i = this.index;
        this.index = i - 1;
        return ((List) this.list).get(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final void remove() {
        ((List) this.list).remove(this.index);
        // Steps back so that next returns the element that moved into the removed slot.
        this.index--;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        ((List) this.list).set(this.index, obj);
    }

    /**
     * A starting position i puts the cursor before element i, so index starts at i - 1; i = 0
     * gives -1.
     */
    public IndexedListIterator(List list, int i) {
        this.list = list;
        this.index = i - 1;
    }
}
