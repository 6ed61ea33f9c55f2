package app.core;

/**
 * A marker type with no members; NoOpMarker, EventSourceWrapper and PayloadHolder implement it.
 */
public interface MarkerInterface2 {
}
