/*
 * Wraps a byte prefix so it can be used as a hash key. The constructor copies the first size
 * bytes. equals and hashCode compare and hash that copy by content, and toString prints it as
 * lowercase hex inside "Bytes(...)".
 */
package app.core;

import java.util.Arrays;

// Byte array with value equality; holds its own copy of the first size bytes.
public final class ByteArrayKey {
    public final byte[] bytes;

    /**
     * size must be between 0 and source.length, or System.arraycopy throws
     * IndexOutOfBoundsException.
     */
    public ByteArrayKey(int size, byte[] source) {
        this.bytes = new byte[size];
        System.arraycopy(source, 0, this.bytes, 0, size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }
        return Arrays.equals(((ByteArrayKey) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        byte[] data = this.bytes;
        char[] hex = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xff turns a signed byte such as -1 into 255, which splits into the hex
            // digits f and f.
            int value = data[i] & 0xff;
            hex[i * 2] = "0123456789abcdef".charAt(value / 16);
            hex[(i * 2) + 1] = "0123456789abcdef".charAt(value % 16);
        }
        return sb.append(new String(hex)).append(")").toString();
    }
}
