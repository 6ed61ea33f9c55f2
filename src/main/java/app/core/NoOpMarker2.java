/*
 * Implements MarkerInterface and adds no members of its own.
 */
package app.core;

public final class NoOpMarker2 implements MarkerInterface {}
