package app.core;

/**
 * A marker type with no members; NoOpMarker2 implements it.
 */
public interface MarkerInterface {
}
