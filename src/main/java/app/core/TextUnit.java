/*
 * Wraps a packed long whose upper bits select a unit and whose low 32 bits hold a float. Static
 * helpers read those parts, and equals, hashCode and toString delegate to them.
 */
package app.core;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnit {
    public static final TextUnit2[] unitTable = {new TextUnit2(0L), new TextUnit2(4294967296L), new TextUnit2(8589934592L)};
    /**
     * Built by TextUnitKt.pack with unit 0 and NaN, which toStringImpl prints as Unspecified.
     */
    public static final long unspecifiedValue = TextUnitKt.pack(0L, Float.NaN);
    public final long rawValue;

    public TextUnit(long rawValue) {
        this.rawValue = rawValue;
    }

    public static final boolean equalsImpl(long first, long second) {
        return first == second;
    }

    public static final long unitFor(long packed) {
        // Bits 32 to 39 index unitTable; for example, 4294967296L plus a float's bits gives index
        // 1, printed as sp. An index above 2 throws ArrayIndexOutOfBoundsException.
        return unitTable[(int) ((packed & 1095216660480L) >>> 32)].packedValue;
    }

    public static final float rawFloat(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static int hashCodeImpl(long packed) {
        // Folds the high 32 bits into the low ones with XOR, the same scheme as Long.hashCode.
        return (int) (packed ^ (packed >>> 32));
    }

    public static String toStringImpl(long packed) {
        long unit = unitFor(packed);
        if (TextUnit2.isPackedEqual(unit, 0L)) {
            return "Unspecified";
        }
        if (TextUnit2.isPackedEqual(unit, 4294967296L)) {
            return rawFloat(packed) + ".sp";
        }
        if (TextUnit2.isPackedEqual(unit, 8589934592L)) {
            return rawFloat(packed) + ".em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextUnit) {
            return this.rawValue == ((TextUnit) other).rawValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hashCodeImpl(this.rawValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.rawValue);
    }
}
