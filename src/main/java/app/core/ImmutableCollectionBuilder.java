/*
 * Collection interface whose add, remove, retain and clear operations each return an
 * ImmutableCollectionBuilder, plus builder() returning a BuildableCollection.
 */
package app.core;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableCollection;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public interface ImmutableCollectionBuilder extends ImmutableCollection {
    ImmutableCollectionBuilder addElement(Object element);

    ImmutableCollectionBuilder addElements(Collection<Object> elements);

    BuildableCollection builder();

    ImmutableCollectionBuilder clearElements();

    ImmutableCollectionBuilder removeElement(Object element);

    ImmutableCollectionBuilder removeElements(Collection<Object> elements);

    /**
     * Takes a one-argument predicate rather than a collection of elements.
     */
    ImmutableCollectionBuilder removeAll(Function1 predicate);

    ImmutableCollectionBuilder retainElements(Collection<Object> elements);
}
