package app.core;

import java.util.Set;

/**
 * A buildable set that can also produce an ImmutableListBuilder.
 */
public interface BuildableSet extends Set, BuildableCollection, MutableSetMarker {
  ImmutableListBuilder buildList();

  @Override
  ImmutableCollectionBuilder build();
}
