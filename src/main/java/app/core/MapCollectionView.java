/*
 * Gives a set-style view over an ArrayHashMap without copying it: kind 0 treats elements as
 * Map.Entry objects, and any other kind treats them as keys. Every query and removal goes straight
 * to the backing map, so changes through the view show in the map and the reverse. Iteration uses
 * MapIterator with a flag chosen from the kind. Each removing path calls the map's b() before
 * touching it, and the add methods always throw.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** Read-and-remove view over a map: kind 0 shows its entries, any other kind its keys. Adding is not supported. */
public final class MapCollectionView extends SizeDelegatingSet {
    /** 0 for the entry view, anything else for the key view. */
    public final int kind;
    /** Backing map; every change goes through it. */
    public final ArrayHashMap map;

    public MapCollectionView(ArrayHashMap arrayMap, int kind) {
        super();
        this.map = arrayMap;
        this.kind = kind;
    }

    @Override
    public final int getSize() {
        // Both kinds report the map's Y, so the entry view and the key view always have the same
        // size.
        switch (kind) {
            case 0:
                return this.map.Y;
            default:
                return this.map.Y;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0: {
                boolean present = false;
                // Anything that is not a Map.Entry, null included, is reported absent rather than
                // throwing.
                if (element instanceof Map.Entry) {
                    Intrinsics.checkNotNullParameter((Map.Entry) element, "element");
                    present = this.map.e((Map.Entry) element);
                }
                return present;
            }
            default:
                return this.map.containsKey(element);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(collection, "elements");
                // Only the entry view passes the whole collection to map.d; the key view uses the
                // superclass implementation.
                return this.map.d(collection);
            }
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0: {
                ArrayHashMap arrayMap = this.map;
                arrayMap.getClass();
                // The view kind is mapped to MapIterator's flag: 0 stays 0, and any other kind
                // becomes 1.
                return new MapIterator(arrayMap, 0);
            }
            default: {
                ArrayHashMap arrayMap = this.map;
                arrayMap.getClass();
                return new MapIterator(arrayMap, 1);
            }
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 0: {
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Intrinsics.checkNotNullParameter(entry, "element");
                    ArrayHashMap arrayMap = this.map;
                    arrayMap.getClass();
                    arrayMap.b();
                    // An entry is removed only if its key is present and the stored value equals
                    // its value, with areEqual treating two nulls as equal. For a map holding a=1,
                    // removing the entry (a, 2) returns false and leaves a in place.
                    int index = arrayMap.g(entry.getKey());
                    if (index >= 0) {
                        Object[] values = arrayMap.R;
                        Intrinsics.checkNotNull(values);
                        if (Intrinsics.areEqual(values[index], entry.getValue())) {
                            arrayMap.k(index);
                            return true;
                        }
                    }
                }
                return false;
            }
            default: {
                ArrayHashMap arrayMap = this.map;
                arrayMap.b();
                // A negative index from g means the key is absent, so nothing changes and false is
                // returned.
                int index = arrayMap.g(element);
                if (index < 0) {
                    return false;
                }
                arrayMap.k(index);
                return true;
            }
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                // The cast runs before the check, so in the entry view a non-entry argument fails
                // with ClassCastException instead of UnsupportedOperationException.
                Intrinsics.checkNotNullParameter((Map.Entry) element, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // b() runs before the superclass bulk removal, matching the single-element remove
                // paths.
                this.map.b();
                return super.removeAll(collection);
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                this.map.b();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // Same ordering as removeAll: b() first, then the superclass does the retaining.
                this.map.b();
                return super.retainAll(collection);
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                this.map.b();
                return super.retainAll(collection);
        }
    }
}
