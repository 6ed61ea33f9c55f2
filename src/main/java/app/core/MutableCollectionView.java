package app.core;

import java.util.Collection;

/**
 * A Collection that also carries the ReadOnlyMarker type.
 */
public interface MutableCollectionView extends Collection, ReadOnlyMarker {}
