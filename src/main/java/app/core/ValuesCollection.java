/*
 * Presents the values of a MapBuilder as a live mutable collection. Size, lookup, iteration,
 * clearing and removal all go straight to the map, while adding is refused. remove, removeAll and
 * retainAll first call checkIsMutable on the map before changing anything.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.AbstractMutableCollection;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ValuesCollection extends AbstractMutableCollection {
    public final MapBuilder map;

    public ValuesCollection(MapBuilder map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        // Always throws, since a value cannot enter a map without a key.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The null check runs first, so a null argument fails with a null-parameter error instead
        // of UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        MapBuilder map = this.map;
        map.getClass();
        // Iterates the map's own value storage rather than a copy.
        return map.valuesIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder map = this.map;
        map.checkIsMutable$kotlin_stdlib();
        // findValue returns a negative index when no entry holds the value, and then nothing
        // changes. Otherwise exactly one entry is removed, even if other keys share that value.
        int index = MapBuilders.findValue(map, obj);
        if (index < 0) {
            return false;
        }
        MapBuilders.removeEntryAt(map, index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.map.checkIsMutable$kotlin_stdlib();
        // The superclass walks this collection's iterator to drop matches. Because the mutability
        // check comes first, a read-only map fails even when nothing would match.
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.map.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
