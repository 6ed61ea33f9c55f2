/*
 * Holds a type tag, an offset, a length and a byte array as a value key. Equality and hashing
 * cover all four, and the array is compared by content rather than by reference.
 */
package app.core;

import java.util.Arrays;

public final class ByteRangeKey {
    public final byte[] data;

    public final int length;

    public final int offset;

    public final int type;

    public ByteRangeKey(int type, int offset, int length, byte[] data) {
        this.type = type;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            final Class<?> class1 = obj.getClass();
            Class<ByteRangeKey> clazz = ByteRangeKey.class;
            // Requires the exact same class before comparing any fields.
            if (clazz == class1) {
                final ByteRangeKey byteRangeKey = (ByteRangeKey)obj;
                return this.type == byteRangeKey.type && this.offset == byteRangeKey.offset && this.length == byteRangeKey.length && Arrays.equals(data, byteRangeKey.data);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the array content hash with the ints. Example: data {5} hashes to 31 + 5 = 36, and
        // type 2, offset 3, length 4 gives ((36 + 62) * 31 + 3) * 31 + 4 = 94275.
        return ((Arrays.hashCode(data) + this.type * 31) * 31 + this.offset) * 31 + this.length;
    }
}
