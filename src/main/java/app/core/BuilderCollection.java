/*
 * Exposes a PersistentHashMapBuilder's values as a live collection. Size, clear, membership and
 * iteration all go straight to the builder, so edits through either side show in the other.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.AbstractMutableCollection;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderValuesIterator;

// Presents the backing builder's values as a Collection view.
public final class BuilderCollection extends AbstractMutableCollection implements Collection
  {
    private final PersistentHashMapBuilder builder;

    public BuilderCollection(PersistentHashMapBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final int getSize() {
        return this.builder.size();
    }

    @Override
    public boolean add(Object element) {
        // A value cannot be inserted without a key, so adding through this view always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clearing the view empties the whole builder, keys included, not just the values.
        this.builder.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.builder.containsValue(element);
    }

    @Override
    public Iterator iterator() {
        // A fresh values iterator over the builder is returned on each call.
        return new PersistentHashMapBuilderValuesIterator(this.builder);
    }
}
