package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Forward iterator over a kotlin AbstractList, the base of ReadOnlyListIterator (the library's own
 * iterator classes of AbstractList are private). It reads the list by index from index up to the
 * list's current size, and remove always throws, so the list is never changed through it.
 */
public abstract class AbstractReadOnlyIterator implements Iterator, KMappedMarker {
    private final AbstractList source;
    public int index;

    public AbstractReadOnlyIterator(AbstractList source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.source.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.index = i + 1;
        return this.source.get(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
