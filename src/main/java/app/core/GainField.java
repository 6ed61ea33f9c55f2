/*
 * Holds a gain value with two small integer tags, and decodes one from a packed int. It compares
 * by value, including the float, and has matching hashCode and toString.
 */
package app.core;

public final class GainField {
    public final float gain;
    public final int name;
    public final int originator;

    /**
     * The gain comes first in the argument list, although the fields are assigned in a different
     * order.
     */
    public GainField(float f, int i, int i2) {
        this.name = i;
        this.originator = i2;
        this.gain = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GainField)) {
            return false;
        }
        GainField gainField = (GainField) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with hashCode's floatToIntBits.
        return this.name == gainField.name && this.originator == gainField.originator && Float.compare(this.gain, gainField.gain) == 0;
    }

    public final int hashCode() {
        // The hash is computed as (originator + name*31)*31 plus the gain's bits, so swapping name
        // and originator usually changes the hash.
        return Float.floatToIntBits(this.gain) + ((this.originator + (this.name * 31)) * 31);
    }

    public final String toString() {
        return "GainField{name=" + this.name + ", originator=" + this.originator + ", gain=" + this.gain + '}';
    }

    // Bits 13-15 hold the name (0 means absent), bits 10-12 the originator,
    // bit 9 the sign and bits 0-8 the gain in tenths.
    public static GainField decode(int i) {
        int i2 = (i >> 13) & 7;
        if (i2 == 0) {
            return null;
        }
        // For example, 9753 is 8192 + 1024 + 512 + 25, which gives name 1, originator 1, the sign
        // bit set and a magnitude of 25, so the gain is -2.5.
        return new GainField((((i & 512) != 0 ? -1 : 1) * (i & 511)) / 10.0f, i2, (i >> 10) & 7);
    }
}
