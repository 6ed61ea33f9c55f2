/*
 * Wraps a short array as a read-only Collection of UShort values. contains and containsAll each
 * scan the array linearly, comparing a value's short form with every stored entry. Iteration goes
 * through PrimitiveArrayIterator, and both toArray methods go through Kotlin's CollectionToArray
 * helper. The array reference is held without copying, so writes made to it through another
 * reference show through this collection.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.UShort;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

/**
 * Read-only Collection over a short array whose elements are UShort values. Every mutator
 * throws UnsupportedOperationException.
 */
public final class ReadOnlyUShortCollection implements Collection, KMappedMarker 
{
    /**
     * Backing array, one short per element. size, isEmpty, hashCode and toString all read it
     * directly.
     */
    public final short[] storage;

    public ReadOnlyUShortCollection(short[] array) {
        this.storage = array;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Only UShort values can match. A Short with the same bits is never contained.
        if (!(obj instanceof UShort)) {
            return false;
        }
        short s = PrimitiveArrayIteratorKt.ushortBits(obj);
        short[] values = this.storage;
        int length = values.length;
        // When the scan passes the end, i is set to -1, so the final i >= 0 check is true only
        // when a matching index was found.
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (s == values[i]) {
                break;
            }
            i++;
        }
        return i >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty argument returns true, even when this collection is itself empty.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // A single element that isn't a UShort makes the result false.
            if (!(next instanceof UShort)) {
                return false;
            }
            short s = PrimitiveArrayIteratorKt.ushortBits(next);
            short[] values = this.storage;
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (s == values[i]) {
                        break;
                    }
                    i++;
                } else {
                    i = -1;
                    break;
                }
            }
            // The first element that is not found ends the whole check with false. Each duplicate
            // in the argument is scanned for again.
            if (!(i >= 0)) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        // Intrinsics.areEqual falls back to Object.equals, which for arrays is identity, so equals
        // holds only when both instances wrap the same array object.
        return ((obj instanceof ReadOnlyUShortCollection) && Intrinsics.areEqual(this.storage, ((ReadOnlyUShortCollection) obj).storage)) && true;
    }

    public final int hashCode() {
        short[] values = this.storage;
        // The hash is computed from the array's contents through Arrays.hashCode.
        return Arrays.hashCode(values);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // Each call returns a new iterator over the same backing array.
        return new PrimitiveArrayIterator(this.storage, 7);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.storage.length;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        // The helper builds the array from size() and iterator().
        return CollectionToArray.toArray(this);
    }

    public final String toString() {
        // Arrays.toString prints signed shorts, so an element stored as the bits 0xFFFF appears as
        // -1.
        return "UShortArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }
}
