package app.core;

import java.util.ListIterator;

/**
 * List iterator over a backing list's iterator, used by TransformedList. Elements read through
 * next and previous are passed through the owner's transform; the backing iterator's positions are
 * reported unchanged. The list is a read view, so set and add are not supported, while remove
 * removes the current element from the backing list.
 */
public final class ListWrapper implements ListIterator {
    public final TransformedList owner;
    public final ListIterator backing;
    public final int kind;

    /**
     * kind names the case of the wrapper; TransformedList passes 1, the transforming case.
     */
    public ListWrapper(TransformedList owner, ListIterator backing, int kind) {
        this.owner = owner;
        this.backing = backing;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.backing.hasNext();
    }

    @Override
    public final Object next() {
        return this.owner.transform.apply(this.backing.next());
    }

    @Override
    public final boolean hasPrevious() {
        return this.backing.hasPrevious();
    }

    @Override
    public final Object previous() {
        return this.owner.transform.apply(this.backing.previous());
    }

    @Override
    public final int nextIndex() {
        return this.backing.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.backing.previousIndex();
    }

    @Override
    public final void remove() {
        this.backing.remove();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
