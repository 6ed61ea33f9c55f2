package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator of a FilteredIterable: walks the owner's source and yields only the elements for which
 * the owner's predicate returns the owner's reversed flag. The next matching element is looked up
 * lazily, on the first hasNext or next after the previous element was handed out.
 */
public final class FilteredIterator implements Iterator, KMappedMarker {
    public final FilteredIterable owner;
    public final Iterator iterator;
    /** -1 while the next element is not yet looked up, 0 when the source is used up, 1 when nextItem holds it. */
    public int nextState;
    public Object nextItem;

    public FilteredIterator(FilteredIterable owner) {
        this.owner = owner;
        this.iterator = owner.source.iterator();
        this.nextState = -1;
    }

    /**
     * Advances the source to the next element whose predicate result equals the owner's flag and
     * keeps it in nextItem; when none is left the state becomes 0.
     */
    private void calcNext() {
        while (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            if (((Boolean) this.owner.predicate.invoke(item)).booleanValue() == this.owner.reversed) {
                this.nextItem = item;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        this.nextItem = null;
        this.nextState = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
