/*
 * Immutable TypedDescriptor carrying one long set at construction.
 */
package app.core;

public final class LongValueWrapper implements TypedDescriptor {
    public final long value;

    public LongValueWrapper(long j) {
        this.value = j;
    }
}
