package app.core;

/**
 * A text range packed into one long, with the start in the high 32 bits and the end in the low 32
 * bits, as EditorValue packs its selection. Used where a range has to be held as an object, such as
 * the composition of an EditorValue or a range kept in a state.
 */
public final class Position {
    public final long packedValue;

    public Position(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Two positions are equal when their packed ranges are equal.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Position && ((Position) other).packedValue == this.packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    /**
     * Prints as TextRange(start, end).
     */
    @Override
    public final String toString() {
        return "TextRange(" + (int) (this.packedValue >> 32) + ", " + (int) this.packedValue + ")";
    }
}
