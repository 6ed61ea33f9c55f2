package app.core;

/**
 * A byte array read from front to back. position is the next byte to read and limit the end of
 * the valid bytes. Multi-byte values are big-endian unless the method name says little-endian.
 */
public final class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    /** Creates a zero-filled array of the given length, with the limit at its end. */
    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /**
     * Makes limit bytes readable from position 0. The array is replaced by a new zero-filled one
     * only when the current one is shorter than limit.
     */
    public final void reset(int limit) {
        byte[] bytes = this.data;
        reset(bytes.length < limit ? new byte[limit] : bytes, limit);
    }

    /** Reads from the given array, from position 0 up to limit. */
    public final void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public final int bytesLeft() {
        return this.limit - this.position;
    }

    /** Sets the limit; it must lie within the array. */
    public final void setLimit(int limit) {
        if (limit < 0 || limit > this.data.length) {
            throw new IllegalArgumentException();
        }
        this.limit = limit;
    }

    /** Sets the read position; it must lie between 0 and the limit. */
    public final void setPosition(int position) {
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    /** Moves the read position forward by count bytes, staying within the limit. */
    public final void skipBytes(int count) {
        setPosition(this.position + count);
    }

    public final int readUnsignedByte() {
        byte[] bytes = this.data;
        int i = this.position;
        this.position = i + 1;
        return bytes[i] & 255;
    }

    public final int readUnsignedShort() {
        byte[] bytes = this.data;
        int i = this.position;
        this.position = i + 2;
        return ((bytes[i] & 255) << 8) | (bytes[i + 1] & 255);
    }

    public final int readUnsignedInt24() {
        byte[] bytes = this.data;
        int i = this.position;
        this.position = i + 3;
        return ((bytes[i] & 255) << 16) | ((bytes[i + 1] & 255) << 8) | (bytes[i + 2] & 255);
    }

    /** Reads four bytes as an unsigned value, so 0xFFFFFFFF gives 4294967295. */
    public final long readUnsignedInt() {
        byte[] bytes = this.data;
        int i = this.position;
        this.position = i + 4;
        return ((bytes[i] & 255L) << 24) | ((bytes[i + 1] & 255L) << 16) | ((bytes[i + 2] & 255L) << 8) | (bytes[i + 3] & 255L);
    }

    public final long readLittleEndianUnsignedInt() {
        byte[] bytes = this.data;
        int i = this.position;
        this.position = i + 4;
        return (bytes[i] & 255L) | ((bytes[i + 1] & 255L) << 8) | ((bytes[i + 2] & 255L) << 16) | ((bytes[i + 3] & 255L) << 24);
    }

    public final long readLittleEndianLong() {
        byte[] bytes = this.data;
        int i = this.position;
        this.position = i + 8;
        long value = 0L;
        for (int k = 7; k >= 0; k--) {
            value = (value << 8) | (bytes[i + k] & 255L);
        }
        return value;
    }

    /**
     * Reads a synchsafe integer as ID3 uses it: four bytes of which only the low seven bits count,
     * so 0x00 0x00 0x02 0x01 gives 257.
     */
    public final int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    /** Reads four big-endian bytes as an int, for sizes and counts that fit one. */
    public final int readUnsignedIntToInt() {
        return (int) readUnsignedInt();
    }

    /** Reads length bytes as a string in the given charset and moves past them. */
    public final String readString(int length, java.nio.charset.Charset charset) {
        String value = new String(this.data, this.position, length, charset);
        this.position += length;
        return value;
    }
}
