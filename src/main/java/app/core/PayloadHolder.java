/*
 * Marker-interface implementation that only carries a single Payload reference.
 */
package app.core;

public final class PayloadHolder implements MarkerInterface2 {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
