/*
 * Live Collection view over the values of a SimpleArrayMap. Reads, removals and clear go straight
 * to the map, so changes show in both directions, while add and addAll are refused. contains and
 * remove find values through the map's indexOfValue, and removing a value also drops its key.
 */
package app.core;

import androidx.collection.SimpleArrayMap;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection implements Collection {
    public final SimpleArrayMap map;

    public MapValuesCollection(SimpleArrayMap indexedMap) {
        this.map = indexedMap;
    }

    @Override
    public final boolean add(Object obj) {
        // A value cannot be added without a key, so adding is unsupported.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clears the whole map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.__restricted$indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        SimpleArrayMap arrayMap2 = this.map;
        int index = arrayMap2.__restricted$indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        // Removes the key and the value together.
        arrayMap2.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        SimpleArrayMap arrayMap2 = this.map;
        int size = arrayMap2.size();
        boolean changed = false;
        // removeAt shifts later entries down by one, so i steps back and size shrinks to recheck
        // the same index. For example, removing index 2 of 5 rechecks index 2 with size 4.
        for (int i = 0; i < size; i++) {
            if (collection.contains(arrayMap2.valueAt(i))) {
                arrayMap2.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        SimpleArrayMap arrayMap2 = this.map;
        int size = arrayMap2.size();
        boolean changed = false;
        // Uses the same shift handling as removeAll, but keeps only the values the collection
        // contains.
        for (int i = 0; i < size; i++) {
            if (!collection.contains(arrayMap2.valueAt(i))) {
                arrayMap2.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        SimpleArrayMap arrayMap2 = this.map;
        int i = arrayMap2.size();
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap2.valueAt(i2);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        SimpleArrayMap arrayMap2 = this.map;
        int i = arrayMap2.size();
        // An array that is too small is replaced by a new one of the same component type;
        // otherwise the caller's array is filled in place.
        Object[] objArr2 = objArr.length < i
                ? (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i)
                : objArr;
        for (int i2 = 0; i2 < i; i2++) {
            objArr2[i2] = arrayMap2.valueAt(i2);
        }
        // In a longer array, the slot just after the last value is set to null; for example, size
        // 3 in a length-5 array nulls index 3.
        if (objArr2.length > i) {
            objArr2[i] = null;
        }
        return objArr2;
    }
}
