/*
 * Immutable pair of longs, equal when both fields match.
 */
package app.core;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongPair)) {
            return false;
        }
        LongPair other = (LongPair) o;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        // Uses only the low 32 bits of each value: (1, 2) hashes to 31 + 2 = 33.
        return (((int) this.first) * 31) + ((int) this.second);
    }
}
