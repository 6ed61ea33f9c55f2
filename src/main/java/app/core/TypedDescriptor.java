package app.core;

/**
 * Marker interface with no members of its own beyond BaseMarker.
 */
public interface TypedDescriptor extends BaseMarker {
}
