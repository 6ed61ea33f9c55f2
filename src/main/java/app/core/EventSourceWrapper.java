/*
 * Holds a NoOpMarker as a MarkerInterface2, adding no behaviour of its own.
 */
package app.core;

public final class EventSourceWrapper implements MarkerInterface2 {
    public final NoOpMarker source;

    public EventSourceWrapper(NoOpMarker source) {
        this.source = source;
    }
}
