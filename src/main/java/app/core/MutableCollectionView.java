package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Collection;

/**
 * A Collection that also carries the KMappedMarker type.
 */
public interface MutableCollectionView extends Collection, KMappedMarker {}
