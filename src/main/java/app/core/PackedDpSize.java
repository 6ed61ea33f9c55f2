/*
 * Holds a width and height packed into one long and compares instances by the raw bits.
 */
package app.core;

public final class PackedDpSize {
    // Width in the high 32 bits, height in the low 32 bits, both as float bits.
    public final long packed;

    public PackedDpSize(long packed) {
        this.packed = packed;
    }

    @Override 
    public final boolean equals(Object obj) {
        return (obj instanceof PackedDpSize) && this.packed == ((PackedDpSize) obj).packed;
    }

    @Override 
    public final int hashCode() {
        long j = this.packed;
        // XORs the high and low halves, matching Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }

    @Override // java.lang.Object
    public final String toString() {
        long j = this.packed;
        // One sentinel pattern prints as DpSize.Unspecified. Otherwise the high half is read as
        // width and the low half as height, giving "w x h".
        return j == 9205357640488583168L ? "DpSize.Unspecified" : FloatUtils.format(Float.intBitsToFloat((int) (j >> 32))) + " x " + FloatUtils.format(Float.intBitsToFloat((int) (j & 4294967295L)));
    }
}
