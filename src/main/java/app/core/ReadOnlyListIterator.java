/*
 * A list iterator over a read-only list that can step backward with previous and throws on add and
 * set. The index, shared with the superclass, marks the position of the next element.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;
import kotlin.collections.AbstractList;

public final class ReadOnlyListIterator extends AbstractReadOnlyIterator implements ListIterator {
    public final AbstractList list;

    public ReadOnlyListIterator(AbstractList list, int index) {
        super(list, 0);
        this.list = list;
        AbstractList.Companion companion = AbstractList.Companion;
        int size = list.size();
        companion.getClass();
        // The start index may be anywhere from 0 to size inclusive; for a list of size 3, indexes
        // 0 to 3 are allowed and 4 throws IndexOutOfBoundsException.
        companion.checkPositionIndex$kotlin_stdlib(index, size);
        this.index = index;
    }

    @Override // java.util.ListIterator
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The index is decremented first and then read, so at index 3 previous returns element 2
        // and leaves the index at 2.
        int i = this.index - 1;
        this.index = i;
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // At the start, where the index is 0, this returns -1, as ListIterator requires.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
