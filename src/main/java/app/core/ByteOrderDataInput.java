/*
 * Reads primitive values from a wrapped stream in a byte order that can be changed between calls,
 * and counts consumed bytes in position. The constructor wraps the source in a DataInputStream,
 * and every read goes through it. The short, int and long readers assemble their bytes by hand so
 * that byteOrder decides the layout, and readFloat and readDouble reuse them. readChar,
 * readBoolean, readUnsignedByte and readUTF delegate straight to the DataInputStream. mark, reset
 * and skipBytes throw, so skipFully is the way to move forward.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderDataInput extends InputStream implements DataInput {

    /**
     * Shared constants that the readers compare byteOrder against by identity (==), which is
     * enough because ByteOrder has exactly two instances.
     */
    public static final ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
    public static final ByteOrder bigEndian = ByteOrder.BIG_ENDIAN;
    /**
     * Public and mutable, so callers may switch order mid-stream; it affects only the
     * hand-assembled short, int, long, float and double readers.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    public final DataInputStream input;
    /**
     * Running count of bytes consumed through this wrapper; most readers add their requested size
     * before reading, so after an EOFException it already includes the failed read.
     */
    public int position;
    /**
     * Scratch buffer for skipFully, allocated on first need and then reused.
     */
    public byte[] skipBuffer;

    public ByteOrderDataInput(byte[] input) {
        this(new ByteArrayInputStream(input), ByteOrder.BIG_ENDIAN);
    }

    public ByteOrderDataInput(InputStream input) {
        this(input, ByteOrder.BIG_ENDIAN);
    }

    public ByteOrderDataInput(InputStream input, ByteOrder byteOrder) {
        this.input = new DataInputStream(input);
        // Calls mark on the wrapped DataInputStream, not this class's mark override, which throws.
        this.input.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
    }

    @Override
    public final int available() throws IOException {
        return this.input.available();
    }

    /**
     * Loops until amount bytes are gone; a zero or negative amount does nothing and leaves
     * position unchanged.
     */
    public final void skipFully(int amount) throws IOException {
        int skipped = 0;
        while (skipped < amount) {
            int skipAmount = (int) input.skip(amount - skipped);
            // skip may return 0 before the end of the stream, so the code falls back to reading
            // and discarding up to 8192 bytes at a time; for example, 20000 bytes would take reads
            // of 8192, 8192 and 3616 if each read fills its request.
            if (skipAmount <= 0) {
                if (skipBuffer == null) {
                    skipBuffer = new byte[8192];
                }
                skipAmount = Math.min(8192, amount - skipped);
                skipAmount = input.read(skipBuffer, 0, skipAmount);
                if (skipAmount == -1) {
                    throw new EOFException(StringFormat.surround(amount, "Reached EOF while skipping ", " bytes."));
                }
            }
            skipped += skipAmount;
        }
        // position advances only after the whole amount is skipped, so an EOFException part-way
        // leaves it where it was.
        this.position += skipped;
    }

    /**
     * Throws UnsupportedOperationException; position-based tracking is used instead of mark and
     * reset.
     */
    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        this.position++;
        return this.input.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.input.readBoolean();
    }

    /**
     * Reads through read() and turns -1 into EOFException, unlike read(), which returns -1.
     */
    @Override
    public final byte readByte() throws IOException {
        this.position++;
        int byteValue = this.input.read();
        if (byteValue < 0) {
            throw new EOFException();
        }
        return (byte) byteValue;
    }

    /**
     * Always big-endian, because DataInputStream decides the order here, not byteOrder.
     */
    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.input.readChar();
    }

    /**
     * Built on readLong, so it follows byteOrder and the position count.
     */
    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] output, int offset, int length) throws IOException {
        this.position += length;
        this.input.readFully(output, offset, length);
    }

    @Override
    public final void readFully(byte[] output) throws IOException {
        this.position += output.length;
        this.input.readFully(output);
    }

    @Override
    public final int read(byte[] output, int offset, int length) throws IOException {
        int read = this.input.read(output, offset, length);
        this.position += read;
        return read;
    }

    /**
     * Example: bytes 01 02 03 04 give 0x01020304 in big-endian and 0x04030201 in little-endian.
     */
    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        InputStream input = this.input;
        final int ch1 = input.read();
        final int ch2 = input.read();
        final int ch3 = input.read();
        final int ch4 = input.read();
        // read() returns -1 only at end of stream, so the OR of the four values is negative
        // exactly when any read hit the end.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        if (byteOrder == littleEndian) {
            return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0));
        } else if (byteOrder == bigEndian) {
            return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
        } else {
            // Reached only when byteOrder is neither constant, for example null.
            throw new IOException("Invalid byte order: " + byteOrder);
        }
    }

    @Override
    public final String readLine() {
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        InputStream input = this.input;
        // The bytes are held as long so that shifts of 32 to 56 bits keep their value; with int
        // operands the shift count would wrap modulo 32.
        final long ch1 = input.read();
        final long ch2 = input.read();
        final long ch3 = input.read();
        final long ch4 = input.read();
        final long ch5 = input.read();
        final long ch6 = input.read();
        final long ch7 = input.read();
        final long ch8 = input.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        }

        if (byteOrder == littleEndian) {
            return ((ch1) +
                    (ch2 << 8) +
                    (ch3 << 16) +
                    (ch4 << 24) +
                    (ch5 << 32) +
                    (ch6 << 40) +
                    (ch7 << 48) +
                    (ch8 << 56));
        } else if (byteOrder == bigEndian) {
            return ((ch1 << 56) +
                    (ch2 << 48) +
                    (ch3 << 40) +
                    (ch4 << 32) +
                    (ch5 << 24) +
                    (ch6 << 16) +
                    (ch7 << 8) +
                    (ch8 << 0));
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        InputStream input = this.input;
        final int ch1 = input.read();
        final int ch2 = input.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        if (byteOrder == littleEndian) {
            // The cast keeps the low 16 bits with their sign, so little-endian bytes FF FF give
            // -1, while readUnsignedShort gives 65535 for the same bytes.
            return (short) ((ch2 << 8) + (ch1 << 0));
        } else if (byteOrder == bigEndian) {
            return (short) ((ch1 << 8) + (ch2 << 0));
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override
    public final String readUTF() throws IOException {
        // The length prefix is read big-endian through DataInputStream, whatever byteOrder is set
        // to.
        this.position += 2;
        int utfLength = this.input.readUnsignedShort();
        byte[] utfBytes = new byte[utfLength + 2];
        // Rebuilds the two-byte length prefix in front of the payload so that
        // DataInputStream.readUTF can decode the whole array; a length of 5 gives a 7-byte array
        // starting 00 05.
        utfBytes[0] = (byte) (utfLength >>> 8);
        utfBytes[1] = (byte) utfLength;
        this.position += utfLength;
        this.input.readFully(utfBytes, 2, utfLength);
        return new DataInputStream(new ByteArrayInputStream(utfBytes)).readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.input.readUnsignedByte();
    }

    /**
     * Same byte assembly as readShort but without the cast, so the result is in the range 0 to
     * 65535.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        InputStream input = this.input;
        final int ch1 = input.read();
        final int ch2 = input.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        if (byteOrder == littleEndian) {
            return (ch2 << 8) + (ch1 << 0);
        } else if (byteOrder == bigEndian) {
            return (ch1 << 8) + (ch2 << 0);
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
