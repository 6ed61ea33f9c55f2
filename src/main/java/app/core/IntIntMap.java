/*
 * Base for an open-addressing map from object keys to int values, laid out as parallel key and
 * value arrays. A control array of packed bytes marks each slot's state, with a byte below 128
 * meaning full. indexOf probes the control bytes eight at a time to find a key's slot. equals,
 * hashCode and toString each walk the control words group by group and visit only full slots.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class IntIntMap {
    /**
     * This is used as a bit mask on slot indexes, so probe positions wrap by AND rather than by
     * modulo.
     */
    public int capacity;
    public long[] control;
    public Object[] keys;
    public int size;
    public int[] values;

    // Probes the control bytes eight slots at a time for the key's 7-bit hash tag;
    // returns -1 once a group with an empty slot has been searched.
    public final int indexOf(Object obj) {
        int i = 0;
        // The key's hash is spread by a multiply and a shift-XOR. Its low 7 bits become the tag
        // stored in control bytes, and the remaining bits choose where probing starts.
        int hash = (obj != null ? obj.hashCode() : 0) * -862048943;
        int hashCode = hash ^ (hash << 16);
        int i2 = hashCode & 127;
        int capacity = this.capacity;
        int i3 = hashCode >>> 7;
        while (true) {
            int i4 = i3 & capacity;
            long[] jArr = this.control;
            int i5 = i4 >> 3;
            int i6 = (i4 & 7) << 3;
            long j = jArr[i5] >>> i6;
            // This reads eight control bytes that start mid-word from two longs. The mask is all
            // ones only when the shift is nonzero, because a Java shift by 64 would act as a shift
            // by 0 and corrupt the group.
            long j2 = ((jArr[i5 + 1] << (64 - i6)) & ((-(long) i6) >> 63)) | j;
            // The XOR zeroes every byte equal to the tag. The next expression sets the high bit of
            // those zero bytes, and it can flag some non-matching bytes too, so each hit is
            // confirmed by comparing keys.
            long j3 = (i2 * 72340172838076673L) ^ j2;
            for (long j4 = (~j3) & (j3 - 72340172838076673L) & (-9187201950435737472L); j4 != 0; j4 &= j4 - 1) {
                int i7 = ((Long.numberOfTrailingZeros(j4) >> 3) + i4) & capacity;
                if (Intrinsics.areEqual(this.keys[i7], obj)) {
                    return i7;
                }
            }
            // The test fires for a byte with bit 7 set and bit 1 clear. For example, 0x80 ends the
            // search, while a byte such as 0xFE lets probing continue past it.
            if ((j2 & ((~j2) << 6) & (-9187201950435737472L)) != 0) {
                return -1;
            }
            i += 8;
            // The step grows by 8 with each group, so the offsets from the start are 8, 24, 48 and
            // so on.
            i3 = i4 + i;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntIntMap)) {
            return false;
        }
        IntIntMap intIntMap = (IntIntMap) obj;
        if (intIntMap.size != this.size) {
            return false;
        }
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.control;
        // The last control word is not walked as a group of its own. On the final group walked,
        // only 7 slots are checked, and the loop then ends.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // A group is skipped when every byte has bit 7 set and bit 0 clear, which means it
                // holds no full slots.
                if (((((~j) << 7) & j) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // The shift yields 1 only when i equals length, giving 7 slots on the last
                    // group and 8 on every other group.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((255 & j) < 128) {
                            int i4 = (i << 3) + i3;
                            Object obj2 = objArr[i4];
                            int i5 = iArr[i4];
                            int indexOf = intIntMap.indexOf(obj2);
                            // Every key here must be present in the other map with the same value.
                            // Together with the equal sizes, this makes the two maps hold the same
                            // entries.
                            if (indexOf < 0 || i5 != intIntMap.values[indexOf]) {
                                return false;
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i;
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.control;
        int length = jArr.length - 2;
        if (length >= 0) {
            i = 0;
            int i3 = 0;
            while (true) {
                long j = jArr[i3];
                if (((((~j) << 7) & j) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i4 = 8 - ((~(i3 - length)) >>> 31);
                    for (int i5 = 0; i5 < i4; i5++) {
                        if ((255 & j) < 128) {
                            int i6 = (i3 << 3) + i5;
                            Object obj = objArr[i6];
                            int i7 = iArr[i6];
                            int i2 = obj != null ? obj.hashCode() : 0;
                            // Each entry adds keyHash XOR value. The sum does not depend on slot
                            // order, so equal maps with different layouts hash alike.
                            i += i2 ^ i7;
                        }
                        j >>= 8;
                    }
                    if (i4 != 8) {
                        break;
                    }
                }
                if (i3 == length) {
                    break;
                }
                i3++;
            }
        } else {
            i = 0;
        }
        return i;
    }

    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.control;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                if (((((~j) << 7) & j) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((255 & j) < 128) {
                            int i5 = (i2 << 3) + i4;
                            Object obj = objArr[i5];
                            int i6 = iArr[i5];
                            // A map stored as its own key prints as "(this)", which avoids endless
                            // recursion in append.
                            if (obj == this) {
                                obj = "(this)";
                            }
                            sb.append(obj);
                            sb.append("=");
                            sb.append(i6);
                            i++;
                            // The separator is written only while fewer than size entries have
                            // been printed, so none follows the last entry.
                            if (i < this.size) {
                                sb.append(", ");
                            }
                        }
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        sb.append('}');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
