/*
 * Walks one array-backed collection by index: the keys (source 0) or values (source 1) of a
 * SimpleArrayMap, or an ArraySet (source 2). size is taken at construction and index is the next
 * slot to read. next() reads that slot and advances. remove() deletes the slot just returned
 * through the collection itself, which for a map removes the whole entry. canRemove allows one
 * remove() per next().
 */
package app.core;

import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator, KMappedMarker {
    public int source;
    public Object target;
    public int index;
    public boolean canRemove;
    public int size;

    public CollectionIterator(int size) {
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return this.index < size;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        int i = index;
        Object element;
        switch (source) {
            case 0:
                element = ((SimpleArrayMap) target).keyAt(i);
                break;
            case 1:
                element = ((SimpleArrayMap) target).valueAt(i);
                break;
            default:
                element = ((ArraySet) target).getArray$collection()[i];
                break;
        }
        this.index++;
        this.canRemove = true;
        return element;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }

        // Stepping index back to the removed slot makes the next call read the element that
        // shifted into it; e.g. with size 3, next() returns slot 0, remove() deletes it, and the
        // next next() returns the former slot 1, now at 0.
        int i = this.index - 1;
        this.index = i;

        switch (source) {
            case 0: {
                ((SimpleArrayMap) target).removeAt(i);
                break;
            }
            case 1: {
                ((SimpleArrayMap) target).removeAt(i);
                break;
            }
            default: {
                ((ArraySet) target).removeAt(i);
                break;
            }
        }
        this.size--;
        this.canRemove = false;
    }

    public CollectionIterator(ArraySet set) {
        this(set.size());
        this.source = 2;
        this.target = set;
    }

    // mode 0 iterates keys, mode 1 iterates values
    public CollectionIterator(SimpleArrayMap map, int mode) {
        this(map.size());
        this.source = mode;
        this.target = map;
    }
}
