package app.core;

/**
 * A text range packed into one long, with the start in the high 32 bits and the end in the low 32
 * bits, as EditorValue packs its selection. Used where a range has to be held as an object, such as
 * the composition of an EditorValue or a range kept in a state.
 */
public final class Position {
    /**
     * The first offset of a text, 0. Code copied from the text library reads it before it works
     * with a packed range.
     */
    public static final int baseIndex = 0;

    /**
     * The empty range at offset 0 (start 0, end 0), packed: the library's TextRange.Zero.
     */
    public static final long none = 0L;

    /** Offset 0, where an empty range at the very start of a text sits. */
    public static final int origin = 0;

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

    /**
     * True when a packed range starts where it ends, so it selects nothing.
     */
    public static boolean isCollapsed(long packedValue) {
        return (int) (packedValue >> 32) == (int) packedValue;
    }

    /**
     * The smaller of a packed range's two ends; a reversed range has its start after its end.
     */
    public static int getMin(long packedValue) {
        return Math.min((int) (packedValue >> 32), (int) packedValue);
    }

    /**
     * The larger of a packed range's two ends.
     */
    public static int getMax(long packedValue) {
        return Math.max((int) (packedValue >> 32), (int) packedValue);
    }

    /**
     * True when two packed ranges have the same start and the same end.
     */
    public static boolean same(long first, long second) {
        return first == second;
    }
}
