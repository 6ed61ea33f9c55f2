package app.core;

import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A read-only list iterator kept as a cursor (index) over a fixed number of elements (size), the
 * base of ArrayBufferIterator. Subclasses read the element and move the index in next and
 * previous; the list cannot be changed through it, so add, set and remove throw.
 */
public abstract class IndexIterator implements ListIterator, KMappedMarker {
    private int index;
    private int size;

    public IndexIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    /** True while the index is before the end. */
    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    /** True while the index is after the start. */
    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
