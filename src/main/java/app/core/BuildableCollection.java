/*
 * Mutable, Kotlin-visible collection contract whose build call produces an
 * ImmutableCollectionBuilder.
 */
package app.core;
import kotlin.jvm.internal.markers.KMutableCollection;

import java.util.Collection;

public interface BuildableCollection extends Collection, KMutableCollection {
  ImmutableCollectionBuilder build();
}
