package app.core;

import java.util.Collection;

/**
 * A mutable collection whose build method returns an ImmutableCollectionBuilder.
 */
public interface BuildableCollection extends Collection, MutableCollectionMarker {
  ImmutableCollectionBuilder build();
}
