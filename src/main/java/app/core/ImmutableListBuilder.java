/*
 * Extends both ImmutableSet and ImmutableCollectionBuilder, redeclaring each inherited operation
 * and pairing it with an item-named variant whose return type is ImmutableListBuilder or, for
 * itemBuilder, BuildableList.
 */
package app.core;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public interface ImmutableListBuilder extends ImmutableSet, ImmutableCollectionBuilder {
    @Override
    ImmutableCollectionBuilder addElement(Object element);

    /**
     * Returns ImmutableListBuilder where addElement returns the wider type, so chained calls keep
     * this interface.
     */
    ImmutableListBuilder addItem(Object element);

    @Override
    ImmutableCollectionBuilder addElements(Collection elements);

    ImmutableListBuilder addItems(Collection<Object> elements);

    @Override
    BuildableCollection builder();

    BuildableList itemBuilder();

    @Override
    ImmutableCollectionBuilder clearElements();

    ImmutableListBuilder clearItems();

    @Override
    ImmutableCollectionBuilder removeElement(Object element);

    ImmutableListBuilder removeItem(Object element);

    @Override
    ImmutableCollectionBuilder removeElements(Collection elements);

    @Override
    ImmutableCollectionBuilder removeAll(Function1 predicate);

    ImmutableListBuilder removeItems(Collection<Object> elements);

    /**
     * Predicate counterpart of removeItems, mirroring removeAll with the narrower return type.
     */
    ImmutableListBuilder removeItemsIf(Function1 predicate);

    @Override
    ImmutableCollectionBuilder retainElements(Collection elements);

    ImmutableListBuilder retainItems(Collection<Object> elements);
}
