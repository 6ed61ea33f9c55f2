/*
 * Marks a type as a MarkerInterface2 without adding any members.
 */
package app.core;

public final class NoOpMarker implements MarkerInterface2 {
}
