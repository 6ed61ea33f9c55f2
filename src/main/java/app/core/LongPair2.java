/*
 * Immutable pair of two long values, first and second.
 */
package app.core;

public final class LongPair2 {
    public final long first;
    public final long second;

    public LongPair2(long j, long j2) {
        this.first = j;
        this.second = j2;
    }
}
