/*
 * Mutable list contract that adds build, returning an ImmutableCollectionBuilder, and buildList,
 * returning an ImmutableList.
 */
package app.core;
import kotlin.jvm.internal.markers.KMutableList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;

import java.util.List;

public interface BuildableList extends List, BuildableCollection, KMutableList {
    @Override
    ImmutableCollectionBuilder build();
    ImmutableList buildList();
}
