package app.core;
import androidx.media3.common.DataReader;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * Reads a stream from an upstream reader and lets callers peek ahead without consuming. Peeked
 * bytes are kept in a buffer and handed out first by later reads and skips. position counts the
 * bytes consumed so far; peekBufferPosition is how far the current peek has gone past position.
 * A read of -1 marks the end of the input.
 */
public final class DefaultExtractorInput implements PeekableInput {
    public final byte[] scratchSpace;
    public final DataReader upstream;
    /** The total length of the stream, or -1 when it is not known. */
    public final long streamLength;
    public long position;
    public byte[] peekBuffer;
    public int peekBufferPosition;
    public int peekBufferLength;

    public DefaultExtractorInput(DataReader upstream, long position, long streamLength) {
        this.upstream = upstream;
        this.position = position;
        this.streamLength = streamLength;
        this.peekBuffer = new byte[65536];
        this.scratchSpace = new byte[4096];
    }

    /**
     * Reads up to length bytes, first from the peek buffer and only when it is empty from
     * upstream. Returns the number of bytes read, or -1 at the end of the input.
     */
    public final int read(byte[] buffer, int offset, int length) {
        int bytesRead = readFromPeekBuffer(buffer, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromUpstream(buffer, offset, length, 0, true);
        }
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    /**
     * Reads exactly length bytes. Returns false when the input ends before the first byte and
     * allowEndOfInput is true; an end of input at any other point throws EOFException.
     */
    @Override
    public final boolean readFullyOptional(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        int bytesRead = readFromPeekBuffer(buffer, offset, length);
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromUpstream(buffer, offset, length, bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) {
        readFullyOptional(buffer, offset, length, false);
    }

    /**
     * Skips exactly length bytes, with the same end-of-input rules as readFullyOptional. The peek
     * position is reset.
     */
    public final boolean skipFully(int length, boolean allowEndOfInput) {
        int bytesSkipped = skipFromPeekBuffer(length);
        while (bytesSkipped < length && bytesSkipped != -1) {
            int minLength = Math.min(length, bytesSkipped + this.scratchSpace.length);
            bytesSkipped = readFromUpstream(this.scratchSpace, -bytesSkipped, minLength, bytesSkipped, allowEndOfInput);
        }
        commitBytesRead(bytesSkipped);
        return bytesSkipped != -1;
    }

    @Override
    public final void skipFully(int length) {
        skipFully(length, false);
    }

    /**
     * Copies the next length bytes after the peek position into buffer and moves the peek position
     * past them, without consuming them. The end-of-input rules are those of readFullyOptional.
     */
    @Override
    public final boolean peekFullyOptional(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.peekBuffer, this.peekBufferPosition - length, buffer, offset, length);
        return true;
    }

    @Override
    public final void peekFully(byte[] buffer, int offset, int length) {
        peekFullyOptional(buffer, offset, length, false);
    }

    /**
     * Moves the peek position forward by length bytes, loading them into the peek buffer. The
     * end-of-input rules are those of readFullyOptional.
     */
    public final boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        ensureSpaceForPeek(length);
        int bytesPeeked = this.peekBufferLength - this.peekBufferPosition;
        while (bytesPeeked < length) {
            bytesPeeked = readFromUpstream(this.peekBuffer, this.peekBufferPosition, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            this.peekBufferLength = this.peekBufferPosition + bytesPeeked;
        }
        this.peekBufferPosition += length;
        return true;
    }

    @Override
    public final void advancePeekPosition(int length) {
        advancePeekPosition(length, false);
    }

    /** Moves the peek position back to the read position; peeked bytes stay buffered. */
    @Override
    public final void resetPeekPosition() {
        this.peekBufferPosition = 0;
    }

    @Override
    public final long getPeekPosition() {
        return this.position + this.peekBufferPosition;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final long getLength() {
        return this.streamLength;
    }

    /**
     * Grows the peek buffer when length more bytes would not fit: to twice its size, but at least
     * 64 KiB and at most 512 KiB beyond what is needed.
     */
    private void ensureSpaceForPeek(int length) {
        int requiredLength = this.peekBufferPosition + length;
        byte[] buffer = this.peekBuffer;
        if (requiredLength > buffer.length) {
            int capacity = Math.max(requiredLength + 65536, Math.min(buffer.length * 2, requiredLength + 524288));
            this.peekBuffer = Arrays.copyOf(buffer, capacity);
        }
    }

    private int skipFromPeekBuffer(int length) {
        int bytesSkipped = Math.min(this.peekBufferLength, length);
        updatePeekBuffer(bytesSkipped);
        return bytesSkipped;
    }

    private int readFromPeekBuffer(byte[] buffer, int offset, int length) {
        int available = this.peekBufferLength;
        if (available == 0) {
            return 0;
        }
        int peekBytes = Math.min(available, length);
        System.arraycopy(this.peekBuffer, 0, buffer, offset, peekBytes);
        updatePeekBuffer(peekBytes);
        return peekBytes;
    }

    /**
     * Drops the first bytesConsumed bytes from the peek buffer and resets the peek position. The
     * buffer is replaced by a smaller one when more than 512 KiB of it would be left free.
     */
    private void updatePeekBuffer(int bytesConsumed) {
        int remaining = this.peekBufferLength - bytesConsumed;
        this.peekBufferLength = remaining;
        this.peekBufferPosition = 0;
        byte[] buffer = this.peekBuffer;
        byte[] target = remaining < buffer.length - 524288 ? new byte[remaining + 65536] : buffer;
        System.arraycopy(buffer, bytesConsumed, target, 0, remaining);
        this.peekBuffer = target;
    }

    /**
     * Reads from upstream into buffer after the bytesAlreadyRead bytes already there and returns
     * the new total. Returns -1 only when upstream ends before any byte and allowEndOfInput is
     * true; any other end of input throws EOFException. An interrupted thread gets
     * InterruptedIOException.
     */
    private int readFromUpstream(byte[] buffer, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) {
        int bytesRead;
        try {
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            bytesRead = this.upstream.read(buffer, offset + bytesAlreadyRead, length - bytesAlreadyRead);
            if (bytesRead == -1) {
                if (bytesAlreadyRead == 0 && allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
        } catch (Exception e) {
            // Checked I/O exceptions pass through unchanged although the interface does not
            // declare them, so callers can catch EOFException.
            throw DefaultExtractorInput.<RuntimeException>sneakyThrow(e);
        }
        return bytesAlreadyRead + bytesRead;
    }

    private void commitBytesRead(int bytesRead) {
        if (bytesRead != -1) {
            this.position += bytesRead;
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
