/*
 * An abstract mutable set on AbstractSet whose subclasses must supply add and getSize; size
 * forwards to getSize.
 */
package app.core;
import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizeDelegatingSet extends AbstractSet<Object> implements Set<Object>, KMutableSet {
    @Override
    public abstract boolean add(Object obj);

    public abstract int getSize();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return getSize();
    }
}
