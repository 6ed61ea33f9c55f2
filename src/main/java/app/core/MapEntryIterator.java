/*
 * Iterates a SimpleArrayMap by index and returns itself as the Map.Entry for each step, so no
 * entry objects are allocated. index starts at -1 and end at size - 1. next advances index and
 * marks the entry valid, and the entry accessors read the map at the current index. Because the
 * same object is reused, an entry's key and value change on the next call. Every accessor,
 * including toString, throws IllegalStateException while no entry is valid, that is before the
 * first next or right after remove.
 */
package app.core;
import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public int index;

    public boolean entryValid;

    public int end;
    public final SimpleArrayMap container;

    public MapEntryIterator(SimpleArrayMap indexedMap) {
        this.container = indexedMap;
        // end is set once here and changed only by remove, so entries that other code adds to the
        // map during iteration are not visited.
        this.end = this.container.size() - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this.entryValid) {
            if (object instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) object;
                // Compares against any Map.Entry using null-tolerant equality of both key and
                // value, which matches what hashCode folds.
                return Intrinsics.areEqual(entry.getKey(), this.container.keyAt(this.index)) && Intrinsics.areEqual(entry.getValue(), this.container.valueAt(this.index));
            }
            return false;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final Object getKey() {
        if (this.entryValid) {
            return this.container.keyAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final Object getValue() {
        if (this.entryValid) {
            return this.container.valueAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final boolean hasNext() {
        // For example, with size 3 end is 2, so hasNext is true at index -1, 0 and 1, and next
        // yields indices 0, 1 and 2.
        return this.index < this.end;
    }

    @Override
    public final int hashCode() {
        if (this.entryValid) {
            Object object = this.container.keyAt(this.index);
            Object object2 = this.container.valueAt(this.index);
            // Key hash XOR value hash, with null counted as 0, as the Map.Entry contract
            // specifies.
            int n = object == null ? 0 : object.hashCode();
            return n ^ (object2 == null ? 0 : object2.hashCode());
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        ++this.index;
        this.entryValid = true;
        return this;
    }

    @Override
    public final void remove() {
        if (!this.entryValid) {
            throw new IllegalStateException();
        }
        // removeAt shifts the later elements down one slot, so index and end both step back and
        // the next call lands on the element that moved into the removed slot. Clearing entryValid
        // makes a second remove without a next throw.
        this.container.removeAt(this.index);
        --this.index;
        --this.end;
        this.entryValid = false;
    }

    @Override
    public final Object setValue(Object object) {
        if (this.entryValid) {
            return this.container.setValueAt(this.index, object);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.getKey());
        stringBuilder.append("=");
        stringBuilder.append(this.getValue());
        return stringBuilder.toString();
    }
}
