/*
 * Value wrapper whose equality, hash and text all depend on the packed long alone; unitLabel turns
 * any value other than the three known ones into Invalid.
 */
package app.core;

/**
 * Text unit type packed in a long: 0 is Unspecified, 1L << 32 is Sp, 2L << 32 is Em.
 */
public final class TextUnit2 {
    public final long packedValue;

    public TextUnit2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isPackedEqual(long a, long b) {
        return a == b;
    }

    public static String unitLabel(long packed) {
        if (isPackedEqual(packed, 0L)) return "Unspecified";
        if (isPackedEqual(packed, (0x100000000L))) return "Sp";
        if (isPackedEqual(packed, (0x200000000L))) return "Em";
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextUnit2) {
            long otherPacked = ((TextUnit2) other).packedValue;
            return packedValue == otherPacked;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the high half into the low half, so Unspecified hashes to 0, Sp to 1 and Em to 2.
        return (int) (packedValue ^ (packedValue >>> 32));
    }

    @Override
    public final String toString() {
        return unitLabel(packedValue);
    }
}
