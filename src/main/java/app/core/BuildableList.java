package app.core;

import java.util.List;

/**
 * A List that can also produce an immutable result through build or buildList.
 */
public interface BuildableList extends List, BuildableCollection, ListMarker {
    @Override
    ImmutableCollectionBuilder build();
    ImmutableList buildList();
}
