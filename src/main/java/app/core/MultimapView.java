/*
 * Map view of a multimap whose values are lists. It reads through a backing map from key to list,
 * which is either the multimap's whole map or a part of it, and hands out each list wrapped with
 * its key and owning multimap. Removals keep the multimap's totalSize in step with the lists taken
 * out. The entry-set and values views are built on first request and cached; equality, hash and
 * text come straight from the backing map.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

public class MultimapView
        extends AbstractMap {
    public transient ValuesCollectionView valuesView;
    public final MultimapStore multimap;
    public final transient Map backingMap;
    public transient EntrySetView entrySetView;

    public MultimapView(MultimapStore store, Map aMap) {
        this.multimap = store;
        this.backingMap = aMap;
    }

    public final MapEntry wrapEntry(Map.Entry baseEntry) {
        Object key = baseEntry.getKey();
        List list = (List) baseEntry.getValue();
        // RandomAccess lists get the random-access wrapper, so callers can still rely on indexed
        // access.
        WrappedList wrapped = list instanceof RandomAccess
                ? new RandomAccessWrappedList(this.multimap, key, list, null)
                : new WrappedList(this.multimap, key, list, null);
        return new MapEntry(key, wrapped);
    }

    @Override
    public final void clear() {
        // Only a view over the whole multimap can clear everything at once; otherwise each entry
        // is removed through the iterator, so only this view's keys go.
        if (this.backingMap == this.multimap.map) {
            this.multimap.clear();
        } else {
            EntryIterator iterator = new EntryIterator(this);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Map map = this.backingMap;
        Objects.requireNonNull(map);
        try {
            // A key of the wrong type, or a null the map rejects, is reported as absent instead of
            // throwing.
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public Set keySet() {
        return this.multimap.keySet();
    }

    @Override
    public final Set entrySet() {
        EntrySetView current = this.entrySetView;
        if (current == null) {
            current = new EntrySetView(this);
            this.entrySetView = current;
        }
        return current;
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || this.backingMap.equals(o);
    }

    @Override
    public final Object get(Object key) {
        Map map = this.backingMap;
        Objects.requireNonNull(map);
        Object found = null;
        try {
            found = map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            // lookups with incompatible keys count as absent
        }
        Collection rawValues = (Collection) found;
        if (rawValues == null) {
            return null;
        }
        List list = (List) rawValues;
        return list instanceof RandomAccess
                ? new RandomAccessWrappedList(this.multimap, key, list, null)
                : new WrappedList(this.multimap, key, list, null);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final Object remove(Object key) {
        Collection value = (Collection) this.backingMap.remove(key);
        if (value == null) {
            return null;
        }
        // Example: a key holding [a, b, c] with totalSize 10 returns a new collection [a, b, c],
        // leaves totalSize at 7, and clears the removed list itself.
        Collection result = this.multimap.createCollection();
        result.addAll(value);
        this.multimap.totalSize -= value.size();
        value.clear();
        return result;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override
    public final Collection values() {
        ValuesCollectionView current = this.valuesView;
        if (current == null) {
            current = new ValuesCollectionView(this);
            this.valuesView = current;
        }
        return current;
    }
}
