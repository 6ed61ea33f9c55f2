/*
 * Mutable set that can build either a collection builder or a list builder from its contents.
 */
package app.core;
import kotlin.jvm.internal.markers.KMutableSet;

import java.util.Set;

public interface BuildableSet extends Set, BuildableCollection, KMutableSet {
  ImmutableListBuilder buildList();

  @Override
  ImmutableCollectionBuilder build();
}
